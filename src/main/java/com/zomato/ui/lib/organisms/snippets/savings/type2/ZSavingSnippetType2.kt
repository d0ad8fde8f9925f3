/*
 * Fits the shared image, title, subtitle and button view to saving snippet type 2 by supplying its
 * two hooks. One hook picks which button data to draw, and the other picks the listener the button
 * gets.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/**
 * Saving snippet type 2: its image, title and subtitle over a bottom button; a tap on the button hands the
 * button's click action to the [interaction].
 */
class ZSavingSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<ZSavingSnippetDataType2>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZSavingSnippetType2BottomButtonClicked(clickAction: ActionItemData?)
    }

    /**
     * Null until a screen sets it.
     */
    var interaction: Interaction? = null

    /**
     * The base view draws the button from this. Null data, or data with no bottom_button, yields
     * null.
     */
    override fun buttonData(data: ZSavingSnippetDataType2?): ButtonData? = data?.bottomButton

    /**
     * A ClickDispatcher of type 16 built around this view. It is given the view rather than the
     * data.
     */
    override fun buttonClickListener(): View.OnClickListener = ClickDispatcher(this, 16)
}

/**
 * Listing data with an optional bottom_button, which is null when the response has none.
 */
class ZSavingSnippetDataType2 : ListingSnippetData() {
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
}
