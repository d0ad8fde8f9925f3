/*
 * Checks that SearchConfigHelper fetches the search settings for the saved city from the stub
 * server and stores the answer as JSON in preferences under PREF_KEY. The After hook stops the
 * server and clears the base URL system property named by NetworkConfigHolder, so later tests do
 * not point at this server.
 */
package com.application.zomato.tabbed.home

import com.google.gson.Gson
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchConfigHelperTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    @Test
    fun theSearchSettingsOfTheUsersCityAreKept() {
        LocationKit.getInstance().locationManager.setSavedLocation(Gson().fromJson("{\"city_id\":4}", ZomatoLocation::class.java))

        // runBlocking runs the suspending fetch to completion on the test thread, so both the
        // request and the stored preference exist before the assertions run.
        runBlocking { SearchConfigHelper.fetchSearchConfig() }

        assertEquals(listOf("GET v2/search/config?city_id=4"), server.requests())
        // The stored JSON is parsed back into a map so that one field of the saved answer can be
        // compared.
        val config = Gson().fromJson(BasePreferencesManager.getString(SearchConfigHelper.PREF_KEY, ""), Map::class.java)
        assertEquals("Search for restaurants in Bengaluru", config["placeholder"])
    }
}
