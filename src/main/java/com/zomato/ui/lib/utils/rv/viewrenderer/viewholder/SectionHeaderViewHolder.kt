/*
 * Adds a ZButton to the end of the given LinearLayout when the holder is built, and fills that
 * button on each bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/** A section header row: its bottom button, whose tap goes to [listener]. */
class SectionHeaderViewHolder(itemView: LinearLayout, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onBottomButtonClicked(data: SectionHeaderVR.Data)
    }

    private val bottomButton = ZButton(itemView.context).also { itemView.addView(it) }

    fun bind(data: SectionHeaderVR.Data) {
        bottomButton.setButtonData(data.bottomButton)
        // The click listener is replaced on each bind, so a tap reports the row bound last, not
        // the first row this holder showed.
        bottomButton.setOnClickListener { listener?.onBottomButtonClicked(data) }
    }
}
