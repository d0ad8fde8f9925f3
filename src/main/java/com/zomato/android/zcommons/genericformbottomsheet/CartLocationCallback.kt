/*
 * Sends the four taps on the cart location card to the form sheet's action handler in the
 * action-item resolver flow, so each runs as any other sheet action would.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The sheet's location card taps: each runs its action through the sheet. */
class CartLocationCallback(private val sheet: GenericFormBottomSheet) : CartLocationVH.Interaction {
    override fun onPrimaryActionClicked(action: ActionItemData?) = run(action)

    override fun onLocationActionClicked(action: ActionItemData?) = run(action)

    /**
     * A null checkbox container and one without a click action both give a null action, so nothing
     * runs.
     */
    override fun onBottomCheckboxClicked(data: CartLocationData.CheckboxContainer?) = run(data?.clickAction)

    override fun onInfoContainerClicked(action: ActionItemData?) = run(action)

    private fun run(action: ActionItemData?) {
        action?.let { sheet.handleActionItem(it, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null) }
    }
}
