package com.zomato.android.zcommons.search.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The recommended (recent) searches header of the auto-suggest list; its clear tap goes to the
 * search page, its [interaction].
 */
class RecommendedSearchViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The search page the recommended searches belong to. */
    interface Interaction

    fun bind(title: TextData?) {
        (itemView as? TextView)?.let { AtomicViewUtils.setTextData(it, title) }
    }
}
