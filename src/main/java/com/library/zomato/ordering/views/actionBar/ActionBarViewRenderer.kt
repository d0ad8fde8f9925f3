/*
 * Renders a bar of action items as one horizontal LinearLayout instead of a nested list. bindView
 * clears the row, then for each item makes and binds a view through the shared
 * ActionBarItemRenderer. Each view is added with zero width and weight 1, so all items share the
 * row's width evenly.
 */
package com.library.zomato.ordering.views.actionBar

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws an [ActionItemsBarData] as one row of equal-width items, each drawn by [ActionBarItemRenderer]. */
class ActionBarViewRenderer(listener: ActionBarItemRenderer.ClickListener?) :
    ViewRenderer<ActionItemsBarData, RecyclerView.ViewHolder>(ActionItemsBarData::class.java) {

    /**
     * One item renderer serves every bar, so every item reports its taps to the same listener.
     */
    private val itemRenderer = ActionBarItemRenderer(listener)

    private class BarViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BarViewHolder(row)
    }

    override fun bindView(item: ActionItemsBarData, holder: RecyclerView.ViewHolder) {
        val row = (holder as BarViewHolder).row
        // Cleared first because holders are reused; without this, a rebound row would keep the
        // previous bar's items next to the new ones. A null item list leaves the row empty.
        row.removeAllViews()
        item.actionItemsData?.forEach { barItem ->
            val itemHolder = itemRenderer.createViewHolder(row)
            itemRenderer.bindView(barItem, itemHolder)
            // Zero width with weight 1 splits the width evenly: with three items, each gets a
            // third of the row.
            row.addView(itemHolder.itemView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
