package com.application.zomato.tabbed.home

import android.app.Activity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/** A closed end drawer locks again, so it opens only when the screen asks for it. */
class HomeDrawerListener(private val activity: Activity) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerClosed(drawerView: View) {
        (drawerView.parent as? DrawerLayout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}
