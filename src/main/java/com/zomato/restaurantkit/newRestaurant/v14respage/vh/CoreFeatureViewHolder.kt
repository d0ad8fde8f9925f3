package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A core feature row of the restaurant page; its taps go to [interaction]. */
class CoreFeatureViewHolder(
    itemView: View,
    val interaction: Interaction
) : RecyclerView.ViewHolder(itemView) {

    /** The page hosting the row: opens the feature's sheet from the feature's deeplink. */
    interface Interaction {
        fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?)
    }
}
