/*
 * Draws footer rows as plain views with no holder logic: the height is fixed once at creation, and
 * only the background colour changes on each bind.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws a [FooterData] row: a band of loose spacing in its background colour. */
class FooterVR : ViewRenderer<FooterData, RecyclerView.ViewHolder>(FooterData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context).apply {
            // The width fills the list, and the height is the loose spacing, read once for each
            // created view.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
            )
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: FooterData, holder: RecyclerView.ViewHolder) {
        // A colour that cannot be read falls back to 0, which is fully transparent, so a recycled
        // footer never keeps an earlier row's colour.
        holder.itemView.setBackgroundColor(AtomicViewUtils.getColorFromData(holder.itemView.context, item.background) ?: 0)
    }
}
