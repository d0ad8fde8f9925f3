package com.library.zomato.ordering.dine.checkoutCart.data

import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One state of the dine-in checkout cart page: each part ([pageHeaderData], [nitroOverlayData], [rvItems])
 * is redrawn only when its update flag is set; [rvPayloads] (position to payload) are applied on every
 * emission until [rvDataPayloadConsumed].
 */
class DineCheckoutCartPageModel(
    val updatePageHeader: Boolean = false,
    val pageHeaderData: ZDineCheckoutPayOptHeaderData? = null,
    val updateNitroOverlay: Boolean = false,
    val nitroOverlayData: NitroOverlayData = NitroOverlayData(),
    val updateRvItems: Boolean = false,
    val rvItems: List<UniversalRvData> = emptyList(),
    rvPayloads: List<Pair<Int, Any>> = emptyList()
) {
    var rvPayloads: List<Pair<Int, Any>> = rvPayloads
        private set

    fun rvDataPayloadConsumed() {
        rvPayloads = emptyList()
    }
}
