/*
 * Hands the action item to the view model, with null as the second argument; nothing happens when
 * there is no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class BaseCartFragmentDefaultImpls52(
    private val fragment: BaseCartFragment
) : Function1<ActionItemData, Unit> {
    override fun invoke(actionItemData: ActionItemData) {
        val model = fragment.getViewModel();
        if (model != null) {
            model.handleActionItemData(actionItemData, null);
        }
    }
}
