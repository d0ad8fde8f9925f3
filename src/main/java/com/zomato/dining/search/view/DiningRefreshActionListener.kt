/*
 * Receives refresh requests for the dining search screen. Only search-page refreshes do anything:
 * any given refresh data is applied to the fragment, then the page is reloaded. Every other
 * refresh type is ignored.
 */
package com.zomato.dining.search.view

import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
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

class DiningRefreshActionListener(private val fragment: DiningSearchV14Fragment) :
    RefreshActionListener {
    override fun refreshSearchPage(searchRefreshData: SearchRefreshData?) {
        with(fragment) {
            // A null searchRefreshData skips applySearchRefresh, but refreshPage still runs, so
            // the page reloads either way.
            searchRefreshData?.let { applySearchRefresh(it) }
            refreshPage()
        }
    }

    /**
     * This and the following callbacks are empty. Cart, bottom-sheet, generic, menu, ORP, maps,
     * profile and booking refreshes sent to this listener have no effect.
     */
    override fun refreshZomatoPayCart(zomatoPayRefreshCartActionData: ZomatoPayRefreshCartActionData?) {}

    override fun refreshCartPage(refreshCartPageData: CartRefreshPageData?) {}

    override fun refreshGenericCart(refreshGenericCartData: RefreshGenericCartData?) {}

    override fun refreshGenericBottomSheet(data: GenericBottomSheetData?) {}

    override fun refreshGeneric(data: GenericRefreshData?) {}

    override fun refreshMenuPage(menuRefreshPageData: MenuRefreshPageData?) {}

    /**
     * onDataRefresh and onPageRefresh are also no-ops, so refreshSearchPage is the only callback
     * that causes a reload.
     */
    override fun onDataRefresh() {}

    override fun onPageRefresh() {}

    override fun refreshOrpPage(refreshActionData: ORPRefreshPageData?) {}

    override fun refreshMapsPage(refreshMapsPageData: RefreshMapsPageData) {}

    override fun refreshProfile(refreshProfileData: RefreshProfileData?) {}

    override fun refreshTrBookingPage(refreshTrBookingPageActionData: RefreshTrBookingPageActionData?) {}
}
