/*
 * Lets the span-configured grid layout manager look up the item at a position through the
 * fragment's adapter, giving null while no adapter is set.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ReviewItemProvider(val fragment: WriteReviewFragment) :
    SpanLayoutConfigGridLayoutManager.ItemPositionProvider {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position) as UniversalRvData?
    }

}
