/*
 * Dismisses the schedule selector first. It then logs a page_dismiss event only when the view
 * model exists and its scheduling response data is a TrackableItem; otherwise the sheet is
 * dismissed without tracking.
 */
package com.library.zomato.ordering.orderscheduling

import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackableItem

/*
* Dismisses the fragment and tracks the page dismiss event
* */
class DismissTrackingLambda(private val fragment: OrderScheduleSelectorFragment) : () -> Unit {

    override fun invoke() {
        fragment.dismiss()
        val data =
            fragment.viewModel?.getSchedulingTimeResponseData() as? TrackableItem
        data?.let {
            TrackingProvider.TrackingHelper.trackEvent(
                UiKitTracker.tracker, it, "page_dismiss"
            )
        }
    }
}
