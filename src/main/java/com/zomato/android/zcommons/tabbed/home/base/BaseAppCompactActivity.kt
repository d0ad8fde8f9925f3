package com.zomato.android.zcommons.tabbed.home.base

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zomato.android.zcommons.baseClasses.BaseActivityCallbacks
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener

/**
 * Base of the app's pages. Back first goes to [handleBackPress], then to
 * [BaseActivityCallbacks.handleBack] on a page that is one; only when both leave it unhandled
 * does the activity take the default back (finishing or popping the back stack).
 */
open class BaseAppCompactActivity : BaseActivity() {

    /** Returns true when the page consumed the back press itself. */
    open fun handleBackPress(): Boolean = false

    /**
     * Tells [listener] each time the soft keyboard comes up or goes down over [rootView] (the
     * page's content when null). Only changes are told.
     */
    fun registerKeyboardListener(listener: KeyboardVisibilityListener, rootView: View?) {
        val root = rootView ?: findViewById(android.R.id.content) ?: return
        var shown: Boolean? = null
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) ?: return@OnGlobalLayoutListener
            if (visible == shown) return@OnGlobalLayoutListener
            shown = visible
            if (visible) listener.onKeyboardShown() else listener.onKeyboardHidden()
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!handleBackPress() && (this as? BaseActivityCallbacks)?.handleBack() != true) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
