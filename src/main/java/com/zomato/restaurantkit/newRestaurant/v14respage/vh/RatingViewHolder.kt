package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RatingRendererData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The ratings row of the restaurant page; its taps go to [interaction] and [listener]. */
class RatingViewHolder(
    itemView: View,
    val interaction: Interaction,
    val listener: PostClickListener
) : RecyclerView.ViewHolder(itemView) {

    /** The page showing the ratings: opens the info behind a rating. */
    interface RatingListener {
        fun onRatingInfoClicked(actionItemData: ActionItemData)
    }

    /** The page also runs the action of a rating's button. */
    interface Interaction : RatingListener {
        fun handleClickAction(actionItemData: ActionItemData)
    }

    /** Opens the review post with the given key. */
    interface PostClickListener {
        fun onPostClicked(postKey: String)
    }

    var rendererData: RatingRendererData? = null
        private set

    fun bind(data: RatingRendererData?) {
        rendererData = data
    }
}
