/*
 * Declares one callback per page kind that a refresh action can target, each with an empty default
 * body, so a page overrides only the kinds it handles and calls for the others do nothing.
 */
package com.zomato.android.zcommons.refreshAction

import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * A page that reloads itself when a "refresh_pages" action names it. Each kind of page has its
 * call; a page overrides the ones that concern it, the rest do nothing. Some kinds have two names
 * (refreshSearch / refreshSearchPage...): both are called alike.
 */
interface RefreshActionListener {
    /**
     * Five calls carry no data, for a page that needs nothing but the signal.
     */
    fun refreshPage() {}
    fun reloadPage() {}
    fun onPageRefresh() {}
    fun onDataRefresh() {}
    fun refreshTabs() {}

    fun refreshSearch(data: SearchRefreshData?) {}
    fun refreshSearchPage(searchRefreshData: SearchRefreshData?) {}

    fun refreshMenuPage(menuRefreshPageData: MenuRefreshPageData?) {}
    fun refreshMenu(data: MenuRefreshPageData?) {}

    fun refreshCartPage(refreshCartPageData: CartRefreshPageData?) {}
    fun refreshCart(cartRefreshPageData: CartRefreshPageData?) {}

    fun refreshZomatoPayCart(zomatoPayRefreshCartActionData: ZomatoPayRefreshCartActionData?) {}
    fun refreshPayCart(data: ZomatoPayRefreshCartActionData?) {}

    /**
     * Generic cart and generic bottom sheet each have one call only.
     */
    fun refreshGenericCart(refreshGenericCartData: RefreshGenericCartData?) {}
    fun refreshGenericBottomSheet(data: GenericBottomSheetData?) {}

    fun refreshGeneric(data: GenericRefreshData?) {}
    fun onGenericRefresh(data: GenericRefreshData?) {}

    fun refreshOrpPage(refreshActionData: ORPRefreshPageData?) {}
    fun onRefreshPageData(actionData: ORPRefreshPageData?) {}

    /**
     * Unlike the rest, both maps calls take non-null data, so a caller must pass a
     * RefreshMapsPageData even though the class carries no fields.
     */
    fun refreshMapsPage(refreshMapsPageData: RefreshMapsPageData) {}
    fun refreshMaps(refreshMapsPageData: RefreshMapsPageData) {}

    /**
     * Profile and table booking also have one call each; like maps, their data classes carry no
     * fields, so only the call itself tells the page to reload.
     */
    fun refreshProfile(refreshProfileData: RefreshProfileData?) {}
    fun refreshTrBookingPage(refreshTrBookingPageActionData: RefreshTrBookingPageActionData?) {}
}
