package com.zomato.dining.maps.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.android.gms.maps.GoogleMap
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DiningMapsFragmentTest {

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

    private var controller: ActivityController<FragmentActivity>? = null

    @After
    fun close() {
        controller?.destroy()
    }

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    /** The dining map page, inflated (the page inflates its layout on the next frame). */
    private fun open(initModel: com.zomato.dining.maps.data.DiningMapInitModel? = null): DiningMapsFragment {
        // The play-services version entry that play-services-basement's own manifest gives an app (library manifests
        // are not merged by this build, and the app's manifest leaves it out); MapView checks it.
        AppTestKit.givePlayServicesVersion()
        // With no location the map's default place is 0, 0.
        AppTestKit.forgetLocation()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { controller = it }.setup().get()
        val fragment = DiningMapsFragment().apply { arguments = android.os.Bundle().apply { putSerializable("map_fragment_init_model", initModel) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.locationTitle != null }
        return fragment
    }

    @Test
    fun theMapComingToRestAfterADragLoadsTheAreaAndItsHeaderShowsTheTitleAndBackIcon() {
        val fragment = open()
        // The map itself is not drawn here: the drag's end reaches the page as the map reports it.
        fragment.mapMoveReason = GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
        fragment.onMapCameraIdle()

        waitFor { fragment.locationTitle?.text?.toString() == "Restaurants on the map" }
        assertEquals(View.VISIBLE, fragment.toolbarBackIcon?.visibility)
        assertEquals(AtomicViewUtils.parseIconCode("e91e"), fragment.toolbarBackIcon?.text?.toString())
        assertTrue(server.requests().any { it.startsWith("POST gw/dining/maps") })

        // The re-centre button shows its icon, and a tap loads the map again.
        assertEquals(AtomicViewUtils.parseIconCode("e90c"), fragment.resetIcon?.text?.toString())
        val loads = server.requests().count { it.startsWith("POST gw/dining/maps") }
        fragment.resetIcon!!.performClick()
        waitFor { server.requests().count { it.startsWith("POST gw/dining/maps") } > loads }
    }

    @Test
    fun beforeTheMapGivesACameraTheLoadAsksForTheAreaAroundTheInitModelsPlace() {
        val fragment = open(com.zomato.dining.maps.data.DiningMapInitModel(hashMapOf("lat" to "18.9980", "lon" to "72.8300")))
        fragment.mapMoveReason = GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
        fragment.onMapCameraIdle()

        // The Bombay Canteen stands at that place.
        waitFor { fragment.viewModel?.markerDataList?.value.orEmpty().any { it?.itemId == "18302" } }
    }

    @Test
    fun theMapTypeToggleShowsTheServersTwoTypesAndATapOnTheUnselectedOneSelectsIt() {
        val fragment = open()
        fragment.mapMoveReason = GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
        fragment.onMapCameraIdle()

        waitFor { fragment.imageTag2Title?.text?.endsWith(" places") == true }
        assertTrue(fragment.imageTag1Title!!.text.endsWith(" restaurants"))
        assertEquals(View.VISIBLE, fragment.topRightContainer?.visibility)
        assertSame(fragment.circleBackground, fragment.imageTag1Image?.background)
        assertEquals(0, fragment.imageTag2Image?.paddingLeft)
        // The toggle's box keeps the base spacing from the screen's right edge, as the map's corner buttons do.
        val box = fragment.topRightContainer!!
        assertTrue(box.width > 0)
        assertEquals((box.parent as View).width - box.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base), box.right)

        fragment.imageTag2Image!!.performClick()
        assertTrue(fragment.imageTag2Image!!.paddingLeft > 0)
        assertEquals(0, fragment.imageTag1Image?.paddingLeft)
    }
}
