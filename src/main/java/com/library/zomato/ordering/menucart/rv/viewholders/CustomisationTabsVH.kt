package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData

/**
 * A tab of the customisation page's tab strip: a tap on it tells the [listener] which tab was chosen.
 */
class CustomisationTabsVH(itemView: View, private val listener: TabClickListener?) : RecyclerView.ViewHolder(itemView) {

    /** Binds the tab [data]; a tap hands it to the listener. */
    fun bind(data: MenuCustomisationTabRvData?) {
        itemView.setOnClickListener { listener?.onTabClicked(data) }
    }

    /** Hears taps on the strip's tabs. */
    interface TabClickListener {
        fun onTabClicked(data: MenuCustomisationTabRvData?)
    }
}
