package com.application.zomato.tabbed.home

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

/** When the drawer leaves the back stack (back was pressed on it), the home status bar colour returns. */
class HomeBackStackListener(private val activity: FragmentActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (activity.supportFragmentManager.findFragmentByTag("DrawerFragment") == null) {
            activity.window?.statusBarColor = ResourceUtils.getColor(R.color.status_bar_color)
        }
    }
}
