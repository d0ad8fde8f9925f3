/*
 * Builds NitroOverlayData for a loading, empty or network-error overlay, with createRetryOverlay
 * as a shortcut for the error case.
 */
package com.application.zomato.pro.common.utils

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.utils.NetworkUtils

object ProOverlayUtils {

    fun createOverlay(isLoading: Boolean = false, isEmpty: Boolean = false, isNcvError: Boolean = false, retryClickHandler: (() -> Unit) = {}): NitroOverlayData {
        val overlayData = NitroOverlayData()
        // Only the first true flag applies, in the order loading, empty, error; with all flags
        // false the overlay keeps its default fields.
        when {
            isLoading -> {
                overlayData.overlayType = 2
                overlayData.progressBarType = 1
                overlayData.sizeType = 1
            }
            isEmpty -> {
                overlayData.overlayType = 0
            }
            isNcvError -> {
                overlayData.overlayType = 1
                overlayData.sizeType = 1
                // ncvType is chosen from the current NetworkUtils.isNetworkAvailable() result, read once at
                // creation time.
                overlayData.ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                // Kind 0 makes ActionDispatcher invoke retryClickHandler on click; the default
                // handler does nothing.
                overlayData.ncvRefreshClickListener = ActionDispatcher(retryClickHandler, 0);
            }
        }
        return overlayData
    }

    fun createRetryOverlay(retryClickHandler: (() -> Unit)): NitroOverlayData {
        return createOverlay(isNcvError = true, retryClickHandler = retryClickHandler)
    }
}
