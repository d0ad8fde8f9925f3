package com.zomato.library.locations.search.model

import android.os.Looper
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl
import com.zomato.library.locations.useraddress.UserAddressUseCasesImpl
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationSearchModelImplTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun searchingAPlaceAsksTheServerAndListsTheMatchingLocations() {
        val model = LocationSearchModelImpl(
            UserAddressUseCasesImpl(false),
            LocationSearchResultsFetcherImpl(),
            LocationSearchActivityStarterConfig(),
        )
        model.searchResults.observeForever { }
        model.searchState.observeForever { }

        model.search("  bandra ")

        val deadline = System.currentTimeMillis() + 10_000
        while (model.searchState.value == LoadState.LOADING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(server.requests().toString(), server.requests().contains("GET v2/location/search?q=bandra"))
        assertEquals(LoadState.LOADED, model.searchState.value)
        assertEquals(listOf("Bandra West"), model.searchResults.value!!.map { it.entityTitle })
    }
}
