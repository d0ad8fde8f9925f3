/*
 * Drives the support chat under Robolectric against one stub HTTP server that the whole class
 * shares. The first test starts from a plain activity and follows the intent it launches into
 * ChatInitHelper. It then polls the application's started activities until the chat window's
 * intent appears, and checks the stored access token, the payload-token request naming the order
 * and the first message shown. The second test starts ChatInitHelper with no extras, waits for its
 * error view, clicks retry and counts payload-token requests. Counts are taken from the log length
 * when each test instance is built, because the server outlives every test.
 */
package com.library.zomato.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnifiedChatHelperTest {

    companion object {
        /** One server for the class: the chat's retrofit service keeps the base URL it was first made with. */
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

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so this snapshot of the shared log's length hides
     * earlier tests' requests. For example, with 5 requests already logged, drop(5) keeps only
     * this test's.
     */
    private val firstRequest = server.requests().size

    /**
     * Counts only this test's requests whose recorded text contains the payload-token path.
     */
    private fun payloadTokenRequests() = server.requests().drop(firstRequest).count { it.contains("get-payload-token") }

    /**
     * Idles the main looper every 20 ms until done() holds or 10 s pass. It returns quietly on
     * timeout, so the assertion after it is what fails.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun openChatForAnOrderFetchesTheTokenAndOpensTheOrdersConversation() {
        // Callers open the chat from a screen, the way the order summary does.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnifiedChatHelper.openChat(screen, "support", "order_summary", "42")
        // Robolectric only records the started intent, so the ChatInitHelper is built from it by
        // hand on the next line.
        val initIntent = shadowOf(screen).nextStartedActivity
        assertEquals(ChatInitHelper::class.java.name, initIntent.component?.className)

        val helper = Robolectric.buildActivity(ChatInitHelper::class.java, initIntent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // The chat window is started from ChatInitHelper, not from the screen, so it is looked for
        // on the application's shadow. Peeking leaves it queued.
        var chatWindow = shadowOf(app).peekNextStartedActivity()
        while (chatWindow == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            chatWindow = shadowOf(app).peekNextStartedActivity()
        }

        // The whole request log goes into the failure message, so a timeout shows which calls did
        // reach the server.
        assertNotNull("requests: " + server.requests(), chatWindow)
        assertEquals(ChatSDKMainActivity::class.java.name, chatWindow.component?.className)
        assertEquals("chat-token-0.36.1", BasePreferencesManager.getString("chat_sdk_access_token", null))
        // The payload token names the order, so the conversation is the order's.
        assertTrue(server.requests().any { it.contains("get-payload-token") && it.contains("order_id=42") })
        assertNotNull(chatWindow.getStringExtra(ChatSDKMainActivity.EXTRA_CONVERSATION_ID))
        val window = Robolectric.buildActivity(ChatSDKMainActivity::class.java, chatWindow).setup().get().findViewById<ChatWindow>(R.id.chat_window)
        waitUntil { window.childCount > 0 }
        assertEquals("Support agent: Hi! How can we help you with this order?", (window.getChildAt(0) as? TextView)?.text.toString())
    }

    @Test
    fun theErrorViewsRetryStartsTheChatOver() {
        // Without an order, type or source the server gives no payload token, so the start fails.
        val intent = Intent(app, ChatInitHelper::class.java)
        val helper = Robolectric.buildActivity(ChatInitHelper::class.java, intent).setup().get()
        val error = helper.findViewById<View>(R.id.chat_init_error)
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, helper.findViewById<View>(R.id.chat_init_progress).visibility)
        // Exactly one payload-token request means the failed start did not try again on its own.
        assertEquals("requests: " + server.requests(), 1, payloadTokenRequests())

        helper.findViewById<View>(R.id.chat_init_retry).performClick()
        // Retry hides the error at once, before its new request completes.
        assertEquals(View.GONE, error.visibility)
        waitUntil { error.visibility == View.VISIBLE }

        // A second payload-token request shows that retry ran the whole start again.
        assertEquals("requests: " + server.requests(), 2, payloadTokenRequests())
    }
}
