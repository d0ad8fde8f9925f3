package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The previous-orders rail of the menu: its items, as many as the rail's limit lets through. */
class PreviousOrderRailViewHolder(
    itemView: View,
    private val railAdapter: UniversalAdapter?
) : RecyclerView.ViewHolder(itemView) {

    var data: PreviousOrderRailRVData? = null
        private set

    fun bindData(data: PreviousOrderRailRVData?) {
        this.data = data
        railAdapter?.setItems(data?.getVisibleItems().orEmpty())
    }
}
