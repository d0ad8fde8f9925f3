package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupImageV3Data

/** An image card of a customisation group; tapping a visible choice selects it through [interaction]. */
class MenuCustomisationGroupImageV3VH(
    itemView: View,
    val interaction: Interaction
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemSelected(item: MenuCustomisationGroupImageV3Data)
    }

    var item: MenuCustomisationGroupImageV3Data? = null
}
