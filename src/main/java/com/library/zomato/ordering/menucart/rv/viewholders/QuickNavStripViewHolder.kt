package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The menu's strip of quick links; a tap on a section goes to [listener] with its action. */
class QuickNavStripViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    var data: BaseQuickNavStripData? = null

    interface Listener {
        fun onQuickNavSectionClicked(actionData: ActionItemData?)
    }
}
