/*
 * Declares a row holder that carries an optional listener and the callback interface that listener
 * implements.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row whose tap goes to [listener]. */
class ClickableItemViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        /**
         * The tapped row's data may be null.
         */
        fun onItemClicked(data: UniversalRvData?)
    }
}
