/*
 * Tests two helpers for the quick-delivery feed's promise-time header. PromiseTimeWidgetUpdater is
 * built from a WidgetModel of BType144Data and, when it consumes a UniversalAdapter, rewrites the
 * header's title and subtitle in place. HostAwareStickyHelper picks which items of a list stick to
 * the top, keyed by list position. It returns an altered copy of the header, with the top offset
 * read from its lambda on each call.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.daldelia.quickdelivery.ui.widgets.BType144Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromiseTimeFeedUtilsTest {

    /**
     * One shared ColorData is used so that the colour assertions compare against a known value.
     */
    private val red = ColorData(type = "red")

    @Test
    fun theWidgetRetitlesThePromiseTimeHeaderKeepingWhatItLeavesOut() {
        val header = ImageTextSnippetDataTypePromiseTime(
            titleData = TextData("Delivery in 20 minutes", color = ColorData(type = "black")),
            subtitleData = TextData("Home", color = red)
        )
        val other = HorizontalRvData()
        // The header sits at index 1 behind an unrelated row, so the updater has to look past the
        // first item.
        val adapter = UniversalAdapter(ArrayList()).apply { setData(listOf<UniversalRvData>(other, header)) }

        PromiseTimeWidgetUpdater(WidgetModel(BType144Data("Delivery in 9 minutes", red, "Office"))).consume(adapter)

        // The adapter keeps the same header object at the same index; its fields are changed
        // rather than the item being replaced.
        assertSame(header, adapter.items[1])
        assertEquals("Delivery in 9 minutes", header.titleData?.text)
        assertEquals(red, header.titleData?.color)
        assertEquals("Office", header.subtitleData?.text)
        assertEquals(red, header.subtitleData?.color)

        // This BType144Data carries only a title, so the checks below show what the update leaves
        // alone.
        PromiseTimeWidgetUpdater(WidgetModel(BType144Data("Delivery in 5 minutes"))).consume(adapter)
        assertEquals("Delivery in 5 minutes", header.titleData?.text)
        assertEquals("a widget without a colour keeps the header's", red, header.titleData?.color)
    }

    @Test
    fun onlyThePromiseTimeHeaderSticksInThisAppAndWithoutItsShadow() {
        val header = ImageTextSnippetDataTypePromiseTime(titleData = TextData("Delivery in 9 minutes"), backgroundColor = red, showShadowHeader = true)
        var offset = 40
        // The offset is read through the lambda, so a later change to offset affects later calls.
        val helper = HostAwareStickyHelper { offset }

        val sticky = helper.getStickyItems(arrayListOf(QdSearchBarData(), HorizontalRvData(), header))

        // Only index 2, the header, is returned; the search bar and the horizontal list do not
        // stick.
        assertEquals(setOf(2), sticky.keys)
        val copy = sticky[2] as ImageTextSnippetDataTypePromiseTime
        assertEquals(header.titleData, copy.titleData)
        assertEquals(red, copy.backgroundColor)
        // The copy has its shadow turned off even though the header passed in had showShadowHeader
        // = true.
        assertEquals(false, copy.showShadowHeader)
        assertEquals(40, copy.topOffset)
        offset = 64
        // After offset changes to 64, a new call with a one-item list returns the header at key 0
        // with the new offset.
        assertEquals(64, (helper.getStickyItems(arrayListOf(header))[0] as ImageTextSnippetDataTypePromiseTime).topOffset)
    }
}
