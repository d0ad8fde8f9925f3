package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

/** Spaces the filter rail of [holder] (the sticky filter header): a gap before every filter but the first. */
class ViewHolderOwner(val holder: RecyclerView.ViewHolder) : RecyclerView.ItemDecoration() {

    private val spacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacing
    }
}
