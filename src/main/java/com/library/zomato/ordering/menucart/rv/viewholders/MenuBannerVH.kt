package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A banner row of the menu; a tap hands its [data] to [listener]. */
class MenuBannerVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var data: UniversalRvData? = null

    interface Listener {
        fun onBannerClicked(data: UniversalRvData?)
    }
}
