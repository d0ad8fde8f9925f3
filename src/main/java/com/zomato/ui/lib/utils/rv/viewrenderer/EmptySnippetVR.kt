/*
 * Renders spacer rows: each holder is a bare full-width View, and binding sets its height from the
 * item's top spacing and paints its background, so one recycled view type serves every spacer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

/** Draws an [EmptySnippetData] row: a blank band [EmptySnippetData.spacingTop] px high in its background colour. */
class EmptySnippetVR : ViewRenderer<EmptySnippetData, RecyclerView.ViewHolder>(EmptySnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context).apply {
            // Height starts at 0, so an unbound view takes no space until bindView sets it.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: EmptySnippetData, holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        // A null spacingTop gives height 0, and a missing colour falls back to 0, which is
        // transparent.
        view.layoutParams = view.layoutParams.apply { height = item.spacingTop ?: 0 }
        view.setBackgroundColor(AtomicViewUtils.getColorFromData(view.context, item.background) ?: 0)
    }
}
