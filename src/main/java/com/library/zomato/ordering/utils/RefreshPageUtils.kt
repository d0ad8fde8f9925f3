/*
 * Declares the calls a screen implements so that refresh actions of the ordering flows can reach
 * it; RefreshPageUtils only namespaces the nested listener.
 */
package com.library.zomato.ordering.utils

import com.library.zomato.ordering.action.RefreshSubscriptionPage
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

object RefreshPageUtils {

    /** A screen that the refresh actions of the ordering flows reach, one method per kind of refresh. */
    interface RefreshPageListener {
        /**
         * Takes no data, like reloadPage below; each other member receives its own kind of
         * payload.
         */
        fun refreshPage()
        fun reloadPage()
        fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?)
        fun refreshOrpPage(data: ORPRefreshPageData?)
        fun refreshProfile(data: RefreshProfileData?)
        fun refreshCartPage(data: CartRefreshPageData?)
        fun refreshSearch(data: SearchRefreshData?)
        fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?)
        fun refreshMenuPage(data: MenuRefreshPageData?)
        fun refreshGeneric(data: GenericRefreshData?)
        /**
         * The only member whose data parameter is not nullable, so callers must always pass a
         * value.
         */
        fun refreshMapsPage(data: RefreshMapsPageData)
        fun refreshSubscriptionPage(page: RefreshSubscriptionPage?)
        /**
         * The one member that shows a sheet rather than refreshing or reloading.
         */
        fun showGenericBottomSheet(data: GenericBottomSheetData?)
        fun refreshGenericCart(data: RefreshGenericCartData?)
    }
}
