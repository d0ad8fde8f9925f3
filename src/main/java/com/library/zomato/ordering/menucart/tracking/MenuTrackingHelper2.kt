package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Tracking helper the menu's view model holds (MenuViewModel.trackingHelper). */
class MenuTrackingHelper2 {

    /** The menu of restaurant [resId] was tapped open from the page's header. */
    fun trackMenuClick(resId: String) = ZTracker.trackEvent("menu_click", resId)

    /** The rows [items] of the menu were shown from [source] ([fromSearch]: a search's): their dish ids are tracked. */
    fun trackItems(source: String, items: List<UniversalRvData>?, fromSearch: Boolean) = ZTracker.trackEvent(
        "menu_items_shown", source, items.orEmpty().mapNotNull { MenuCartHelper.getMenuItemData(it)?.id }.joinToString(","), fromSearch.toString(),
    )
}
