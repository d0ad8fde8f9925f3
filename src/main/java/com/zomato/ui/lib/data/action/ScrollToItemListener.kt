package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A screen that scrolls its list to one of its rows: [scrollToItem] to a row it holds,
 * [handleScrollToItemData] on a "scroll_to_item" action.
 */
interface ScrollToItemListener {
    fun scrollToItem(data: UniversalRvData)

    fun handleScrollToItemData(actionData: ScrollToItemActionData)
}
