package com.zomato.restaurantkit.newRestaurant.v14respage.vr

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the action of a tapped paragraph row. */
interface ParagraphInteraction {
    fun onParagraphClickAction(clickAction: ActionItemData)
}
