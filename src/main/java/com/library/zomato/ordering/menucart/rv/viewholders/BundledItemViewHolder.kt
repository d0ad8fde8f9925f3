package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledItemData

/** A dish bundled with a customisation ([data]); a tap on [clickableView] goes to [interaction]. */
class BundledItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onBundledItemClicked(data: MenuCustomisationBundledItemData?)
    }

    var data: MenuCustomisationBundledItemData? = null
    val clickableView: View? get() = itemView
}
