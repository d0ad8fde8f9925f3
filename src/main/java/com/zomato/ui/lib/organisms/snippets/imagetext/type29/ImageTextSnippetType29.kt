/*
 * Shows a type 29 card through the shared image, title and subtitle view, and builds a new click
 * handler on every bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.red.screens.cancelmembership.MultiClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 29 (see [ImageTextSnippetDataType29]): its image, title and subtitle; a tap goes to [interaction]. */
class ImageTextSnippetType29 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleSubtitleView<ImageTextSnippetDataType29>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    }

    val currentData: ImageTextSnippetDataType29? get() = data

    override fun setData(data: ImageTextSnippetDataType29?) {
        super.setData(data)
        // The handler gets the interaction held at bind time, so assigning interaction later takes
        // effect only after the next setData, and a null interaction at bind stays null in it.
        setOnClickListener(MultiClickListener(10, interaction, this))
    }
}
