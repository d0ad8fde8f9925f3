package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data

/** Holder of a customisation group row with an image; a tap of the row goes to [interaction]. */
class MenuCustomisationGroupTemplateWithImage1VH(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemClicked(data: MenuCustomisationGroupTemplateWithImage1Data)
    }
}
