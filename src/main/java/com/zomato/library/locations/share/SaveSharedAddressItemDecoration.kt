package com.zomato.library.locations.share

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/**
 * Spacing of the shared-address list: every row gets the base spacing below it and page-side
 * spacing on both sides.
 */
class SaveSharedAddressItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val resources = view.resources
        val side = resources.getDimensionPixelOffset(R.dimen.location_page_side_spacing)
        outRect.left = side
        outRect.right = side
        outRect.bottom = resources.getDimensionPixelOffset(R.dimen.location_item_spacing)
    }
}
