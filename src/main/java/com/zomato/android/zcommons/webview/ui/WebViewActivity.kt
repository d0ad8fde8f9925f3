/*
 * Hosts one WebViewFragment under a toolbar, taking the url and title from the intent extras built
 * by newIntent or createIntent. Back presses reach the fragment through its tag, so the page's own
 * history is used before the activity closes.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity

/** A page showing one web page ([EXTRA_URL]) under a toolbar titled [EXTRA_TITLE]. */
class WebViewActivity : ZToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is built in code rather than from a layout, and the fragment is placed in
        // it through CONTAINER_ID.
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        // A missing title extra gives an empty toolbar title.
        setupToolbar(intent.getStringExtra(EXTRA_TITLE).orEmpty(), true, 0, null)
        // After a recreation the fragment manager restores the fragment itself, and adding another
        // here would stack a second page.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, WebViewFragment.newInstance(intent.getStringExtra(EXTRA_URL)), FRAGMENT_TAG)
                .commit()
        }
    }

    /** Back first goes back in the page's history. */
    override fun handleBackPress(): Boolean =
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? WebViewFragment)?.goBack() == true

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_SOURCE = "source"
        private const val FRAGMENT_TAG = "WebViewFragment"
        /**
         * A framework id, so the container needs no id resource of its own.
         */
        private val CONTAINER_ID = android.R.id.primary

        @JvmStatic
        fun newIntent(context: Context, title: String?, url: String?): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url)

        /** [newIntent], and the screen it was opened from. */
        @JvmStatic
        fun createIntent(context: Context, url: String?, title: String?, source: String?): Intent =
            newIntent(context, title, url).putExtra(EXTRA_SOURCE, source)
    }
}
