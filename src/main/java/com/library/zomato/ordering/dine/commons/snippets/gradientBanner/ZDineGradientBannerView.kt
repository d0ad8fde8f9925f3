/*
 * Binds a banner on a gradient background: image, title, subtitle and button. The
 * image-text-button snippet base binds the first four. This class changes two things: its init
 * swaps the button's tap handling for a ClickDispatchListener, and setData adds the background
 * after the base has bound the rest.
 */
package com.library.zomato.ordering.dine.commons.snippets.gradientBanner

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.phoneverification.view.ClickDispatchListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.snippets.DineButtonSnippetData
import com.library.zomato.ordering.dine.commons.snippets.DineButtonSnippetView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A dine banner on a gradient: image, title, subtitle and a button. */
data class ZDineGradientBannerData(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("button") @Expose override val buttonData: ButtonData? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null
) : DineButtonSnippetData, UniversalRvData, Serializable

/** Shows a [ZDineGradientBannerData] on its gradient (none: no background). */
class ZDineGradientBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null
) : DineButtonSnippetView<ZDineGradientBannerData>(context, attrs, defStyleAttr, interaction) {
    init {
        // This runs after the base class init, so it replaces the listener the base set on the
        // same button, the one that handed taps to interaction.
        button.setOnClickListener(ClickDispatchListener(this, 6))
    }

    override fun setData(data: ZDineGradientBannerData?) {
        // The base binds the image, texts and button data first; only the background is handled
        // here.
        super.setData(data)
        val gradient = data?.bgGradient
        // With no gradient the background is cleared, so a view bound again does not keep the
        // previous banner's gradient.
        if (gradient == null) background = null else AtomicViewUtils.setGradientBackground(this, gradient)
    }
}
