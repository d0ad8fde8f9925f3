package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a chat list: the [item] it shows, and the listener told when the row is tapped. */
open class ViewHolderOwner(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var item: Any? = null
    var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        /** [view] is the tapped part of the row, null for the whole row. */
        fun onItemClicked(view: View?, item: Any?)
    }
}
