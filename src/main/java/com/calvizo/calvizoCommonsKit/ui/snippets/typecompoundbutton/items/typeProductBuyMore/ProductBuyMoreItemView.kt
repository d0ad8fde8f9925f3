package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A "buy more" choice of a product; [checkedState] says whether it is the chosen one. */
class ProductBuyMoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var checkedState: Boolean = false
        private set

    /** Checks an unchecked choice and unchecks a checked one. */
    fun toggle() {
        checkedState = !checkedState
        isSelected = checkedState
    }
}
