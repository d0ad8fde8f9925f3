/*
 * Renders separator rows: each holder is a full-width frame wrapping one ZSeparator, and binding
 * insets that line by setting the frame's left and right padding from the item.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws [SeparatorItemData] rows: a line inset by the row's side padding (the base spacing when it has none). */
class SeparatorVR : ViewRenderer<SeparatorItemData, RecyclerView.ViewHolder>(SeparatorItemData::class.java) {

    private class SeparatorViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ZSeparator(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return SeparatorViewHolder(container)
    }

    override fun bindView(item: SeparatorItemData, holder: RecyclerView.ViewHolder) {
        // The cast relies on createViewHolder always returning a SeparatorViewHolder.
        val container = (holder as SeparatorViewHolder).container
        // Null falls back to the base spacing, but 0 is kept, drawing edge to edge; padding is
        // reset on every bind, so a recycled holder drops its old inset.
        val padding = item.sidePadding ?: container.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        container.setPadding(padding, 0, padding, 0)
    }
}
