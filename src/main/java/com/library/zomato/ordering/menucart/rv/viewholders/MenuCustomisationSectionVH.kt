package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A section row of the item customisation page, with its two toggle sides. */
class MenuCustomisationSectionVH(itemView: View, val actionCallbacks: ActionCallbacks?) : RecyclerView.ViewHolder(itemView) {

    /** The first or second side of the section toggle was picked; [alignment] is where it sits. */
    interface ActionCallbacks {
        fun onSectionFirst(alignment: String?, isBookmarked: Boolean)
        fun onSectionSecond(alignment: String?, isBookmarked: Boolean)
    }
}
