/*
 * Handles retry on the filters failure overlay. It reports a screen failure through the dining
 * communicator when one is set, then asks the view model to reload initial data for the FILTERS
 * request type.
 */
package com.zomato.dining.search.view

import androidx.camera.core.impl.utils.DiningCommunicatorHolder

import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.dining.utils.DINING_SCREEN_FAILURE_TYPE

class FiltersRetryOverlayListener(private val fragment: DiningSearchV14Fragment) : BaseNitroOverlay.OverlayListener {
    override fun onRetryClicked(data: NitroOverlayData) {
        with(fragment) {
            DiningCommunicatorHolder.communicator?.let {
                // Falls back to the home-search failure type when the init model, its tracking
                // data or its failure type is null.
                val failureType = initModel?.searchPageTrackingData?.screenFailureType
                    ?: DINING_SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE
                it.trackScreenFailure(
                    failureType.name
                )
            }
            searchViewModel.getInitialData(RequestType.FILTERS)
        }
    }
}
