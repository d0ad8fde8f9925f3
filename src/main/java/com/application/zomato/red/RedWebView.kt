package com.application.zomato.red

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.WebViewIntentModel
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity

/**
 * The membership pages served as web pages: the page of the [WebViewIntentModel] it is opened
 * with ([newIntent]), in a [GoldWebViewFragment] under a toolbar titled with the model's title.
 */
class RedWebView : ZToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        val model = intent.getSerializableExtra(EXTRA_MODEL) as? WebViewIntentModel
        setupToolbar(model?.title.orEmpty(), true, 0, null)
        if (savedInstanceState == null && model != null) {
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, GoldWebViewFragment.newInstance(model), FRAGMENT_TAG)
                .commit()
        }
    }

    /** Back first goes back in the page's history. */
    override fun handleBackPress(): Boolean =
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? GoldWebViewFragment)?.goBack() == true

    companion object {
        const val EXTRA_MODEL = "web_view_intent_model"
        private const val FRAGMENT_TAG = "GoldWebViewFragment"
        private val CONTAINER_ID = android.R.id.primary

        @JvmStatic
        fun newIntent(context: Context, model: WebViewIntentModel): Intent =
            Intent(context, RedWebView::class.java).putExtra(EXTRA_MODEL, model)
    }
}
