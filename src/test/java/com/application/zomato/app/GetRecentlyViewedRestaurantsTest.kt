/*
 * Loads the recently viewed restaurants twice: once from the stub server, then with the server
 * stopped and RequestWrapper's requests cleared. Both loads must yield three restaurants, which
 * shows the second load is served from what the first one kept.
 */
package com.application.zomato.app

import android.os.Looper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.models.Restaurant
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GetRecentlyViewedRestaurantsTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    /**
     * Runs a GetRecentlyViewedRestaurants subclass that records its callback, then idles the main
     * looper in 20 ms steps for up to 10 s. On timeout it returns null, so the size assertion
     * fails instead of hanging.
     */
    private fun load(): List<Restaurant>? {
        var loaded: List<Restaurant>? = null
        var done = false
        object : GetRecentlyViewedRestaurants() {
            /**
             * The callback marks the load done even when it delivers a null list, and that null
             * then reaches the assertion.
             */
            override fun onRestaurantsLoaded(arrayList: ArrayList<Restaurant>?) {
                loaded = arrayList
                done = true
            }
        }.execute()
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return loaded
    }

    @Test
    fun theUsersListComesFromTheServerOnceThenFromTheCache() {
        BasePreferencesManager.putInt(7, "uid")
        assertEquals(3, load()?.size)

        // Kept for a week: the list still loads with the server gone.
        server.stop()
        // Clearing RequestWrapper's requests as well as stopping the server leaves only the kept
        // result to serve the second load.
        RequestWrapper.clearRequests()
        assertEquals(3, load()?.size)
    }
}
