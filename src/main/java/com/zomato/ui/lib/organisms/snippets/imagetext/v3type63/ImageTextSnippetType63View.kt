package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Image-text snippet v3 type 63: the tap on its bottom button goes to the [interaction]. */
class ImageTextSnippetType63View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV3ImageTextSnippetType63BottomButtonClicked(clickAction: ActionItemData?)
    }
}
