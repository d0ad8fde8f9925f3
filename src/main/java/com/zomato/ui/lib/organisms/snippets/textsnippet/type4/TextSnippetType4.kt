/*
 * Pairs the type 4 snippet view with its data class. ImageTitleSubtitleButtonView draws the shared
 * image, title and subtitle, and this subclass supplies two things through overrides: the button's
 * data and the button's click listener.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Text snippet type 4: its image, title and subtitle with a right button, whose taps are tracked. */
class TextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<TextSnippetType4Data>(context, attrs, defStyleAttr) {

    /**
     * Public read-only access to the data held by the base class.
     */
    val snippetData get() = data

    /**
     * Gives null when the data is null or it has no right_button.
     */
    override fun buttonData(data: TextSnippetType4Data?) = data?.rightButtonData

    override fun buttonClickListener() = SnippetClickHandler(this, 11)
}

class TextSnippetType4Data : ListingSnippetData() {
    /**
     * Gson fills this from right_button and leaves it null when the key is absent.
     */
    @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null
}
