/*
 * Adds a plus-circle icon glyph to an image, title and subtitle view. Only taps on that icon, not
 * on the whole view, go to an ImageTextClickListener built with this view and the tag 6.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type78

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 78: its image, title and subtitle with a stepper's increment icon, whose tap goes to the [interaction]. */
class V2ImageTextSnippetType78 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ListingSnippetData>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onMetadataInterfaceStepperIncrementClicked(data: ListingSnippetData?)
    }

    /**
     * Null until a screen sets it.
     */
    var interaction: Interaction? = null

    /**
     * Reads the parent's data on each access, so it always reflects the last bound value.
     */
    val currentData: ListingSnippetData? get() = data

    /**
     * Built during construction, with its glyph taken from a string resource of the icon font.
     */
    val incrementIcon = ZIconFontTextView(context).apply { setText(R.string.icon_font_plus_circle) }

    init {
        // Added in this init block, which runs after the parent class is constructed.
        addView(incrementIcon)
        incrementIcon.setOnClickListener(ImageTextClickListener(this, 6))
    }
}
