package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.ordering.analytics.AnalyticsTracker

/** The search filter sheet's actions, recorded with the sheet's trigger source. */
object FilterV14Tracker {

    enum class FilterAction { Apply, ClearAll }

    @JvmStatic
    fun trackFilterAction(action: FilterAction, triggerSource: String?) =
        AnalyticsTracker.trackEvent(FILTER_ACTION_EVENT, action.name, triggerSource)

    const val FILTER_ACTION_EVENT = "SearchFilterAction"
}
