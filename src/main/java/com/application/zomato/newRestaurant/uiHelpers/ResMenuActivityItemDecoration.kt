package com.application.zomato.newRestaurant.uiHelpers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.ResourceUtils
import com.application.zomato.R

/**
 * Spacing below the last of the menu page's header snippets, so the list does not end flush
 * against the menu below it.
 */
class ResMenuActivityItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position != RecyclerView.NO_POSITION && position == count - 1) {
            outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
    }
}
