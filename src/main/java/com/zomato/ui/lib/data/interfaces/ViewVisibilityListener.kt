package com.zomato.ui.lib.data.interfaces

import android.view.View

/** A page that tells its rows how much (0..1) of a child view shows on screen. */
interface ViewVisibilityListener {
    fun getVisibility(child: View): Float
}
