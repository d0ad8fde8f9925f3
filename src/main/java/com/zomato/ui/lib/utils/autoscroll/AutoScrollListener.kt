package com.zomato.ui.lib.utils.autoscroll

import com.zomato.ui.lib.data.action.ScrollToItemActionData

/**
 * A screen that scrolls its list to an item when a "scroll_to_item" action runs.
 */
interface AutoScrollListener {
    fun scrollToItem(actionData: ScrollToItemActionData)
}
