package com.zomato.dining.maps.view

import android.view.View

/** Hides the map's bottom toast once its time on screen is over. */
internal class ToastHideRunnable(private val fragment: DiningMapsFragment) : Runnable {
    override fun run() {
        fragment.bottomToast?.visibility = View.GONE
    }
}
