package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Holder of a cart icon-text section; a tap on a section with an action goes to its [SectionClickListener]. */
class CarIconTextSectionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The bound section: what a tap on it does. */
    class SectionData(val clickAction: ActionItemData? = null)

    interface SectionClickListener {
        fun onSectionClicked(sectionData: SectionData?)
    }

    var sectionData: SectionData? = null
}
