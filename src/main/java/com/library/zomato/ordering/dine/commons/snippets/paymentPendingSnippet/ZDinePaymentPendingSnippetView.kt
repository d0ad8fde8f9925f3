package com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.snippets.DineButtonSnippetData
import com.library.zomato.ordering.dine.commons.snippets.DineButtonSnippetView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A dine-in payment still pending: what it is about, and the button that settles it. */
data class ZDinePaymentPendingSnippetData(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("button") @Expose override val buttonData: ButtonData? = null
) : DineButtonSnippetData, UniversalRvData, Serializable

/** Shows a [ZDinePaymentPendingSnippetData]. */
class ZDinePaymentPendingSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null
) : DineButtonSnippetView<ZDinePaymentPendingSnippetData>(context, attrs, defStyleAttr, interaction)
