/*
 * Handles a bookmark result made of an item id and an action. It passes the adapter item with that
 * id to the view model's success handler.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.home.HomeRvUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardRvData

internal class SearchV14FragmentObserveColorLD5(private val fragment: SearchV14Fragment) : (Pair<String, ActionItemData?>) -> Unit {
    override fun invoke(it: Pair<String, ActionItemData?>) {
        // An empty id or a null action is ignored. A matching item that is not a ResCardRvData is
        // passed as null.
        if (it.first.isNotEmpty() && it.second != null) {
            val rescardData = HomeRvUtils.findItemById(fragment.adapter, it.first) as? ResCardRvData
            fragment.viewModel.triggerBookmarkSuccessAction(rescardData, it.second)
        }
    }
}
