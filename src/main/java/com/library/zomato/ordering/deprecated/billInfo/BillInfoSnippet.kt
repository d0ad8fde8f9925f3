package com.library.zomato.ordering.deprecated.billInfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** The bill of an order: one row per charge ([setData]); a tap on a clickable charge goes to [listener]. */
class BillInfoSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The page hearing the bill's taps. */
    interface Listener

    var listener: Listener? = null

    init {
        orientation = VERTICAL
    }

    fun setData(items: List<BillItemData>?) {
        removeAllViews()
        items.orEmpty().forEach { item ->
            addView(ZTextView(context).apply {
                text = listOfNotNull(item.billInfo.itemName, item.displayDiscountedPrice ?: item.billInfo.displayCost).joinToString("  ")
            })
        }
    }
}
