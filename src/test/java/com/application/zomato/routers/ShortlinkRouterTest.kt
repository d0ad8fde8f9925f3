/*
 * Tests ShortlinkRouter, which takes a browsable https short link, has the test server resolve it,
 * and starts DeepLinkRouter with the resulting deep link before finishing. open() builds that
 * intent, checks that the package manager maps it to ShortlinkRouter and starts it. It then waits
 * for the server to log a request before running the main looper. Review links under /p/ add a
 * permission step: the router requests permissions and holds its route until the result arrives.
 * The tests therefore answer that request by hand, once across an activity recreation while the
 * server holds resolution back.
 */
package com.application.zomato.routers

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import com.application.zomato.R
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShortlinkRouterTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server; stop()
     * shuts it down afterwards.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        // The base URL system property is cleared after each test so that none carries into the
        // next.
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    private fun open(link: String): ShortlinkRouter {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(ShortlinkRouter::class.java.name,
            RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val router = Robolectric.buildActivity(ShortlinkRouter::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, 20 ms at a time, until the server has logged any request.
        while (System.currentTimeMillis() < deadline && server.requests().isEmpty()) Thread.sleep(20)
        // A logged request does not mean its answer has reached the app, so a further 200 ms
        // passes before the main looper is idled to deliver it.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        return router
    }

    @Test
    fun aShortLinkOpensTheDeepLinkItStandsFor() {
        val router = open("https://zoma.to/h/dineout")

        val next = shadowOf(router).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, next.component!!.className)
        // The short path /h/dineout resolves to the home link on the dineout tab.
        assertEquals(Uri.parse("zomato://home?tab=dineout"), next.data)
        assertTrue(router.isFinishing)
    }

    @Test
    fun aShortLinkTheServerNoLongerKnowsOpensHome() {
        val router = open("https://zoma.to/h/unknown")

        // A short link the server cannot resolve still leads somewhere: the plain home link.
        assertEquals(Uri.parse("zomato://home"), shadowOf(router).nextStartedActivity.data)
        assertTrue(router.isFinishing)
    }

    @Test
    fun aReviewLinkOpensItsDeepLinkOnceGivenPhotoAccess() {
        val router = open("https://zoma.to/p/12")
        // lastRequestedPermission holds the request code and permissions the router asked for, and
        // the answer replays the same values.
        val request = shadowOf(router).lastRequestedPermission

        router.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(router).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, next.component!!.className)
        assertEquals(Uri.parse("zomato://write_review?res_id=12"), next.data)
    }

    @Test
    fun aReviewLinkWaitsForPhotoAccessAndClosesWhenItIsRefused() {
        val router = open("https://zoma.to/p/12")
        val request = shadowOf(router).lastRequestedPermission
        // While waiting for the answer, the router keeps ROUTE_DEEPLINK as its pending route.
        assertEquals(ShortlinkRouter.ROUTE_DEEPLINK, router.pendingRouteFlag)

        router.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()

        // On refusal, a toast shows the never-again message, no DeepLinkRouter is started at all,
        // and the router finishes.
        assertEquals(router.getString(R.string.permission_dialog_neveragain_message), ShadowToast.getTextOfLatestToast())
        assertTrue(generateSequence { shadowOf(router).nextStartedActivity }
            .none { it.component?.className == DeepLinkRouter::class.java.name })
        assertTrue(router.isFinishing)
    }

    @Test
    fun aReviewLinkTurnedWhilePhotoAccessIsAskedOpensItsDeepLinkOnceGiven() {
        // Built without open(), so the wait below can run the looper itself until the permission
        // request appears.
        val controller = Robolectric.buildActivity(ShortlinkRouter::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://zoma.to/p/12"))).setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && shadowOf(controller.get()).lastRequestedPermission == null) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val request = shadowOf(controller.get()).lastRequestedPermission
        // The original resolve handler is kept so the replacement route can hand requests to it.
        val resolve = server.handler("v2/shortlink/resolve")
        val held = CountDownLatch(1)
        // The replacement blocks each resolve request on the latch for up to 5 seconds, so a
        // resolve made after recreation stays unanswered while the permission result is delivered.
        server.route("v2/shortlink/resolve") { r -> held.await(5, TimeUnit.SECONDS); resolve.handle(r) }
        try {
            // recreate destroys and rebuilds the activity as a rotation does, and the permission
            // result goes to the new instance.
            controller.recreate()
            val router = controller.get()
            router.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            shadowOf(Looper.getMainLooper()).idle()

            // The new instance must open the review link without waiting on the held resolve, so
            // the pending route has to survive recreation.
            assertEquals(Uri.parse("zomato://write_review?res_id=12"), shadowOf(router).nextStartedActivity.data)
            assertTrue(router.isFinishing)
        } finally {
            // Counting the latch down in finally releases any blocked server thread even when an
            // assertion fails.
            held.countDown()
        }
    }
}
