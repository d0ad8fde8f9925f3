package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A row whose item goes to its [viewModel] (a view model or a binder of the row's view), and to the
 * row's view itself when that view shows data ([DataBindable]).
 */
open class RecyclerViewHolder<T, VM : ItemBinder>(itemView: View, val viewModel: VM?) :
    RecyclerView.ViewHolder(itemView) {

    open fun bind(item: T?) {
        viewModel?.setItem(item)
        @Suppress("UNCHECKED_CAST")
        (itemView as? DataBindable<T>)?.setData(item)
    }
}
