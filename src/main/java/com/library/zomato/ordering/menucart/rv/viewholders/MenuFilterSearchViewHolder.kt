package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The menu's search and filter row; [Callback] is told what happens in it (the menu's view model is one). */
class MenuFilterSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface Callback
}
