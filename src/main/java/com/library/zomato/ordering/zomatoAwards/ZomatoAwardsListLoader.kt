package com.library.zomato.ordering.zomatoAwards

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Shows the shimmer row of a loading section in the awards' list ([adapter]). */
class ZomatoAwardsListLoader(private val adapter: UniversalAdapter) {
    fun showLoaderAt(position: Int) {
        val overlayData = NitroOverlayData()
        overlayData.setOverlayType(3)
        overlayData.setSizeType(3)
        adapter.addItem(position, ShimmerCardData(overlayData))
    }
}
