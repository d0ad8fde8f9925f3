package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A row whose data goes to [bindable] (by default the item view itself, when it shows data).
 */
open class UniversalRvViewHolder(itemView: View, val bindable: DataBindable<*>? = itemView as? DataBindable<*>) :
    RecyclerView.ViewHolder(itemView) {

    @Suppress("UNCHECKED_CAST")
    open fun bind(data: Any?) {
        (bindable as? DataBindable<Any?>)?.setData(data)
    }
}
