/*
 * Retry click handler: records a NO_CONTENT_VIEW_RETRY_CLICKED tracking event with the
 * ORP_SCREEN_FAILURE failure type, then refreshes the page.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.view.View
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener

class RetryClickListener(val viewModel: MenuFragmentViewModelImpl) : ClickableListener {
    override fun onClick(view: View?) {
        val type = SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE
        val GoldPlanTrackingEvent = TableEventTracker.GoldPlanTrackingEvent()
        GoldPlanTrackingEvent.eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
        GoldPlanTrackingEvent.failureType = type.name
        Jumbo.recordEvent(GoldPlanTrackingEvent.build())
    // Runs after recordEvent, so the click is tracked before the refresh starts; null passes no
    // MenuRefreshPageData.
    viewModel.refreshPage(null)
    }
}
