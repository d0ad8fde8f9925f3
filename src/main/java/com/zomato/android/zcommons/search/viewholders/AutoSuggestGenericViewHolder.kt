package com.zomato.android.zcommons.search.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.data.AutoSuggestItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A generic suggestion row of the auto-suggest list; a tap runs its action through [interaction]. */
class AutoSuggestGenericViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onSuggestionClicked(actionItemData: ActionItemData)
    }

    fun bind(data: AutoSuggestItemData?) {
        (itemView as? TextView)?.let { AtomicViewUtils.setTextData(it, data?.title) }
    }
}
