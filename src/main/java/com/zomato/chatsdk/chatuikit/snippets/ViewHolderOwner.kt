package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a chat list; a tap goes to [itemClickListener] with the row's [item]. */
class ViewHolderOwner(itemView: View, val itemClickListener: ItemClickListener?) : RecyclerView.ViewHolder(itemView) {

    fun interface ItemClickListener {
        fun onItemClicked(view: View?, item: Any?)
    }

    var item: Any? = null
        private set

    fun bind(item: Any?) {
        this.item = item
    }
}
