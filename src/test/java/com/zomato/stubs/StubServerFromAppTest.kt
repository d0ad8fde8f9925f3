package com.zomato.stubs

import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.network.LocationsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StubServerFromAppTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    @Test
    fun theAppsOwnServiceReachesTheStubThroughTheBaseUrlSetting() {
        val api = RetrofitHelper.createService(LocationsApi::class.java, "Zomato")
        val found = api.searchLocations("a", 19.0, 72.83).execute().body()!!

        assertEquals("success", found.status)
        // Nearest first from Lower Parel's side of Mumbai.
        assertEquals(listOf("Lower Parel", "Bandra West"), found.locations!!.take(2).map { it.entityName })
        assertEquals(3, found.locations!![0].cityId)
        assertEquals(listOf("GET v2/location/search?q=a&lat=19.0&lon=72.83"), server.requests())
    }
}
