package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row whose item goes to its [viewModel] (a view model or a binder of the row's view).
 */
open class RecyclerViewHolder<T, VM : ItemBinder>(itemView: View, val viewModel: VM?) :
    RecyclerView.ViewHolder(itemView) {

    open fun bind(item: T?) {
        viewModel?.setItem(item)
    }
}
