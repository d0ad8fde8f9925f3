package payments.zomato.paymentkit.webview

import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * The payments web page's bridge to the app: it runs the app's scripts on [webViewReference]'s
 * page, held weakly so the bridge never keeps a closed page alive.
 */
class WebViewBridge(webView: WebView) {
    val webViewReference: WeakReference<WebView>? = WeakReference(webView)
}
