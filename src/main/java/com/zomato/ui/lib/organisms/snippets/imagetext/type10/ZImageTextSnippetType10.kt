package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

/** Image text snippet type 10, its image container only (its other views are in no file). */
class ZImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val imageContainer: FrameLayout? = FrameLayout(context).also { addView(it) }
}
