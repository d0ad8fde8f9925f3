/*
 * Reuses ImageTitleSubtitleButtonView for the image, title and subtitle, and overrides only its
 * two hooks: which button to show, and the click handler for it. The button is the second one in
 * the data's bottom container, and taps go through a SnippetClickHandler built with this view.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import java.io.Serializable

/** Multiline text snippet type 7: its image, title and subtitle over the second button of its bottom container; a tap on it goes to the [interaction]. */
class MultilineTextSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<MultilineTextSnippetDataType7>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)
    }

    var interaction: Interaction? = null

    /**
     * Null when the data, its bottom container or button2 is missing.
     */
    override fun buttonData(data: MultilineTextSnippetDataType7?) = data?.bottomContainerData?.button2Data

    override fun buttonClickListener() = SnippetClickHandler(this, 7)
}

class MultilineTextSnippetDataType7 : ListingSnippetData() {
    /**
     * Filled by Gson from the bottom_container key; stays null when that key is absent.
     */
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainer? = null

    class BottomContainer(
        @Expose @SerializedName("button2") val button2Data: ButtonData? = null
    ) : Serializable
}
