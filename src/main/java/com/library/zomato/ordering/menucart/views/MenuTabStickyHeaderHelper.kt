package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The sticky header of a menu tab's list: the header row shown over the list ([headerView] with
 * its [headerData]) and the positions and views of the rows that stick, kept until the data changes.
 */
class MenuTabStickyHeaderHelper : RecyclerView.ItemDecoration() {
    var headerView: View? = null
    var headerData: Any? = null
    var mStickyHeaderPositions: MutableList<Int>? = null
    var mStickyHeaderViews: MutableMap<Int, View>? = null

    /** Puts the helper on [recyclerView], once. */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
        recyclerView.addItemDecoration(this)
    }
}
