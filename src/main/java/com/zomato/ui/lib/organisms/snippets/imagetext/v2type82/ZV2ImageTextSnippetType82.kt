/*
 * Fills in the hooks of ImageTitleSubtitleButtonView. The button it shows comes from the data's
 * button field, and its taps go to a SnippetClickListener with the tag 10. Taps on the rest of the
 * view go to a SnippetClickDispatcher with the tag 12. Either path reaches one of the two
 * Interaction callbacks, each with the bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82

import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 82: its image, title and subtitle over a button; a tap on the snippet or the button goes to the [interaction]. */
class ZV2ImageTextSnippetType82 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<ZV2ImageTextSnippetDataType82>(context, attrs, defStyleAttr) {

    /**
     * There is one callback for each tap target: the button, and the snippet as a whole.
     */
    interface Interaction {
        fun onV2ImageTextSnippetType82ButtonClick(data: ZV2ImageTextSnippetDataType82?)

        fun onV2ImageTextSnippetType82Click(data: ZV2ImageTextSnippetDataType82?)
    }

    var interaction: Interaction? = null

    /**
     * currentData and snippetData both read the same parent data.
     */
    val currentData get() = data

    val snippetData get() = data

    init {
        setOnClickListener(SnippetClickDispatcher(this, 12))
    }

    /**
     * Returns null when either the data or its button is null.
     */
    override fun buttonData(data: ZV2ImageTextSnippetDataType82?) = data?.buttonData

    /**
     * Each call builds a new listener.
     */
    override fun buttonClickListener() = SnippetClickListener(this, 10)
}

/**
 * Adds only a button to the listing snippet fields. Gson fills it from the "button" key and leaves
 * it null when that key is absent.
 */
class ZV2ImageTextSnippetDataType82 : ListingSnippetData() {
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
}
