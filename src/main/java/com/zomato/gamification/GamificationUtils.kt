package com.zomato.gamification

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** Helpers of the game pages. */
object GamificationUtils {

    /** The page overlay: a loader while [isLoading], otherwise none. */
    @JvmStatic
    fun createOverlayData(isLoading: Boolean): NitroOverlayData =
        if (isLoading) DineUtils.getLoadingOverlayData() else DineUtils.getDefaultOverlayData()
}
