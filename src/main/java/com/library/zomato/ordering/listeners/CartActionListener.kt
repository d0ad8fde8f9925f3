package com.library.zomato.ordering.listeners

import android.app.Activity
import android.view.View

/** What the ordering screens ask of the app's cart views. */
interface CartActionListener {

    /** The view of the menu button that [activity] shows over its menu (bt_menu), if any. */
    fun getMenuView(activity: Activity?): View?
}
