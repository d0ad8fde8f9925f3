/*
 * Holds a dish's nutritional info row and shows or hides its details view, fading it when animate
 * is set.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.NutritionalInfoData

/** The nutritional info row of a dish ([nutritionalInfoData]); a tap expands or collapses its [detailsView]. */
class NutritionalInfoVH(
    itemView: View,
    val interaction: Interaction?,
    val detailsView: View
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onExpansionToggled(position: Int?, isExpanded: Boolean)
    }

    var nutritionalInfoData: NutritionalInfoData? = null

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        if (animate) {
            detailsView.animate().alpha(if (expanded) 1f else 0f).withEndAction {
                detailsView.visibility = if (expanded) View.VISIBLE else View.GONE
            }.start()
            // On expand the view becomes visible at once so the fade-in shows; on collapse it goes
            // GONE only when the fade ends.
            if (expanded) detailsView.visibility = View.VISIBLE
        } else {
            // Resets the alpha that an earlier collapse fade left at 0.
            detailsView.alpha = 1f
            detailsView.visibility = if (expanded) View.VISIBLE else View.GONE
        }
    }
}
