/*
 * Routes two unrelated callbacks through one held target. A fetched deferred app link goes to
 * AppsFlyerHelper with the target taken as the Application. A pull-to-refresh asks the target,
 * taken as a ZWalletDashboardFragment, to refetch through its domainInteraction.
 */
package androidx.camera.core

import android.app.Application
import android.net.Uri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.app.appsflyer.AppsFlyerHelper
import com.facebook.applinks.AppLinkData
import com.zomato.android.zcommons.baseClasses.RequestType
import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment

/**
 * One object serves several callback interfaces; [target] is cast to whatever type the invoked callback
 * needs.
 */
class AppLinkAndRefreshCallback(val target: Any?) : AppLinkData.CompletionHandler, SwipeRefreshLayout.OnRefreshListener {

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val context = target as Application
        appLinkData?.let {
            val uri: Uri? = it.targetUri
            val scheme = uri?.scheme
            // A null link, URI or scheme drops the link silently; the true flag makes the scheme
            // match ignore case.
            if (uri != null && scheme != null && scheme.equals("exampleapp", true)) {
                AppsFlyerHelper.handleDeepLink(context, uri.toString())
            }
        }
        return
    }

    override fun onRefresh() {
        val fragmentZWalletDashboard = target as ZWalletDashboardFragment
        val domain = fragmentZWalletDashboard.domainInteraction
        // A null domainInteraction makes the refresh do nothing.
        domain?.fetchData(RequestType.PULL_TO_REFRESH, null)
    }
}
