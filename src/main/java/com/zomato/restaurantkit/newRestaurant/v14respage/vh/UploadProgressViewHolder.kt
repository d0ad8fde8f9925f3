package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UploadProgressData

/** The row of an upload in progress on the restaurant page: a tap opens it, retry restarts a failed one. */
class UploadProgressViewHolder(
    itemView: View,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onUploadProgressClicked()
        fun onRetryClicked()
    }

    val listener: Interaction? get() = interaction

    var uploadProgressData: UploadProgressData? = null
}
