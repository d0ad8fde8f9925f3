package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The delivery instructions view (v2) of the order tracking page. */
class InstructionsV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Hears the outcome of an action the view started. */
    interface Callback
}
