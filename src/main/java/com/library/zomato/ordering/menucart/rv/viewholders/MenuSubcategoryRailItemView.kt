package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One subcategory of the menu's subcategory rail; a tap tells [listener] its [position]. */
class MenuSubcategoryRailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onItemClicked(position: Int)
    }

    var listener: Listener? = null
    var position: Int = 0
}
