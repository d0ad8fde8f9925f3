/*
 * Keeps its own list of promo rows, which setItems replaces whole. Each row is bound by position
 * to a PromoViewRenderer inflated from the voucher layout, and every holder gets the same
 * interaction.
 */
package com.library.zomato.ordering.newpromos.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.newpromos.view.PromoViewInteraction
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer

/** The promo rows of the offers page; a tap on a row or its apply button goes to [interaction]. */
class PromoAdapter(private val interaction: PromoViewInteraction?) : RecyclerView.Adapter<PromoViewRenderer>() {

    private val items = ArrayList<PromoVHData>()

    /**
     * Returns the backing list itself, so what it holds changes the next time setItems runs.
     */
    fun getItems(): List<PromoVHData> = items

    fun setItems(list: List<PromoVHData>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound, since no diff between the old and new rows is made.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewRenderer =
        PromoViewRenderer(LayoutInflater.from(parent.context).inflate(R.layout.item_promo_voucher, parent, false), interaction)

    override fun onBindViewHolder(holder: PromoViewRenderer, position: Int) {
        holder.bindPromo(items[position])
    }
}
