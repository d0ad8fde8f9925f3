package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A floating button with a menu: the first child is the button, the others are the menu, shown
 * only while the view is expanded.
 */
class FabMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var isExpanded: Boolean = false
        private set

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        for (i in 1 until childCount) {
            getChildAt(i).visibility = if (expanded) View.VISIBLE else View.GONE
        }
    }
}
