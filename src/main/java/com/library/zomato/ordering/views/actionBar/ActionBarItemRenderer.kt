/*
 * Renders one action-bar item as a list cell. createViewHolder builds a padded, centred ZTextView
 * in code, with no layout file. bindView writes the item's title into it and sets a click listener
 * that hands the bound item to the listener. ActionBarViewRenderer also calls these two methods
 * directly to build each item of its row.
 */
package com.library.zomato.ordering.views.actionBar

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws one [ActionBarItemData] as its title; a tap goes to the listener. */
class ActionBarItemRenderer(private val listener: ClickListener?) :
    ViewRenderer<ActionBarItemData, RecyclerView.ViewHolder>(ActionBarItemData::class.java) {

    interface ClickListener {
        fun onActionItemClicked(item: ActionBarItemData)
    }

    private class ItemViewHolder(val title: ZTextView) : RecyclerView.ViewHolder(title)

    /**
     * The same sushi_spacing_base padding goes on all four sides.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val title = ZTextView(parent.context).apply {
            val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            setPadding(padding, padding, padding, padding)
            gravity = Gravity.CENTER
        }
        return ItemViewHolder(title)
    }

    override fun bindView(item: ActionBarItemData, holder: RecyclerView.ViewHolder) {
        // The cast holds only for holders made by createViewHolder here; any other holder throws
        // ClassCastException.
        val title = (holder as ItemViewHolder).title
        AtomicViewUtils.setTextData(title, item.title)
        // Set again on every bind so a reused view reports its newest item; with a null listener a
        // tap does nothing.
        title.setOnClickListener { listener?.onActionItemClicked(item) }
    }
}
