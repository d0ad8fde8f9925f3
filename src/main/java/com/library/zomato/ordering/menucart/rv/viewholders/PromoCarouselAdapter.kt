/*
 * Wraps a UniversalAdapter as a promo carousel adapter, passing count, view types, creation and
 * binding straight to it.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The pages of a promo carousel: the promos of [adapter], which draws them. */
class PromoCarouselAdapter(private val adapter: UniversalAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reads the wrapped adapter's items on each access; nothing is stored here.
     */
    val promoItems: List<UniversalRvData>
        get() = adapter.items

    override fun getItemCount(): Int = adapter.itemCount

    /**
     * Forwarded view types let the wrapped adapter bind the holders it created.
     */
    override fun getItemViewType(position: Int): Int = adapter.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        adapter.onBindViewHolder(holder, position)
}
