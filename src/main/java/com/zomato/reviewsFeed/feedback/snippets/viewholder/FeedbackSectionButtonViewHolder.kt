/*
 * A section's button on the feedback page. bind keeps the button's data on the holder and sets up
 * the button with a click listener built around this holder.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A section's button of the feedback page; a tap hands the button to [interaction]. */
class FeedbackSectionButtonViewHolder(val button: ZButton, val interaction: Interaction?) : RecyclerView.ViewHolder(button) {

    interface Interaction {
        fun onFeedbackSectionButtonClicked(data: ButtonData)
    }

    var data: ButtonData? = null
        /**
         * Only bind can change it.
         */
        private set

    fun bind(data: ButtonData?) {
        // Stored before the button is set up, so the data is already on the holder once the button
        // can be clicked.
        this.data = data
        AtomicViewUtils.setupButton(button, data, ClickDispatcher(this, 2))
    }
}
