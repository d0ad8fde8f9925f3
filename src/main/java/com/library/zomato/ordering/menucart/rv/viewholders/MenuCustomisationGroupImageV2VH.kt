package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupImageV2Data

/** An image card of a customisation group; a tap on a visible choice goes to [interaction]. */
class MenuCustomisationGroupImageV2VH(
    itemView: View,
    val interaction: Interaction
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemClicked(data: MenuCustomisationGroupImageV2Data)
    }

    var data: MenuCustomisationGroupImageV2Data? = null
}
