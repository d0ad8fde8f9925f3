/*
 * Holds one suggestion row and keeps the data it was last bound with, so that code handling a tap
 * can read it. bind stores the data before drawing its title, and it draws only when the row view
 * is a TextView.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.data.AutoSuggestItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A suggestion row of the auto-suggest list; a tap searches for it through [listener]. */
class AutoSuggestViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onSuggestionClicked(query: String, secondaryClickActions: List<ActionItemData>?, postbackParams: String?)
    }

    /**
     * Null until the first bind, and null again after a bind with null.
     */
    var data: AutoSuggestItemData? = null
        private set

    fun bind(data: AutoSuggestItemData?) {
        this.data = data
        (itemView as? TextView)?.let { AtomicViewUtils.setTextData(it, data?.title) }
    }
}
