package com.application.zomato.newRestaurant.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Keeps the menu page's backStackDepth at the number of screens stacked on it, i.e. of the
 * fragments attached straight to the page (child fragments are not counted).
 */
class FragmentLifecycleCallback(private val activity: ResMenuCartActivity) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (f.parentFragment == null) {
            activity.backStackDepth++
        }
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        if (f.parentFragment == null && activity.backStackDepth > 0) {
            activity.backStackDepth--
        }
    }
}
