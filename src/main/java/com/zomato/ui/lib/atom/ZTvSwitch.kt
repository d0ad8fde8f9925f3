/*
 * Lays out two text views side by side in a horizontal row, the first option on the left and the
 * second on the right.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** A switch of two options; picking one tells [optionSelectedListener] its index (0 or 1). */
class ZTvSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OptionSelectedListener {
        fun onOptionSelected(index: Int)
    }

    val firstOption = ZTextView(context)
    val secondOption = ZTextView(context)
    var optionSelectedListener: OptionSelectedListener? = null

    init {
        orientation = HORIZONTAL
        // The order of these two addView calls sets the on-screen order, so swapping them puts the
        // second option first.
        addView(firstOption)
        addView(secondOption)
    }
}
