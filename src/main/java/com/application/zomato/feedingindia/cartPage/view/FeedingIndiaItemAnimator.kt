/*
 * Returning true lets change animations rebind the existing ViewHolder in place instead of
 * animating a separate copy.
 */
package com.application.zomato.feedingindia.cartPage.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class FeedingIndiaItemAnimator: DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder
    ): Boolean {
        return true
    }
}
