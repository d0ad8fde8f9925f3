/*
 * Robolectric tests of CallbackActivity, each against a fresh StubServer. waitUntil drives the
 * main looper until the status text reaches the expected value or ten seconds pass. If the wait
 * times out, the assertions that follow report the actual text and the recorded requests. One test
 * requests a callback from an intent payload and cancels it through the dialog listener; the other
 * enters through DeepLinkRouter.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbackActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls done between idles and returns silently on timeout, leaving the failure to the
     * assertion that follows.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aCallbackIsRequestedAndCancelledAfterTheConfirmation() {
        val intent = CallbackActivity.newIntent(RuntimeEnvironment.getApplication(), "payload:order_id=42")
        val activity = Robolectric.buildActivity(CallbackActivity::class.java, intent).setup().get()

        waitUntil { activity.statusText.text.toString() == "We will call you back shortly" }
        // The request log goes into the failure message, so a failed wait shows what the activity
        // asked the server for.
        assertEquals("requests: " + server.requests(), "We will call you back shortly", activity.statusText.text.toString())
        assertEquals("Cancel callback", activity.footerButtonView.text.toString())
        assertEquals("cancel_callback", activity.footerButton?.buttonAction?.type)
        // The status line keeps the page's side instead of touching the screen's edge
        assertEquals(activity.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_base), activity.statusText.left)

        // The listener is called directly with the positive action of cancelAlertData, instead of
        // showing the alert and tapping its button.
        CallbackDialogListener(activity).onPositiveActionClicked(activity.cancelAlertData?.positiveAction)
        waitUntil { activity.statusText.text.toString() == "Your callback request is cancelled" }
        assertEquals("Your callback request is cancelled", activity.statusText.text.toString())
        assertEquals(View.GONE, activity.footerButtonView.visibility)
    }

    /** The app's link opens the page; the server's refusal (no conversation named) shows its message, not its raw answer. */
    @Test
    fun theCallbackLinkOpensThePageWhichShowsARefusalsMessage() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://chat_callback").putExtra("isSourceInApp", true)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        // The router does not show the page itself; it starts CallbackActivity, and that intent is
        // taken from the shadow and launched by hand.
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(CallbackActivity::class.java.name, opened.component?.className)

        val activity = Robolectric.buildActivity(CallbackActivity::class.java, opened).setup().get()
        // The link carries no payload, so the first non-empty status is expected to be the
        // server's refusal message.
        waitUntil { activity.statusText.text.isNotEmpty() }
        assertEquals("payloadToken is required", activity.statusText.text.toString())
    }
}
