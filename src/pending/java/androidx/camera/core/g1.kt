package androidx.camera.core

import android.app.Application
import android.net.Uri
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.app.appsflyer.AppsFlyerHelper
import com.facebook.applinks.AppLinkData
import com.google.android.exoplayer2.Format
import com.zomato.android.zcommons.baseClasses.RequestType
import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment

/**
 * One object serves several callback interfaces; [a] is cast to whatever type the invoked callback
 * needs.
 */
class g1(val a: Any?) : CallbackToFutureAdapter.Resolver<Void>, AppLinkData.CompletionHandler,
    com.google.android.exoplayer2.extractor.i_2, SwipeRefreshLayout.OnRefreshListener {

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val context = a as Application
        appLinkData?.let {
            val uri: Uri? = it.targetUri
            val scheme = uri?.scheme
            // The scheme is compared ignoring case; links with another scheme or no target URI are
            // ignored.
            if (uri != null && scheme != null && kotlin.text.g_2.w(scheme, "exampleapp", true)) {
                AppsFlyerHelper.handleDeepLink(context, uri.toString())
            }
        }
        return
    }

    fun b(): Array<com.google.android.exoplayer2.extractor.e_2> {
        val format: Format = a as Format
        val decoderFactory = com.google.android.exoplayer2.text.f_2.a

        // Formats the text decoder factory supports get a subtitle extractor; any other format
        // gets the fallback extractor. Either way a single extractor is returned.
        val extractor: com.google.android.exoplayer2.extractor.e_2 = if (decoderFactory.b(format)) {
            com.google.android.exoplayer2.text.g_2(decoderFactory.a(format), format)
        } else {
            com.google.android.exoplayer2.source.m.b_2(format)
        }

        return arrayOf(extractor)
    }

    /**
     * The URI and response headers are ignored; the extractor depends only on the captured format.
     */
    override fun c(uri: Uri?, map: Map<*, *>?): Array<com.google.android.exoplayer2.extractor.e_2> {
        return b()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        val processingImageReader = a as h1
        // The completer is stored under the reader's lock so it is not set while other code
        // holding that lock reads it; the returned string is only a debug tag.
        synchronized(processingImageReader.a) {
            processingImageReader.k = completer
            return "ProcessingImageReader-close"
        }
    }

    override fun onRefresh() {
        val fragmentZWalletDashboard = a as ZWalletDashboardFragment
        val domain = fragmentZWalletDashboard.domainInteraction
        domain?.fetchData(RequestType.PULL_TO_REFRESH, null)
    }
}
