/*
 * Hosts the subscription screen. onCreate sets up an edge-to-edge window with a transparent status
 * bar, pads the root view's bottom by the system inset, and then attaches one SubscriptionFragment
 * under the tag "SubscriptionFragment". refreshSubscriptionPage uses the same tag to find that
 * fragment again, so both strings must stay identical. Of the page-refresh callbacks, only
 * refreshSearch and refreshSubscriptionPage do anything: the first posts two EventBus events and
 * the second forwards the request to the fragment.
 */
package com.application.zomato.subscription.view

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.subscription.repo.SubscriptionsInitModel
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.utils.RefreshPageUtils
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.utils.RefreshRestaurantCartEvent
import com.zomato.android.zcommons.utils.RefreshTabsEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData2
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.WindowUtils
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * Open only so a subclass can change addSubscriptionFragment; onCreate and every listener callback
 * are final.
 */
open class SubscriptionActivity : ZToolBarActivity(), RefreshPageUtils.RefreshPageListener {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        WindowUtils.setupEdgeToEdge(this)
        ViewUtils.setStatusBarColorRes(this, R.color.color_transparent)
        // Only the bottom is padded, so content clears the navigation area while the top stays
        // under the transparent status bar. The insets are returned so that child views also
        // receive them.
        findViewById<View>(R.id.root)
            ?.setOnApplyWindowInsetsListener { view: View, windowInsets: WindowInsets ->
                view.setPadding(0, 0, 0, windowInsets.systemWindowInsetBottom)
                windowInsets
            }

        addSubscriptionFragment()
    }

    open fun addSubscriptionFragment() {
        // After recreation the fragment manager restores the fragment under its tag, so looking it
        // up first avoids stacking a second copy.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag("SubscriptionFragment")

        if (fragment == null || fragment !is SubscriptionFragment) {

            // Null when the extra is missing or has another type; the null is still put in the
            // bundle for the fragment.
            val subscriptionPageData: SubscriptionsInitModel? =
                intent.extras?.getSerializable("init_model") as? SubscriptionsInitModel

            fragment = SubscriptionFragment()
            val bundle = Bundle()
            bundle.putSerializable("init_model", subscriptionPageData)
            fragment.arguments = bundle
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.add(R.id.fragment_container, fragment, "SubscriptionFragment")
            // commit() only schedules the transaction, so findFragmentByTag cannot see the new
            // fragment until it runs.
            transaction.commit()
        }
    }

    final override fun refreshPage() {
    }

    final override fun reloadPage() {}

    final override fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?) {

    }

    final override fun refreshOrpPage(data: ORPRefreshPageData?) {}

    final override fun refreshProfile(data: RefreshProfileData?) {}

    final override fun refreshCartPage(data: CartRefreshPageData?) {}

    /**
     * The data argument is ignored, and both events carry a null payload, so listeners only learn
     * that a refresh was asked for.
     */
    final override fun refreshSearch(data: SearchRefreshData?) {
        EventBus.post(EventData2(RefreshRestaurantCartEvent, null))
        EventBus.post(EventData2(RefreshTabsEvent, null))
    }

    final override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {}

    final override fun refreshMenuPage(data: MenuRefreshPageData?) {}

    final override fun refreshGeneric(data: GenericRefreshData?) {}

    final override fun refreshMapsPage(data: RefreshMapsPageData) {}

    /**
     * Does nothing when no SubscriptionFragment is attached under the tag yet.
     */
    final override fun refreshSubscriptionPage(page: RefreshSubscriptionPage?) {
        (supportFragmentManager.findFragmentByTag("SubscriptionFragment") as? SubscriptionFragment)?.refreshSubscriptionPage(page)
    }

    final override fun showGenericBottomSheet(data: GenericBottomSheetData?) {}

    final override fun refreshGenericCart(data: RefreshGenericCartData?) {}

    companion object
}
