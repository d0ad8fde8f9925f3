/*
 * Turns a refresh action's payload into calls on a RefreshActionListener, and keeps no state.
 * handleRefreshAction takes the RefreshPagesData entries of the action data and passes each one's
 * refreshPageData to refresh, in list order. refresh then picks the listener calls by the runtime
 * type of that data.
 */
package com.library.zomato.ordering.utils

import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** Runs a "refresh_pages" action against a page. */
object RefreshActionUtils {

    /**
     * Hands each page [actionItemData] names (its list of RefreshPagesData) to [listener]'s call
     * for that kind of page, under both names a kind has; a kind the listener has no call for
     * refreshes the whole page.
     */
    @JvmStatic
    fun handleRefreshAction(actionItemData: ActionItemData?, listener: RefreshActionListener) {
        (actionItemData?.actionData as? List<*>)?.filterIsInstance<RefreshPagesData>()?.forEach {
            // If the action data is not a list, or the list holds no RefreshPagesData, nothing is
            // called. Other list elements are skipped, and a null refreshPageData still reaches
            // refresh, where it falls to refreshPage.
            refresh(it.refreshPageData, listener)
        }
    }

    /**
     * The first branch that matches wins. For example, a CartRefreshPageData calls refreshCartPage
     * and then refreshCart, in that order. A null or an unlisted type calls only refreshPage.
     */
    private fun refresh(data: Any?, listener: RefreshActionListener) {
        // Seven kinds get two listener calls and four get one. A new kind must be added here above
        // the else branch, or it will only trigger a full refreshPage.
        when (data) {
            is MenuRefreshPageData -> listener.run { refreshMenuPage(data); refreshMenu(data) }
            is CartRefreshPageData -> listener.run { refreshCartPage(data); refreshCart(data) }
            is ORPRefreshPageData -> listener.run { refreshOrpPage(data); onRefreshPageData(data) }
            is SearchRefreshData -> listener.run { refreshSearch(data); refreshSearchPage(data) }
            is ZomatoPayRefreshCartActionData -> listener.run { refreshZomatoPayCart(data); refreshPayCart(data) }
            is GenericRefreshData -> listener.run { refreshGeneric(data); onGenericRefresh(data) }
            is RefreshMapsPageData -> listener.run { refreshMapsPage(data); refreshMaps(data) }
            is RefreshGenericCartData -> listener.refreshGenericCart(data)
            is GenericBottomSheetData -> listener.refreshGenericBottomSheet(data)
            is RefreshProfileData -> listener.refreshProfile(data)
            is RefreshTrBookingPageActionData -> listener.refreshTrBookingPage(data)
            else -> listener.refreshPage()
        }
    }
}
