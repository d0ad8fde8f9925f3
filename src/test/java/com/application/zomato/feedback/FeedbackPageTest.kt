/*
 * Tests that the feedback page refuses an empty message with a toast and otherwise sends the
 * message with its type and trigger page, then finishes. Each instance starts a stub server that
 * records requests. submitAndWait taps submit and spins the main looper until a new request has
 * arrived and a toast has been shown, or until ten seconds pass.
 */
package com.application.zomato.feedback

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.application.zomato.R
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.SettingsEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackPageTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        // Clears the base URL system property so it does not outlive this test's server.
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    private fun submitAndWait(page: FeedbackPage) {
        val before = server.requests().size
        page.findViewById<Button>(R.id.feedback_submit).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop runs while no new request is logged or no toast is shown. The empty-message
        // submit never sends a request, so that call waits out the full 10 s deadline.
        while (System.currentTimeMillis() < deadline && (server.requests().size == before || ShadowToast.getLatestToast() == null)) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anEmptyMessageIsRefusedAndAWrittenOneIsSentWithTheTypeAndPage() {
        val intent = FeedbackPage.newIntent(RuntimeEnvironment.getApplication())
            .putExtra("trigger_page", "Delete_followup_page")
            .putExtra("FEEDBACK_TYPE", "delete_privacy")
        val page = Robolectric.buildActivity(FeedbackPage::class.java, intent).setup().get()

        submitAndWait(page)
        assertEquals("Please write your message", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)

        // Clears the refusal toast so the second wait needs a fresh toast.
        ShadowToast.reset()
        page.findViewById<EditText>(R.id.feedback_message).setText("Which data do you keep?")
        submitAndWait(page)

        // The server must have received exactly one feedback entry, carrying the type and trigger
        // page from the intent extras.
        assertEquals(listOf(mapOf("kind" to "feedback", "type" to "delete_privacy",
            "trigger_page" to "Delete_followup_page", "message" to "Which data do you keep?")), SettingsEndpoints.taken(server))
        assertTrue(page.isFinishing)
    }
}
