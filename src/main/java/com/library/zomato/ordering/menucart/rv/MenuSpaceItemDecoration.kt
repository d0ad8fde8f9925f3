package com.library.zomato.ordering.menucart.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

/** Leaves room above the first row of the menu's list when [hasMenuSpace] (a row sits above the filters). */
class MenuSpaceItemDecoration(private val hasMenuSpace: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasMenuSpace && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
    }
}
