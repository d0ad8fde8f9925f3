package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A snippet row of the menu; a tap hands its position and [data] to [listener]. */
class MenuSnippetItemVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var data: UniversalRvData? = null

    interface Listener {
        fun onItemClicked(position: Int, data: UniversalRvData?)
    }
}
