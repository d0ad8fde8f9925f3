/*
 * Drives DeepLinkRouter with one link per test and reads the intents it starts to see where each
 * link leads. Links arrive either from outside, as a browsable view intent that is also checked to
 * resolve to the router, or from inside through openInApp. openInApp passes the link in the uri
 * extra with isSourceInApp set. The cases cover home with a tab, a sub-tab and leftover query
 * parameters, an unknown screen, and menu and review links without a usable restaurant id. They
 * also cover chat, review writing without a signed-in user, and the QR scanner.
 */
package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import com.application.zomato.activities.Splash
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.library.zomato.chat.ChatInitHelper
import com.zomato.android.zcommons.tabbed.data.TabEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The router as the app's own screens start it, for [uri]. */
    private fun openInApp(uri: String): DeepLinkRouter {
        // On the in-app path the link travels as an extra, not as the intent's data.
        val intent = Intent(app, DeepLinkRouter::class.java).putExtra("uri", uri).putExtra("isSourceInApp", true)
        return Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup().get()
    }

    @Test
    fun aZomatoLinkFromOutsideOpensHomeOnTheTabItNames() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://home?tab=dineout&sub_tab=nightlife&veg=1"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving first proves that the package manager routes the browsable link to the router,
        // not only that the router handles it when started directly.
        val resolved = app.packageManager.resolveActivity(link, 0)!!
        assertEquals(DeepLinkRouter::class.java.name, resolved.activityInfo.name)

        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()

        val home = shadowOf(router).nextStartedActivity
        assertEquals(Splash.HOME_ACTIVITY, home.component!!.className)
        // tab=dineout becomes the dineout tab enum and sub_tab becomes the track id; veg=1 is the
        // one parameter left over, so it alone lands in query_params.
        assertEquals(TabEnum.TAB_TYPE_DINEOUT, home.getSerializableExtra("initial_tab_enum"))
        assertEquals("nightlife", home.getStringExtra("initial_sub_tab_track_id"))
        assertEquals(hashMapOf("veg" to "1"), home.getSerializableExtra("query_params"))
        assertTrue(router.isFinishing)
    }

    @Test
    fun aLinkNoScreenTakesOpensHomeWithTheUpdateDialog() {
        // The extra path segment 7 does not make an unknown host a known screen.
        val router = openInApp("zomato://no_such_screen/7")

        val home = shadowOf(router).nextStartedActivity
        assertEquals(Splash.HOME_ACTIVITY, home.component!!.className)
        assertTrue(home.getBooleanExtra("should_show_unsupported_deeplink_dialog", false))
        // For an unsupported link, home gets no tab extra, so it opens on its default tab.
        assertFalse(home.hasExtra("initial_tab_enum"))
    }

    @Test
    fun aMenuOrReviewsLinkNamingNoRestaurantOpensHomeAlone() {
        // "abc" is not a number and the second id is empty; both must fall back the same way.
        for (link in listOf("zomato://menu?res_id=abc", "zomato://reviews?res_id=")) {
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

            // generateSequence keeps popping started intents until none are left, so the list
            // holds every activity the router started, and it must be home alone.
            val started = generateSequence { shadowOf(router).nextStartedActivity }.map { it.component!!.className }.toList()
            assertEquals(link, listOf(Splash.HOME_ACTIVITY), started)
        }
    }

    @Test
    fun anInAppChatLinkOpensTheOrdersChatAloneWithoutHomeUnderIt() {
        val router = openInApp("zomato://chat?service_type=delivery&tab_id=42")

        val chat = shadowOf(router).nextStartedActivity
        assertEquals(ChatInitHelper::class.java.name, chat.component!!.className)
        assertEquals("delivery", chat.getStringExtra("type"))
        assertEquals("42", chat.getStringExtra("tab_id"))
        // A second pop returning null proves that chat was started alone, with no home beneath it.
        assertEquals(null, shadowOf(router).nextStartedActivity)
    }

    @Test
    fun aReviewLinkOpensTheLoginPageForAGuest() {
        // Nothing in this test signs a user in, so the review link must lead to login tagged with
        // the ReviewPage source.
        val router = openInApp("zomato://write_review?res_id=18001")

        val login = shadowOf(router).nextStartedActivity
        assertEquals(ZomatoActivity::class.java.name, login.component!!.className)
        assertEquals("ReviewPage", login.getStringExtra("source"))
    }

    @Test
    fun aQrCaptureLinkOpensTheScannerWithTheLinksQuery() {
        val router = openInApp("zomato://qr_capture?res_id=7")

        val scanner = shadowOf(router).nextStartedActivity
        assertEquals(QrCaptureActivity::class.java.name, scanner.component!!.className)
        // The scanner receives the link's raw query string, not parsed parameters.
        assertEquals("res_id=7", scanner.getStringExtra("query"))
    }
}
