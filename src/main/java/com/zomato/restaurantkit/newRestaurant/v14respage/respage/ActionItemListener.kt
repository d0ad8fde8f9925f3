/*
 * Declares a listener for taps on action items, where the item data may be null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onActionClicked(actionItemData: ActionItemData?)

    /**
     * Forwards to onActionClicked by default, so an implementer needs to override only that
     * method.
     */
    fun onActionItemClicked(actionItemData: ActionItemData?) = onActionClicked(actionItemData)
}
