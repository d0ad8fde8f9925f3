package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A renderer whose rows are UniversalRvViewHolders: binding hands the item to the holder's
 * bindable. [viewWidth] is how many rows of this kind share the screen width.
 */
abstract class UniversalViewRenderer<T : UniversalRvData>(clazz: Class<T>, val viewWidth: Int = 1) :
    ViewRenderer<T, RecyclerView.ViewHolder>(clazz) {

    override fun bindView(item: T, holder: RecyclerView.ViewHolder) {
        (holder as? UniversalRvViewHolder)?.bind(item)
    }
}
