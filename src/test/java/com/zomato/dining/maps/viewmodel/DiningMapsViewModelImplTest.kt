/*
 * Drives the dining map view model against a real repository and fetcher backed by a stub server.
 * A fake Screen stands in for the map view: it hands out a fixed camera request, tracks whether
 * the loader is shown and records every bottom card the model opens. The tests check the markers,
 * results, header and points of interest that a load produces, and the reload after a filter pill
 * is tapped.
 */
package com.zomato.dining.maps.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.dining.maps.data.DiningRequestObject
import com.zomato.dining.maps.network.DiningMapsFetcher
import com.zomato.dining.maps.network.DiningMapsRepoImpl
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AnimateMapToZoomLevelData
import com.zomato.ui.lib.data.action.OpenBottomCardMapsData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiningMapsViewModelImplTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own server and stop ends
     * it.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    /** The screen: the camera over Bengaluru, centred on Indiranagar. */
    private class Screen : DiningMapsViewModelImpl.Interaction {
        val opened = mutableListOf<ActionItemData?>()
        var loaderShown = false
        /**
         * Ignores its arguments and always returns zoom 14, the same bounds and the same centre,
         * so every load asks for one area.
         */
        override fun getRequestObject(latLng: LatLng?, isUserUpdate: Boolean) =
            DiningRequestObject(14f, LatLngBounds(LatLng(12.9, 77.6), LatLng(13.0, 77.7)), 12.9784, 77.6408)
        override fun showLoader() { loaderShown = true }
        override fun hideLoader() { loaderShown = false }
        override fun animateMapToZoomLevel(data: AnimateMapToZoomLevelData?) {}
        /**
         * Records each card action so a test can check that exactly one was opened.
         */
        override fun openBottomCardMaps(actionItemData: ActionItemData?) { opened += actionItemData }
        override fun handleTriggerAnimation(actionData: ActionItemData?) {}
        override fun retainFilterRailAndRefresh() {}
    }

    @Test
    fun theMapShowsTheRestaurantsInViewAndAMarkerTapOpensItsCard() {
        val screen = Screen()
        val vm = DiningMapsViewModelImpl(DiningMapsRepoImpl(null, DiningMapsFetcher()), screen) { null }
        vm.load()
        // The loader is already shown when load returns, before any response.
        assertTrue(screen.loaderShown)
        waitFor { vm.markerDataList.value != null }

        // Markers keep the order in which the server lists them.
        assertEquals(listOf("res_18401", "res_18402"), vm.markerDataList.value!!.map { it?.identifier })
        assertEquals(listOf("Toit · 4.5", "Truffles · 4.4"),
            vm.resultsLD.value!!.results!!.map { (it?.data as SnippetHeaderType4DataV2).title?.text })
        assertEquals("Restaurants near Indiranagar", vm.headerData.value?.title?.text)
        assertEquals(setOf("place_401", "place_402"), vm.expandedPoiData.value?.keys)
        // The loader is hidden again once the response is applied.
        assertEquals(false, screen.loaderShown)
        assertEquals(false, vm.blockerData.value)

        // Runs the second marker's own click action, which must reach openBottomCardMaps.
        vm.handleMapClickActions(vm.markerDataList.value!![1]?.clickAction, null)
        assertEquals("res_18402", (screen.opened.single()?.actionData as OpenBottomCardMapsData).identifier)
    }

    @Test
    fun aTappedFilterPillReloadsTheMapWithTheFilter() {
        val vm = DiningMapsViewModelImpl(DiningMapsRepoImpl(null, DiningMapsFetcher()), Screen()) { null }
        val pill = FilterObject.FilterItem(key = "rating_4_5")
        // The pill is tapped before any load, and the tap alone triggers the request.
        vm.onPillClicked(PillRenderer.PillData(pill))
        waitFor { vm.markerDataList.value != null }

        // The tap marks the passed filter item itself as applied.
        assertTrue(pill.isApplied)
        assertEquals(true, vm.pillsDataProvider.value)
        // With the filter, only one of the two unfiltered markers remains.
        assertEquals(listOf("res_18401"), vm.markerDataList.value!!.map { it?.identifier })
    }
}
