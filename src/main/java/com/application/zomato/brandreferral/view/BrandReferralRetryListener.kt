/*
 * Retry listener for the overlay that asks the activity's view model to fetch its data again, and
 * does nothing while that view model is null.
 */
package com.application.zomato.brandreferral.view

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

class BrandReferralRetryListener(val activity: BrandReferralActivity): BaseNitroOverlay.OverlayListener {
    override fun onRetryClicked(overlayData: NitroOverlayData?) {
        activity.viewModel?.fetchData()
    }
}
