package com.zomato.ui.android.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts fragments into an activity's containers. */
object ActivityUtils {

    /** Adds [fragment] into the container [containerId] under [tag]. */
    @JvmStatic
    fun addFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String?) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
    }

    /** Shows the fragment already added under [tag], or adds [fragment] there when there is none. */
    @JvmStatic
    fun showFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String?) {
        val existing = fragmentManager.findFragmentByTag(tag)
        if (existing != null) {
            fragmentManager.beginTransaction().show(existing).commit()
        } else {
            addFragment(fragment, containerId, fragmentManager, tag)
        }
    }

    /** Puts [fragment] in the container [containerId] in place of whatever it held. */
    @JvmStatic
    fun loadFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String?) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
    }

    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity?) = ViewUtils.applyTransparentStatusBar(activity?.window)
}
