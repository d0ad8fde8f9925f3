package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/** The holder of a menu dish snippet (type 38); a tap on its description goes to [interaction]. */
class ImageTextSnippetType38VH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    }
}
