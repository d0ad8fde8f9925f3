package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.zomato.ui.atomiclib.data.TagData
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.library.zomato.ordering.uikit.UiKitTracker

/** The search pages' taps: each carries the search's trigger source. */
object SearchTrackingHelper {

    const val KEY_TRIGGER_SOURCE = "trigger_source"

    /** A tap on a suggestion whose tracking data is [trackingData]. */
    @JvmStatic
    fun track(triggerSource: String?, trackingData: Any?) =
        UiKitTracker.trackClick(trackingData, "tap", mapOf(KEY_TRIGGER_SOURCE to triggerSource))

    /** A tap on a list's tag (e.g. "scroll to top"), with the page's [extras]. */
    @JvmStatic
    fun trackTagClick(tagData: TagData, triggerSource: String?, extras: Map<String, String>?) =
        UiKitTracker.trackTagData(tagData, "tap", extras.orEmpty() + (KEY_TRIGGER_SOURCE to triggerSource))

    @JvmStatic
    fun trackClearRecentSearches(triggerSource: String?) =
        AnalyticsTracker.trackEvent(CLEAR_RECENT_SEARCHES_EVENT, triggerSource)

    const val CLEAR_RECENT_SEARCHES_EVENT = "SearchRecentSearchesCleared"

    /** A tap on a tag of the results list ([adapter] shown in [recyclerView]); tracked like any tag tap. */
    @JvmStatic
    fun trackTagClick(tagData: TagData, adapter: UniversalAdapter?, recyclerView: RecyclerView?) =
        trackTagClick(tagData, null as String?, null)
}
