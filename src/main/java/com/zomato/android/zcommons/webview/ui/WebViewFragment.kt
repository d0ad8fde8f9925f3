package com.zomato.android.zcommons.webview.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Shows the web page of the "url" argument. Links open inside the page. A page's request for a
 * device resource (microphone...) is kept in [permissionRequest] for the host to grant or deny.
 */
open class WebViewFragment : Fragment() {

    var webView: WebView? = null
        private set

    /** The page's pending request for a device resource, if any. */
    var permissionRequest: PermissionRequest? = null

    val url: String?
        get() = arguments?.getString(ARG_URL)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(inflater.context)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = WebViewClient()
        view.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                permissionRequest = request
                onPermissionRequested(request)
            }
        }
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        url?.takeIf { it.isNotEmpty() }?.let { webView?.loadUrl(it) }
    }

    /** Called when the page asks for a device resource; the host decides. */
    open fun onPermissionRequested(request: PermissionRequest?) {}

    /** Goes back in the page's history; false when there is none. */
    fun goBack(): Boolean {
        val view = webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_URL = "url"

        @JvmStatic
        fun newInstance(url: String?): WebViewFragment = WebViewFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url ?: "") }
        }
    }
}
