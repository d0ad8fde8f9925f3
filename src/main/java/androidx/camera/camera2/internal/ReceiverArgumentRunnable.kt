/*
 * Dispatches on taskType, casting receiver and argument to the types each case expects. Case 1
 * hands an image-available event to a listener. Case 4 passes selected-tab data to a network
 * callback. Case 5 sizes and fills a drawer header background. Any other value loads the argument
 * string into a bridge's WebView. Mismatched fields throw ClassCastException in run.
 */
package androidx.camera.camera2.internal

import android.view.View
import android.webkit.WebView
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.ui.atomiclib.utils.ViewUtils
import payments.zomato.paymentkit.webview.WebViewBridge

class ReceiverArgumentRunnable(val taskType: Int, val receiver: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (taskType) {
            1 -> {
                val source = receiver as androidx.camera.core.impl.ImageReaderProxy
                val listener = argument as androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener

                listener.onImageAvailable(source)
            }
            4 -> {
                val callback = receiver as NetworkResultCallback<Any?>?
                val resource = argument as NetworkResource<*>
                if (callback != null) {
                    var selectedTabData: Any? = null
                    // The first tab whose isSelected is true supplies tabData; a null callback
                    // skips all work, while missing data, no tabs or no selected tab report null
                    // to onSuccess.
                    val tabs = (resource.data as MasterApiResponseData?)?.tabsMetadata?.tabs
                    if (tabs != null) {
                        selectedTabData = tabs.firstOrNull { it.isSelected == true }?.tabData
                    }
                    callback.onSuccess(selectedTabData)
                }
            }
            5 -> {
                val fragment = receiver as DrawerFragment
                val headerData = argument as HeaderData?
                val view: View? = fragment.headerBgImageView
                if (view != null) {
                    val width = view.measuredWidth.toFloat()
                    // Missing header data or image falls back to a ratio of 1.0, giving a square;
                    // for example, a width of 300 with ratio 1.5 gives height 200.
                    val aspectRatio = headerData?.bgImage?.aspectRatio ?: 1.0f
                    // Height follows the background image's aspect ratio
                    val height = (width / aspectRatio).toInt()
                    // Relayout is requested only when the height actually changes.
                    if (view.layoutParams != null && view.layoutParams.height != height) {
                        view.layoutParams.height = height
                        view.requestLayout()
                    }
                }
                val imageView = fragment.headerBgImageView
                if (imageView != null) {
                    ViewUtils.loadImage(imageView, headerData?.bgImage, null)
                }
            }
            else -> {
                // Covers every taskType except 1, 4 and 5; nothing loads if the bridge has no
                // reference or get() returns null.
                val bridge = receiver as WebViewBridge
                val script = argument as String
                val webViewReference = bridge.webViewReference
                if (webViewReference != null) {
                    val view = webViewReference.get() as WebView?
                    view?.loadUrl(script)
                }
            }
        }
    }
}
