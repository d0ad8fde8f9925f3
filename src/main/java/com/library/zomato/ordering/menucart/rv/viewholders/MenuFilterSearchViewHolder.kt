package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The menu's search and filter row; [Callback] is told what happens in it (the menu's view model is one). */
class MenuFilterSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface Callback

    var callback: Callback? = null

    constructor(itemView: View, callback: Callback?) : this(itemView) {
        this.callback = callback
    }

    /** The row shows the search hint of [data]. */
    fun bindData(data: MenuFilterSearchData) {
        (itemView as? android.widget.TextView)?.hint = data.searchHint
    }
}
