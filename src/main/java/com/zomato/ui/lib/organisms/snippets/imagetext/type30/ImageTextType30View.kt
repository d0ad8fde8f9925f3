/*
 * Shows a type 30 card and turns a tap into a call carrying the bound data's click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 30 (see [ImageTextSnippetDataType30]); a tap runs its click action through [interaction]. */
class ImageTextType30View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ImageTitleSubtitleView<ImageTextSnippetDataType30>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType30Clicked(clickAction: ActionItemData?)
    }

    init {
        // Data is read at tap time, so the latest bind wins; before any bind the call still goes
        // out with null, and a null interaction drops the tap.
        setOnClickListener { interaction?.onImageTextType30Clicked(data?.getClickAction()) }
    }
}
