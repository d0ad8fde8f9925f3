/*
 * Tests UiKitTracker through its replaceable eventSink, which here records the table name and
 * event type of each event sent. Tracking an impression twice on one item sends one event per
 * tracking entry only once, while taps send every time. An item with click tracking disabled sends
 * nothing, and so does an object that is not tracking data. reset clears the sink because it is a
 * shared object field.
 */
package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class UiKitTrackerTest {

    private val sent = mutableListOf<Pair<String?, String>>()

    /**
     * Builds an item with one TrackingData entry per table name given.
     */
    private fun item(vararg tables: String) = BaseTrackingData().apply {
        trackingDataList = tables.map { TrackingData(tableName = it) }
    }

    @After
    fun reset() {
        UiKitTracker.eventSink = null
    }

    @Test
    fun impressionsGoOutOncePerItemAndTapsObeyTheItemsSwitch() {
        UiKitTracker.eventSink = { data, type, _ -> sent += data.tableName to type }
        val card = item("a", "b")

        UiKitTracker.trackEvent(card, "impression", null, null, null)
        // The repeated impression on the same card adds nothing.
        UiKitTracker.trackEvent(card, "impression", null, null, null)
        UiKitTracker.trackClick(card, "tap", null, null, null)
        assertEquals(listOf("a" to "impression", "b" to "impression", "a" to "tap", "b" to "tap"), sent)

        sent.clear()
        UiKitTracker.trackButton(item("c").apply { shouldDisableClickTracking = true }, "tap", null, null, null)
        // A String is not tracking data, so nothing is sent.
        UiKitTracker.trackEvent("not trackable", "tap", null, null, null)
        assertEquals(emptyList<Pair<String?, String>>(), sent)
    }
}
