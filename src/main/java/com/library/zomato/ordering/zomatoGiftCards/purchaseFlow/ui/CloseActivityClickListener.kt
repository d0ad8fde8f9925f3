/*
 * A click listener that finishes the activity it was built with, whichever view was clicked.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.app.Activity
import android.view.View

/** Closes [activity] on click. */
class CloseActivityClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
