package com.application.zomato.red.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.camera.camera2.internal.ForwardingCallback
import com.zomato.android.zcommons.webview.ui.WebViewFragment
import com.zomato.zimageloader.ZImageLoader

/**
 * A membership (Gold) page served as a web page: the page of the [WebViewIntentModel] it is
 * opened with, shown in a web view ([WebViewFragment]).
 */
class GoldWebViewFragment : WebViewFragment() {

    /** True once the model's showcase was dismissed; it is not shown again. */
    var showcaseDismissed = false
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showcase = (arguments?.getSerializable(ARG_MODEL) as? WebViewIntentModel)?.showcase
        if (showcase == null || showcaseDismissed) return
        val listener = ForwardingCallback(this, showcase)
        ZImageLoader.loadBitmap(context, showcase.imageUrl, callback = object : ZImageLoader.ImageLoadListener {
            override fun onLoadStarted() = Unit
            override fun onImageLoaded(imageView: ImageView?, bitmap: Bitmap?) = listener.onBitmapLoaded(bitmap)
            override fun onLoadFailed(failedView: View?, exception: Exception?, errors: MutableList<Throwable>?) =
                listener.onBitmapLoaded(null)
        })
    }

    /** The showcase's dialog was dismissed. */
    fun onShowcaseDismissed() {
        showcaseDismissed = true
    }

    /** The page's retry tap: loads the page again. */
    fun handleClick() {
        webView?.reload()
    }

    companion object {
        const val ARG_MODEL = "gold_web_view_model"

        @JvmStatic
        fun newInstance(model: WebViewIntentModel): GoldWebViewFragment = GoldWebViewFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, model.url)
                putSerializable(ARG_MODEL, model)
            }
        }
    }
}
