package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The holder of an action row of the bookmark collection sheet; a tap goes to [interaction]. */
class BookmarkCollectionViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** Told when a row's action is tapped. */
    interface Interaction {
        fun onCollectionActionClicked(actionItemData: ActionItemData)
    }
}
