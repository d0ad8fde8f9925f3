package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.events.core.CoreAnalyticsEvent
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySourceTracker
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel

/** Screen events of the kit's pages. */
object ScreenAnalytics {
    const val SCREEN_VISIT = "screen_visit"

    /** Sends one visit of the page: its meta, its page id, the entry it came from and the entry source. */
    @JvmStatic
    fun trackScreenVisit(model: PageAttributesModel) {
        val properties = LinkedHashMap<String, Any?>(model.pageMeta)
        properties["page_id"] = model.pageId
        properties["page_entry_name"] = model.pageEntryName
        properties["entry_source"] = EntrySourceTracker.resolveEntrySource()
        AnalyticsManager.track(CoreAnalyticsEvent(SCREEN_VISIT, properties))
    }
}
