package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** Image text snippet v2 type 56 (see [V2ImageTextSnippetDataType56]), its top left tag only (its other views are in no file). */
class ZV2ImageTextSnippetType56 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val topLeftTag = ZTextView(context)

    init {
        addView(topLeftTag)
    }
}
