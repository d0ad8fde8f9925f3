package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.gold.data.GoldStateData
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The gold card of the cart; a tap runs the action of the card's button for the current state. */
class GoldCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var goldStateData: GoldStateData? = null

    fun handleClickAction(clickAction: ActionItemData?) {
        ActionClickHelper.handleClickAction(clickAction, context)
    }
}
