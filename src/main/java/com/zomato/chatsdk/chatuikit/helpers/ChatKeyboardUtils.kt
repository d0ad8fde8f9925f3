package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.zomato.commons.helpers.KeyboardUtils

/** The chat kit's keyboard and small view helpers, over the app's [KeyboardUtils]. */
object ChatKeyboardUtils {

    /** Hides the keyboard the view's window shows. */
    @JvmStatic
    fun hideKeyboard(view: View) = KeyboardUtils.hideKeyboard(view.context, view)

    /** Hides the keyboard over the fragment's view, or its activity's focus when it has no view. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view
        if (view != null) hideKeyboard(view) else KeyboardUtils.hideKeyboard(fragment.activity)
    }

    /** Hides the keyboard [view] (in [activity]) holds. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) = KeyboardUtils.hideKeyboard(activity, view)

    /** Hides the keyboard of [activity]'s focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, @Suppress("UNUSED_PARAMETER") context: Context?) =
        KeyboardUtils.hideKeyboard(activity)

    @JvmStatic
    fun dismissKeyboard(view: View) = hideKeyboard(view)

    /** Hides the keyboard, then goes back from the fragment's activity. */
    @JvmStatic
    fun performBackPress(fragment: Fragment) {
        hideKeyboard(fragment)
        fragment.activity?.onBackPressed()
    }

    /** Clips the view to a circle (its outline an oval of its size). */
    @JvmStatic
    fun applyRoundedShape(view: View?) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) = outline.setOval(0, 0, v.width, v.height)
        }
        view.clipToOutline = true
    }

    /** Tints the view's background with [color]. */
    @JvmStatic
    fun setBackgroundTint(view: View?, color: Int) {
        view ?: return
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
    }
}
