package com.library.zomato.ordering.dine.history.orderDetails.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One state of a past dine-in order's page: each part is redrawn only when its update flag is set;
 * [rvPayloads] (position to payload) are applied on every emission until [rvPayloadsConsumed].
 */
class DineHistoryPageModel(
    val updatePageHeader: Boolean = false,
    val pageHeaderData: ZTextData? = null,
    val updateNitroOverlay: Boolean = false,
    val nitroOverlayData: NitroOverlayData = NitroOverlayData(),
    val updateRvItems: Boolean = false,
    val rvItems: List<UniversalRvData> = emptyList(),
    rvPayloads: List<Pair<Int, Any>> = emptyList()
) {
    var rvPayloads: List<Pair<Int, Any>> = rvPayloads
        private set

    fun rvPayloadsConsumed() {
        rvPayloads = emptyList()
    }
}
