/*
 * Runs HomeViewModel over a real HomeRepo whose Retrofit service points at a stub server, and
 * checks how the search header follows the tabbed home answer for two locations. Each setLocation
 * call starts a request. The test then turns the main looper until tabsResource settles, and reads
 * the header and home data LiveData. The server records every request, so the last assertion also
 * proves one call per location, in order.
 */
package com.application.zomato.tabbed.home

import android.os.Looper
import com.google.gson.Gson
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own server and view
     * model.
     */
    private val server = StubServer.start(0)
    private val viewModel = HomeViewModel(HomeRepo(RetrofitHelper.createService(HomeApi::class.java, server.baseUrl())))

    @After
    fun stop() = server.stop()

    private fun location(json: String) = Gson().fromJson(json, ZomatoLocation::class.java)

    /** Runs the main looper until the tabs are no longer loading. */
    private fun loadedTabs(): Resource<List<com.zomato.android.zcommons.tabbed.data.Tab>> {
        val tabs = viewModel.tabsResource
        // An empty observer keeps the LiveData active, because a derived LiveData with no observer
        // may never compute its value.
        tabs.observeForever { }
        // The loop idles the looper and sleeps 10 ms until the status is SUCCESS or ERROR, giving
        // up after 10 seconds. On timeout it returns whatever value is set, and the !! fails if
        // there is none.
        val end = System.currentTimeMillis() + 10_000
        while (tabs.value?.status != Resource.Status.SUCCESS && tabs.value?.status != Resource.Status.ERROR &&
            System.currentTimeMillis() < end
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return tabs.value!!
    }

    @Test
    fun theHeaderAboveTheTabsIsTheHomeAnswersAndAPointNoCityServesClearsItWithTheErrorsAnswer() {
        val header = viewModel.searchHeaderData
        header.observeForever { }
        viewModel.setLocation(location("{\"city_id\":4}"))
        loadedTabs()
        assertEquals("Bengaluru", header.value?.locationHeaderData?.title?.text)

        // This point has only lat and lon and no city id. Only ERROR ends the wait below, so this
        // load is expected to fail.
        viewModel.setLocation(location("{\"lat\":51.5,\"lon\":-0.12}"))
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.tabsResource.value?.status != Resource.Status.ERROR && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // After the error the header is cleared to null, while the home data still carries the
        // error message.
        assertEquals(null, header.value)
        assertEquals("We are not available at this location yet", viewModel.homeDataLiveData.value?.data?.message)
        assertEquals(listOf("GET v2/tabbed/home?city_id=4", "GET v2/tabbed/home?lat=51.5&lon=-0.12"), server.requests())
    }
}
