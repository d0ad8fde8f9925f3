package com.library.zomato.ordering.menucart.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A menu or cart section header with a right button; the [listener] hears the button's action. */
class MenuCartButtonHeader(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** Hears the header's right button tapped, with the button's action. */
    interface Listener {
        fun onRightButtonClicked(clickAction: ActionItemData?)
    }
}
