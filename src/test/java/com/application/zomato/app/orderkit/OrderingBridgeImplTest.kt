/*
 * Drives the home screen against a stub server to show that switching the app language makes home
 * fetch its tabs exactly one more time. The stub server is shared by the whole class: it starts
 * once before all tests and stops after them. Location permission, an enabled GPS provider and a
 * simulated fix let home make its first tab request. The test then opens the language sheet, picks
 * and applies Hindi, and waits for the next tab request.
 */
package com.application.zomato.app.orderkit

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import com.application.zomato.R
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.LanguageBottomSheetTest
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.utils.LanguageUtils
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class OrderingBridgeImplTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppTestKit.startForHome()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * JUnit builds a new instance for each test, so this count skips requests that earlier tests
     * logged on the shared server. The BeforeClass hook has already started the server when this
     * runs.
     */
    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun englishAndNoLocationYet() {
        LanguageUtils.applyLanguage(app, "en")
        AppTestKit.forgetLocation()
    }

    @After
    fun stop() {
        controller?.destroy()
        LanguageUtils.applyLanguage(app, null)
    }

    /**
     * Counts only this test's home tab fetches. With 3 earlier requests, for example, drop(3)
     * leaves just the ones made after the instance was built.
     */
    private fun tabRequests() = server.requests().drop(firstRequest).count { it.startsWith("GET v2/tabbed/home") }

    private fun waitFor(done: () -> Boolean) = AppTestKit.idleUntil(settle = 5, done = done)

    @Test
    fun pickingAnotherLanguageMakesTheOrderingBridgeReloadTheCartSoHomeFetchesItsTabsAgain() {
        // Granted permissions, an enabled provider and the simulated fix below give home a
        // location to load its tabs for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.6315
            longitude = 77.2167
            accuracy = 10f
            time = System.currentTimeMillis()
        })
        // The first tab fetch sets the baseline. The final check of loaded + 1 then means the
        // language change caused exactly one reload, not zero or two.
        waitFor { tabRequests() > 0 }
        val loaded = tabRequests()

        val sheet = LanguageBottomSheet.newInstance(null, true, 7L)
        sheet.show(home.supportFragmentManager, "LanguageBottomSheet")
        val options = LanguageBottomSheetTest.awaitOptions { sheet.view?.findViewById(R.id.language_options) }
        (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.first { it.tag == "hi" }.performClick()
        sheet.requireView().findViewById<View>(R.id.language_apply).performClick()
        waitFor { tabRequests() > loaded }

        // The chosen language must be saved as the app language as well as trigger the reload.
        assertEquals("hi", LanguageUtils.getAppLanguage())
        assertEquals(loaded + 1, tabRequests())
    }
}
