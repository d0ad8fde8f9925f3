package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuSearchExploreData

/** An explore row of the menu search ([data]); a tap goes to [listener]. */
class MenuSearchExploreItemVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onMenuSearchExploreItemClicked(data: MenuSearchExploreData?)
    }

    var data: MenuSearchExploreData? = null
}
