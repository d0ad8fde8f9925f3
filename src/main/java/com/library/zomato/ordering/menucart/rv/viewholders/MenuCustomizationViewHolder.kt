package com.library.zomato.ordering.menucart.rv.viewholders

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationCollapsibleData

/** A collapsible option group of the item customisation page ([data]); a tap on its header flips it open or shut. */
class MenuCustomizationViewHolder(itemView: View, val childrenContainer: View?) : RecyclerView.ViewHolder(itemView) {

    var data: MenuCustomisationCollapsibleData? = null

    /** Shows or hides the group's options, fading the change in when [animate]; a null [expanded] leaves them as they are. */
    fun setExpanded(expanded: Boolean?, animate: Boolean) {
        val open = expanded ?: return
        if (animate) (itemView as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        childrenContainer?.visibility = if (open) View.VISIBLE else View.GONE
    }
}
