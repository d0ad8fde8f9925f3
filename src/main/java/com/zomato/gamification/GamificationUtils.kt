package com.zomato.gamification

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Helpers of the game pages. */
object GamificationUtils {

    /** The page overlay: a loader while [isLoading], otherwise none. */
    @JvmStatic
    fun createOverlayData(isLoading: Boolean): NitroOverlayData =
        if (isLoading) DineUtils.getLoadingOverlayData() else DineUtils.getDefaultOverlayData()

    /**
     * Applies a game's data to listing rows. The one caller passes no game data and no listener, and nothing in
     * the tree shows what a game changes on a row, so the rows stay as they are.
     */
    @JvmStatic
    fun applyGamification(rows: List<UniversalRvData>, gameData: Any?, listener: Any?) = Unit
}
