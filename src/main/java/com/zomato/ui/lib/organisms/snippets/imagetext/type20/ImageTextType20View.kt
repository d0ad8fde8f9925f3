/*
 * Shows a type 20 card through the shared image, title and subtitle view, adding page side padding
 * and a click handler when the view is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.R
import com.application.zomato.brandreferral.view.MultiTargetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 20 (see [ImageTextSnippetDataType20]): its image, title and subtitle; a tap goes to the [listener]. */
class ImageTextType20View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType20>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onImageTextType20Clicked(data: ImageTextSnippetDataType20?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(MultiTargetClickListener(this, 29))
        // setPadding replaces all four sides, so any top or bottom padding from attrs becomes 0,
        // and only left and right get the page side spacing.
        val side = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        setPadding(side, 0, side, 0)
    }
}
