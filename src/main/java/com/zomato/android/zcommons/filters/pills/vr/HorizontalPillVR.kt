/*
 * Renders a HorizontalPillRvData row of an outer list as a HorizontalPillView. bindView hands the
 * view the whole row. When the payloads carry PillUpdate entries, rebindView only passes those
 * pills to the inner adapter's updateItem and does not rebind the row.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * Draws a [HorizontalPillRvData] row as a [HorizontalPillView]. A [Payload.PillUpdate] redraws one
 * pill in place. [scrollListener], when it is one, hears the row scroll.
 */
class HorizontalPillVR(private val listener: PillView.Listener?, private val scrollListener: Any? = null) :
    ViewRenderer<HorizontalPillRvData, RecyclerView.ViewHolder>(HorizontalPillRvData::class.java) {

    sealed class Payload {
        /** The pill at [index] of the row now shows [pillData]. */
        class PillUpdate(val index: Int, val pillData: PillRenderer.PillData) : Payload()
    }

    class HorizontalPillViewHolder(val pillView: HorizontalPillView) : RecyclerView.ViewHolder(pillView)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * setListener rebuilds the inner adapter, so it is called once here when the view is
         * created, not on each bind.
         */
        val view = HorizontalPillView(parent.context).also { it.setListener(listener) }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (scrollListener as? RecyclerView.OnScrollListener)?.let { view.recyclerView.addOnScrollListener(it) }
        return HorizontalPillViewHolder(view)
    }

    override fun bindView(item: HorizontalPillRvData, holder: RecyclerView.ViewHolder) {
        (holder as? HorizontalPillViewHolder)?.pillView?.setData(item)
    }

    override fun rebindView(item: HorizontalPillRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any?>) {
        val updates = payloads.filterIsInstance<Payload.PillUpdate>()
        // Payloads with no PillUpdate, including an empty list, fall back to the base class's
        // rebind.
        if (updates.isEmpty()) {
            super.rebindView(item, holder, payloads)
            return
        }
        // A holder of another type is left untouched.
        val pillView = (holder as? HorizontalPillViewHolder)?.pillView ?: return
        // Updates are applied in payload order, so a later update for the same index overrides an
        // earlier one.
        updates.forEach { pillView.adapter.updateItem(it.index, it.pillData) }
    }
}
