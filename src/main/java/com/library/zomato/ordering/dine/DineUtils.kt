package com.library.zomato.ordering.dine

import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The overlay states the dine pages (and the pages that share their look) put over their content. */
object DineUtils {

    /** A loader over the whole page. */
    @JvmStatic
    fun getLoadingOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER
        sizeType = 1
    }

    /** No overlay: the page shows. */
    @JvmStatic
    fun getDefaultOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_NONE
        sizeType = 1
    }

    /** The overlay hidden; same as [getDefaultOverlayData]. */
    @JvmStatic
    fun getGoneOverlayData(): NitroOverlayData = getDefaultOverlayData()

    /** The error view over the whole page; its retry button runs [onRetry]. */
    @JvmStatic
    fun getErrorOverlayData(onRetry: () -> Unit): NitroOverlayData = NitroOverlayData().apply {
        overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
        sizeType = 1
        ncvType = NoContentViewData.TYPE_ERROR
        ncvRefreshClickListener = ClickableListener { onRetry() }
    }

    /** Applies each (position, payload) of [payloads] to [adapter]; a position outside the list is skipped. */
    @JvmStatic
    fun applyPayloads(adapter: UniversalAdapter?, payloads: List<Pair<Int, Any>>?) {
        if (adapter == null || payloads == null) return
        for ((position, payload) in payloads) {
            if (position in 0 until adapter.itemCount) adapter.notifyItemChanged(position, payload)
        }
    }

    /** Same as [applyPayloads]. */
    @JvmStatic
    fun applyRvPayloads(adapter: UniversalAdapter?, payloads: List<Pair<Int, Any>>?) = applyPayloads(adapter, payloads)

    /** Same as [applyPayloads]. */
    @JvmStatic
    fun tryPerformPayloads(adapter: UniversalAdapter?, payloads: List<Pair<Int, Any>>?) = applyPayloads(adapter, payloads)
}
