package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A menu or cart row that follows the page's events while it shows; each row type handles them its own way. */
abstract class MenuCartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun handleEvent()
}
