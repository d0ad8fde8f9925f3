/*
 * Sets the bottom spacing of filter search rows in a list backed by UniversalAdapter. Such a row
 * at position 0 gets the sushi_spacing_extra dimension, and one at any later position gets none.
 * Rows of other types, and lists with another adapter, keep the base offsets.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class MenuFilterSearchItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        val adapter = (parent.adapter as? UniversalAdapter) ?: return
        val data = adapter.getItem(pos)
        if (data is MenuFilterSearchData) {
            if (pos == 0) {
                outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            } else {
                outRect.bottom = 0
            }
        }
    }

}
