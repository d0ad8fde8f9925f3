package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/**
 * Image text snippet v3 type 50: its image, title and subtitle over a button, whose tap hands the button's click
 * action to the [interaction]; a tap on the snippet hands it its data. A view, though named a holder: the crystal video click listener takes it as a
 * `KeyEvent.Callback`.
 */
class V3ImageTextSnippetType50Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<V3ImageTextSnippetDataType50>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3Type50ButtonClicked(clickAction: ActionItemData?)

        fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?)
    }

    var interaction: Interaction? = null

    val currentData get() = data

    val snippetData get() = data

    /** The [interaction], under the name the feedback dispatcher reads it by. */
    val listener get() = interaction

    init {
        setOnClickListener(SnippetClickDispatcher(this, 15))
    }

    override fun buttonData(data: V3ImageTextSnippetDataType50?) = data?.buttonData

    override fun buttonClickListener() = CrystalVideoSnippetClickListener(this, 7)
}

class V3ImageTextSnippetDataType50 : ListingSnippetData() {
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
}
