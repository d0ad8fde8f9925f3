package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/**
 * A row with an action at its end: a tap on [rightActionView] goes to [interaction] with the
 * bound row (through [MultiTypeClickListener] type 12).
 */
class RightActionViewHolder(
    itemView: View,
    rightActionView: View,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {

    /** What a page does when a row's right action is tapped. */
    interface Interaction {
        fun onRightActionClicked(data: UniversalRvData?)
    }

    /** The bound row, null before the first [bind]. */
    var currentData: UniversalRvData? = null
        private set

    init {
        rightActionView.setOnClickListener(MultiTypeClickListener(this, 12))
    }

    fun bind(data: UniversalRvData?) {
        currentData = data
    }
}
