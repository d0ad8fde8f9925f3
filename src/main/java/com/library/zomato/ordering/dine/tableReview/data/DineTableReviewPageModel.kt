package com.library.zomato.ordering.dine.tableReview.data

import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * One state of the table review page: the overlay, the tabs and the bottom action strip are redrawn
 * only when their update flag is set; [tabRvPayloads] (tab index to position/payload pairs) are applied
 * on every emission until [tabRvPayloadsConsumed].
 */
class DineTableReviewPageModel(
    val updateNitroOverlay: Boolean = false,
    val nitroOverlayData: NitroOverlayData = NitroOverlayData(),
    val updateTabDataList: Boolean = false,
    val tabDataList: List<DineTableReviewTabData> = emptyList(),
    val updateActionStrip: Boolean = false,
    val actionStripData: ZDineGradientBannerData? = null,
    tabRvPayloads: Map<Int, List<Pair<Int, Any>>> = emptyMap()
) {
    var tabRvPayloads: Map<Int, List<Pair<Int, Any>>> = tabRvPayloads
        private set

    fun tabRvPayloadsConsumed() {
        tabRvPayloads = emptyMap()
    }
}
