/*
 * Checks that the tracking page builds its map inside CrystalTopFragmentV2 and fills it with the
 * order's markers from the server. The map sits three fragments deep: the activity holds
 * CrystalFragmentV2, whose child manager holds CrystalTopFragmentV2, whose child manager holds the
 * map fragment in crystal_map_touch_wrapper. givePlayServicesVersion is called before the activity
 * is built.
 */
package com.zomato.crystal.view

import android.content.Intent
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrystalMapFragmentTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    @Test
    fun theTrackingPagesMapTakesTheOrdersMarkersFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        // Called before the activity is built, so the page can set up its map when it starts.
        AppTestKit.givePlayServicesVersion()
        val intent = Intent(app, CrystalActivityV2::class.java).putExtra("order_id", "7101")
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.crystal_fragment_container) as CrystalFragmentV2
        val top = page.childFragmentManager.findFragmentById(R.id.crystal_top_container) as CrystalTopFragmentV2

        // Read through safe calls each time, because the map view, the map fragment and their
        // marker list may not exist yet.
        val markers = { top.crystalMapView?.mapFragment?.markerDataList }
        // Waits until the marker list is present; markers() returns null until then.
        runUntil(5000) { markers() != null }
        assertTrue(top.isMapSetup)
        val map = top.crystalMapView!!.mapFragment!!
        // The fragment reached through crystalMapView must be the same instance that is attached
        // in crystal_map_touch_wrapper.
        assertSame(map, top.childFragmentManager.findFragmentById(R.id.crystal_map_touch_wrapper))
        // A new order: its restaurant and its customer, the rider not yet out.
        assertEquals(listOf("restaurant", "customer"), markers()!!.map { it.id })
        assertEquals(listOf("Your restaurant", "Your location"), markers()!!.map { it.infoWindowData?.title?.text })
        // Compared with a tolerance of 1e-9 because the latitude is a Double.
        assertEquals(28.5562, markers()!![0].latitude!!, 1e-9)
    }
}
