/*
 * Checks how the grid layout manager sizes each position's span. For each position it asks the
 * item provider for the item. An item with a span config gets its share of the manager's span
 * count, while any other item, or a config of zero, gets the whole row.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpanLayoutConfigGridLayoutManagerTest {

    private class Card(count: Int) : SpanLayoutProvider {
        override val spanLayoutConfig = SpanLayoutConfig(spanCount = count)
    }

    @Test
    fun aRowTakesItsShareOfTheWidthAndOtherRowsTheWholeOfIt() {
        val items = listOf(Card(3), Card(2), "header", Card(0))
        val manager = SpanLayoutConfigGridLayoutManager(
            Robolectric.buildActivity(Activity::class.java).setup().get(),
            itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemPositionProvider {
                override fun getItemAtPosition(position: Int): Any? = items.getOrNull(position)
            },
        )
        val total = manager.spanCount
        // With a total of T spans, Card(3) expects T/3 and Card(2) expects T/2, while the plain
        // string and Card(0) both expect the full T, so a zero count gives a whole row instead of
        // a division.
        assertEquals(listOf(total / 3, total / 2, total, total), items.indices.map { manager.spanSizeLookup.getSpanSize(it) })
    }
}
