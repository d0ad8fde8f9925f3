package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A snippet row of the menu; a tap goes to [interaction]. */
class MenuSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onSnippetClicked()
    }
}
