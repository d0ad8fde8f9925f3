package com.application.zomato.red.webview

import android.os.Bundle
import com.zomato.android.zcommons.webview.ui.WebViewFragment

/**
 * A membership (Gold) page served as a web page: the page of the [WebViewIntentModel] it is
 * opened with, shown in a web view ([WebViewFragment]).
 */
class GoldWebViewFragment : WebViewFragment() {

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
