package com.application.zomato.newRestaurant.view

import android.view.View

/**
 * Click listener of the rotating search hints that cover the search bar's field ([kind] 1): a tap
 * opens the search as a tap on the search bar does.
 */
class FlipperClickListener(private val activity: ResMenuCartActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        ViewClickListener(activity, 0).onClick(view)
    }
}
