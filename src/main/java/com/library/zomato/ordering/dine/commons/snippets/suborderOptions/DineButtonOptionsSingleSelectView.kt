package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** The dine-in suborder's single choice: a hint over the [container] of its option buttons. */
class DineButtonOptionsSingleSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val hintView = ZTextView(context)
    val container = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(hintView)
        addView(container)
    }
}
