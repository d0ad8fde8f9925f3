package com.application.zomato.red

import android.content.Context
import android.content.Intent
import com.application.zomato.red.webview.WebViewIntentModel
import com.zomato.android.zcommons.webview.ui.WebViewActivity

/** The membership pages served as web pages: they open in the app's web page screen. */
object RedWebView {

    @JvmStatic
    fun newIntent(context: Context, model: WebViewIntentModel): Intent =
        WebViewActivity.createIntent(context, model.url, model.title, model.source)
}
