package com.zomato.ui.lib.utils

import android.view.View

/** Hides [view] (GONE) when it runs. */
class HideViewRunnable(private val view: View?) : Runnable {
    override fun run() {
        view?.visibility = View.GONE
    }
}
