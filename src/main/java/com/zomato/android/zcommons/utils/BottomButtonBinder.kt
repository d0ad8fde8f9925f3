package com.zomato.android.zcommons.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Bottom buttons of sheets and full pages: a container holding the button and a loader that
 * stands in for it while its action runs. Also the status bar and back handling of such pages.
 */
object BottomButtonBinder {

    /** Shows [data] on the button in [container] (the container is hidden without data). */
    @JvmStatic
    fun bind(container: ViewGroup?, data: ButtonData?) {
        container ?: return
        container.visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        val button = findButton(container)
        when (button) {
            is ZButton -> button.setButtonData(data)
            is TextView -> button.text = data.text
        }
    }

    /**
     * Shows or hides the loader of [button]; the button itself shows when the loader does not, and
     * then takes taps again when it has a listener ([showLoader] may have turned them off).
     */
    @JvmStatic
    fun setLoaderVisibility(button: View?, visible: Boolean) {
        val container = button as? ViewGroup ?: return
        findLoader(container)?.visibility = if (visible) View.VISIBLE else View.GONE
        findButton(container)?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        if (!visible && container.hasOnClickListeners()) container.isClickable = true
    }

    /** [setLoaderVisibility], and whether the button takes taps meanwhile. */
    @JvmStatic
    fun showLoader(button: View?, visible: Boolean, isClickable: Boolean?) {
        setLoaderVisibility(button, visible)
        if (visible || isClickable == true) button?.isClickable = isClickable == true
    }

    /** Gives the page back the status bar a full-screen page drew under (it was [statusBarHeight] tall). */
    @JvmStatic
    fun restoreStatusBar(activity: Activity?, statusBarHeight: Int) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.decorView.findViewById<View>(android.R.id.content)?.let {
            if (it.paddingTop >= statusBarHeight) it.setPadding(it.paddingLeft, 0, it.paddingRight, it.paddingBottom)
        }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        activity?.window?.statusBarColor = color
    }

    /** The back button of a page: a sheet is dismissed, a page goes back. */
    @JvmStatic
    fun handleBackClick(fragment: Fragment) {
        if (fragment is DialogFragment && fragment.showsDialog) {
            fragment.dismissAllowingStateLoss()
        } else {
            @Suppress("DEPRECATION")
            fragment.activity?.onBackPressed()
        }
    }

    /** Same as [handleBackClick]. */
    @JvmStatic
    fun handleBackPress(fragment: Fragment) = handleBackClick(fragment)

    private fun findButton(group: ViewGroup): View? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is TextView) return child
            if (child is ViewGroup) findButton(child)?.let { return it }
        }
        return null
    }

    private fun findLoader(group: ViewGroup): View? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ProgressBar) return child
            if (child is ViewGroup) findLoader(child)?.let { return it }
        }
        return null
    }
}
