package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.HorizontalButtonsData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** The row of buttons under a post; a tap on the row goes to [listener]. */
class HorizontalButtonsViewHolder(itemView: View, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var viewModel: ViewModel? = null

    class ViewModel(var data: HorizontalButtonsData? = null)

    interface Interaction {
        fun onHorizontalButtonLayoutClicked(data: HorizontalButtonsData, trackingDataList: List<TrackingData>?)
    }
}
