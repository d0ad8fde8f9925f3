package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a restaurant's phone number row; a tapped number is dialled by [presenter]. */
class RestaurantPhoneViewHolder(itemView: View, val presenter: Presenter) : RecyclerView.ViewHolder(itemView) {

    /** The page showing the number: dials it. */
    interface Presenter {
        fun dialNumber(number: String)
    }
}
