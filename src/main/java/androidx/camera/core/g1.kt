package androidx.camera.core

import android.app.Application
import android.net.Uri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.app.appsflyer.AppsFlyerHelper
import com.facebook.applinks.AppLinkData
import com.zomato.android.zcommons.baseClasses.RequestType
import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment

/**
 * One object serves several callback interfaces; [a] is cast to whatever type the invoked callback
 * needs.
 */
class g1(val a: Any?) : AppLinkData.CompletionHandler, SwipeRefreshLayout.OnRefreshListener {

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val context = a as Application
        appLinkData?.let {
            val uri: Uri? = it.targetUri
            val scheme = uri?.scheme
            // The scheme is compared ignoring case; links with another scheme or no target URI are
            // ignored.
            if (uri != null && scheme != null && scheme.equals("exampleapp", true)) {
                AppsFlyerHelper.handleDeepLink(context, uri.toString())
            }
        }
        return
    }

    override fun onRefresh() {
        val fragmentZWalletDashboard = a as ZWalletDashboardFragment
        val domain = fragmentZWalletDashboard.domainInteraction
        domain?.fetchData(RequestType.PULL_TO_REFRESH, null)
    }
}
