package com.application.zomato.pro.membership.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One update of the membership page: each flag says which part it changes (the overlay, the whole
 * list, or single rows by index).
 */
class ProMembershipPageData(
    val shouldUpdateOverlay: Boolean = false,
    val overlayData: NitroOverlayData? = null,
    val shouldUpdateItems: Boolean = false,
    val items: List<UniversalRvData> = emptyList(),
    val shouldUpdatePayloads: Boolean = false,
    val payloadUpdates: List<Pair<Int, UniversalRvData>> = emptyList()
)
