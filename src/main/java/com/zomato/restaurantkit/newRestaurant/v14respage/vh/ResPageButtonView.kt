/*
 * A FrameLayout that only holds the ClickListener its owner sets; nothing in this view calls the
 * listener itself.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A button of the restaurant page; its taps go to [clickListener]. */
class ResPageButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * isLongPress tells the listener whether the tap was a long press.
     */
    interface ClickListener {
        fun onActionItemClicked(actionItemData: ActionItemData, isLongPress: Boolean)
    }

    var clickListener: ClickListener? = null
}
