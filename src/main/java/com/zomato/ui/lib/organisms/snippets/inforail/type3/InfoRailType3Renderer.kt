/*
 * Renders each InfoRailType3 item in a RecyclerView as one full-width text row showing its title.
 * A tap reports the item's click action and the item itself to an optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws [InfoRailType3] rows (their title); taps go to [interaction]. */
class InfoRailType3Renderer(val interaction: Interaction?) :
    ViewRenderer<InfoRailType3, RecyclerView.ViewHolder>(InfoRailType3::class.java) {

    interface Interaction {
        fun onInfoRailType3Clicked(clickAction: ActionItemData?, data: InfoRailType3)
    }

    /**
     * The row is a bare ZTextView with no wrapper, which bindView relies on when it casts itemView
     * back to ZTextView.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: InfoRailType3, holder: RecyclerView.ViewHolder) {
        AtomicViewUtils.setTextData(holder.itemView as ZTextView, item.titleData)
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows; with a null interaction a tap does nothing.
        holder.itemView.setOnClickListener { interaction?.onInfoRailType3Clicked(item.clickAction, item) }
    }
}
