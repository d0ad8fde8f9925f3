package com.application.zomato.user.profile.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.profile.viewModel.FeedReviewItemViewModel

/** A review row of a feed list; [interaction] hears taps on it. */
class FeedReviewVH(itemView: View, val interaction: FeedReviewItemViewModel.Interaction?) : RecyclerView.ViewHolder(itemView)
