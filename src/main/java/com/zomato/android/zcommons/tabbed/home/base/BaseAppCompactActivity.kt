package com.zomato.android.zcommons.tabbed.home.base

import com.zomato.android.zcommons.baseinterface.BaseActivity

/**
 * Base of the app's pages. Back first goes to [handleBackPress]; only when that leaves it
 * unhandled does the activity take the default back (finishing or popping the back stack).
 */
open class BaseAppCompactActivity : BaseActivity() {

    /** Returns true when the page consumed the back press itself. */
    open fun handleBackPress(): Boolean = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!handleBackPress()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
