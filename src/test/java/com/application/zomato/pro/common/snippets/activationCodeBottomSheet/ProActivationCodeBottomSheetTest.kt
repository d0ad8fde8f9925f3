/*
 * Drives the Gold plan page's activation code sheet end to end against a stub server. The page is
 * opened through its deep link, and the sheet is opened from the page's bottom container. Each
 * test then checks what the server's answer does: a known code opens the plan's cart, an unknown
 * one shows the server's message on the sheet, and a known code answered while the page is stopped
 * still opens the cart and closes the sheet. `applyCode` holds the shared steps, and `waitFor`
 * polls the main looper until the asynchronous answer has landed.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProActivationCodeBottomSheetTest {

    /**
     * The server is shared by every test in the class, so a test that reroutes an endpoint must
     * put the original handler back before it ends.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /**
     * Kept so `tearDown` can destroy the page a test opened; it stays null for a test that fails
     * before `applyCode` builds the page.
     */
    private var page: ActivityController<ProHomePageActivity>? = null

    @After
    fun tearDown() {
        page?.destroy()
        // Clears the membership endpoints' stored state so one test's applied code cannot change
        // the next test's answers.
        MembershipEndpoints.reset()
    }

    /**
     * Polls `condition` for up to 10 s, advancing the main looper's clock by 100 ms per pass so
     * delayed posts run. It sleeps 20 ms between passes so work off the main thread can progress.
     * If the condition is still false at the deadline, it fails with the server's recorded
     * requests in the message.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("requests: " + server.requests(), condition())
    }

    /**
     * Opens the plan page through its link, taps its activation code button and applies [code] typed on the sheet
     * ([turned]: after the page with its open sheet and the typed code is turned).
     */
    private fun applyCode(code: String, turned: Boolean = false): Pair<ProHomePageActivity, ProActivationCodeBottomSheet> {
        // Going through `DeepLinkRouter` checks that the link itself resolves to the home page,
        // rather than starting `ProHomePageActivity` directly.
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://gold_plan?source=test").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val controller = Robolectric.buildActivity(ProHomePageActivity::class.java, shadowOf(router).nextStartedActivity).setup()
        page = controller
        var activity = controller.get()
        var fragment = activity.supportFragmentManager.findFragmentByTag("ProPlanPageV2Fragment") as ProPlanPageV2Fragment
        // The bottom container holds three children only once the plan page's response has been
        // bound, so nothing can be tapped before then.
        waitFor { fragment.llBottomContainer.childCount == 3 }
        // Child 2 of the bottom container is the activation code entry that opens the sheet; the
        // idle that follows lets the sheet's fragment transaction commit.
        fragment.llBottomContainer.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = fragment.childFragmentManager.findFragmentByTag("ProActivationCodeBottomSheet") as ProActivationCodeBottomSheet
        // The code is typed before any recreate, so the turned case also checks that the sheet
        // restores the typed text itself.
        opened.inputField!!.editText.setText(code)
        if (turned) {
            // Recreating builds a new activity and a new fragment, so both must be looked up
            // again; the old references would point at destroyed instances.
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            activity = controller.get()
            fragment = activity.supportFragmentManager.findFragmentByTag("ProPlanPageV2Fragment") as ProPlanPageV2Fragment
        }
        // Looked up again rather than reusing `opened`, because after a recreate the sheet is a
        // restored instance; without `turned` both lookups return the same sheet.
        val sheet = fragment.childFragmentManager.findFragmentByTag("ProActivationCodeBottomSheet") as ProActivationCodeBottomSheet
        (sheet.view as ViewGroup).getChildAt(3).performClick()
        return activity to sheet
    }

    @Test
    fun aKnownCodeOpensTheCartOfItsPlanWithTheCodeApplied() {
        // Turning the page between typing and applying shows that the restored sheet still applies
        // the code it was given.
        val (activity, _) = applyCode("GOLDPARTNER12", turned = true)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val cart = shadowOf(activity).nextStartedActivity
        assertEquals(GoldCartActivity::class.java.name, cart.component?.className)
        // Plan 2 at 899 is what the stub server maps this code to, and the flag of 1 shows the
        // code was carried into the cart.
        assertEquals(2, cart.getIntExtra("plan_id", 0))
        assertEquals(899.0, cart.getDoubleExtra("plan_amount", 0.0), 0.001)
        assertEquals(1, cart.getIntExtra("is_activation_code_applied", 0))
    }

    @Test
    fun anUnknownCodeShowsTheServersMessageOnTheSheet() {
        val (activity, sheet) = applyCode("NOSUCHCODE")
        // The error view becomes visible only after the apply request has failed, so this waits
        // out the round trip.
        waitFor { sheet.errorView?.visibility == View.VISIBLE }

        assertEquals("The code NOSUCHCODE is not valid", sheet.errorView!!.text.toString())
        // The sheet keeps the page's side margin: the message does not start at the screen's edge.
        val at = IntArray(2).also { sheet.errorView!!.getLocationOnScreen(it) }
        // An x of `sushi_spacing_base` on screen means the message sits one base spacing in from
        // the left edge.
        assertEquals(sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), at[0])
        // The progress view must be gone again once the error is shown, so the sheet is not left
        // spinning.
        assertEquals(View.GONE, sheet.progressView!!.visibility)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun aKnownCodeAnsweredWhileTheAppIsInTheBackgroundClosesTheSheetAndOpensTheCart() {
        // The original handler is captured so the wrapper can delegate to it and so the `finally`
        // block can restore it on the shared server.
        val apply = server.handler("v2/gold/activation_code/apply")
        val latch = CountDownLatch(1)
        // The apply answer is held on the latch for up to 5 s, so the page can be paused, saved
        // and stopped before the response arrives.
        server.route("v2/gold/activation_code/apply") { r -> latch.await(5, TimeUnit.SECONDS); apply.handle(r) }
        try {
            val (activity, sheet) = applyCode("GOLDPARTNER12")
            // Saving instance state puts the fragment manager into its saved state, where the
            // sheet cannot be dismissed with an ordinary commit.
            page!!.pause().saveInstanceState(Bundle()).stop()
            // Releasing the latch lets the held apply request finish while the activity is
            // stopped.
            latch.countDown()
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            // The page comes back to the foreground only after the cart has been started from the
            // background.
            page!!.restart().resume()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(GoldCartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            // A null error view counts as invisible, so the check passes whether the sheet's view
            // is gone or only its error is hidden.
            assertEquals(View.INVISIBLE, sheet.errorView?.visibility ?: View.INVISIBLE)
            assertFalse(sheet.isAdded)
        } finally {
            // Restored even on failure, because the reroute would otherwise stay on the class-wide
            // server for later tests.
            server.route("v2/gold/activation_code/apply", apply)
        }
    }
}
