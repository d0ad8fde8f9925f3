package com.library.zomato.ordering.dine.history.timeline.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One update of the dine-in order timeline page; each part is applied only when its update flag is set.
 */
data class DineTimelinePageModel(
    val updateNitroOverlayData: Boolean = false,
    val nitroOverlayData: NitroOverlayData? = null,
    val updateRvItems: Boolean = false,
    val rvItems: List<UniversalRvData> = emptyList(),
    val updatePageHeader: Boolean = false,
    val headerData: ZTextData? = null,
    val updateRequestType: Boolean = false,
    val requestType: String? = null,
    val updateLoadMoreRequestStatus: Boolean = false,
    val loadMoreRequestState: UniversalAdapter.LoadMoreRequestState? = null
)
