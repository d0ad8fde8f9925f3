/*
 * Passes a click on to the hosting activity as a request to show the display view model's
 * searchable tags. It does nothing when the activity doesn't implement ReviewPageInteraction or
 * when no tags are loaded.
 */
package com.zomato.reviewsFeed.reviewv2.views

import android.view.View
import com.zomato.reviewsFeed.review.display.listeners.ReviewPageInteraction

class ReviewDisplayClickListener(val fragment: ReviewDisplayFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if(fragment.activity is ReviewPageInteraction) {
            val tags = fragment.displayViewModel?.searchableTags
            if(tags!=null) {
                (fragment.activity as ReviewPageInteraction).showSearchableTags(tags)
            }
        }
    }
}
