package com.application.zomato.language.sideProfile

import android.content.Intent
import android.net.Uri
import android.widget.RadioButton
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.language.LanguageBottomSheetTest
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.utils.LanguageUtils
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseLanguageActivityTest {

    private val server = StubServer.startForApp()

    /** The pages opened; each watches the app location until destroyed. */
    private val pages = mutableListOf<org.robolectric.android.controller.ActivityController<ChooseLanguageActivity>>()

    @After
    fun stop() {
        // Each page goes through pause, stop and destroy in lifecycle order.
        pages.forEach { it.pause().stop().destroy() }
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    @Test
    fun theLanguageLinkOpensThePageAndSavingANewLanguageRestartsHomeInIt() {
        // City 4 is the city whose languages and title are checked below.
        LocationKit.getInstance().locationManager.setSavedLocation(com.google.gson.Gson().fromJson("{\"city_id\":4}", ZomatoLocation::class.java))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("zomato://change_language"))).setup().get()
        // From outside the app the page opens over home (the latest started comes first).
        val pageIntent = shadowOf(router).nextStartedActivity
        assertEquals(ChooseLanguageActivity::class.java.name, pageIntent.component!!.className)
        // A second nextStartedActivity call returns the next queued start, which is home.
        assertEquals(Splash.HOME_ACTIVITY, shadowOf(router).nextStartedActivity.component!!.className)

        // The controller is added to pages before setup runs, so stop() tears it down even if
        // setup throws.
        val page = Robolectric.buildActivity(ChooseLanguageActivity::class.java, pageIntent).also { pages += it }.setup().get()
        val options = LanguageBottomSheetTest.awaitOptions { page.findViewById(R.id.language_options) }
        (options.getChildAt(1) as RadioButton).performClick()
        // The second option of city 4 was tapped, so saving applies "kn".
        page.findViewById<android.view.View>(R.id.language_save).performClick()

        assertEquals("kn", LanguageUtils.getAppLanguage())
        val home = shadowOf(page).nextStartedActivity
        assertEquals(Splash.HOME_ACTIVITY, home.component!!.className)
        // The flags are tested bitwise, since other flags may be set alongside
        // FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(page.isFinishing)
        // The page is finishing but its views still exist, and the title names city 4.
        assertEquals("Choose language for Bengaluru", page.findViewById<TextView>(R.id.language_title).text.toString())
    }

    @Test
    fun thePageOpenedBeforeACityIsKnownOffersThatCitysLanguagesOnceTheLocationIsSet() {
        // Clears the location, so the page starts with no city known.
        LocationKit.getInstance().locationManager.locationLiveData.value = null
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("zomato://change_language"))).setup().get()
        val page = Robolectric.buildActivity(ChooseLanguageActivity::class.java, shadowOf(router).nextStartedActivity).also { pages += it }.setup().get()

        // Home, under the page, detects the location: Mumbai.
        LocationKit.getInstance().locationManager.setSavedLocation(com.google.gson.Gson().fromJson("{\"city_id\":3}", ZomatoLocation::class.java))
        val options = LanguageBottomSheetTest.awaitOptions { page.findViewById(R.id.language_options) }

        assertEquals(listOf("en", "hi", "mr"), (0 until options.childCount).map { options.getChildAt(it).tag })
        // The request log doubles as the failure message. No language request may be made with
        // city_id=0.
        assertFalse(server.requests().toString(), server.requests().contains("GET v2/user/languages?city_id=0"))
    }
}
