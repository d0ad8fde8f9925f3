package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.StubServer
import kotlinx.coroutines.runBlocking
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
class ChatMainWindowFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun LinearLayout.lines() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    @Test
    fun aSentMessageShowsWithTheAgentsReply() {
        val service = RetrofitHelper.createService(ChatCoreApiService::class.java, null)
        val conversationId = runBlocking {
            service.startSession(ServiceUrls.getOrCreateUrl(), StartSessionRequest("payload:order_id=7")).body()!!.conversationId
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatSDKMainActivity::class.java)
            .putExtra(ChatSDKMainActivity.EXTRA_CONVERSATION_ID, conversationId)
        val activity = Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent).setup().get()
        val messages = activity.findViewById<LinearLayout>(R.id.chat_messages)
        waitUntil { messages.childCount == 1 }
        assertEquals(listOf("Support agent: Hi! How can we help you with this order?"), messages.lines())

        activity.findViewById<EditText>(R.id.chat_input).setText("Where is my order?")
        activity.findViewById<View>(R.id.chat_send).performClick()
        waitUntil { messages.childCount == 3 }

        assertEquals("requests: " + server.requests(), "user: Where is my order?", messages.lines()[1])
        assertEquals("Support agent: We got your message: \"Where is my order?\"", messages.lines()[2])
        assertEquals(View.GONE, activity.findViewById<View>(R.id.chat_progress).visibility)
    }

    @Test
    fun aConversationTheServerDoesNotKnowShowsTheErrorBanner() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatSDKMainActivity::class.java)
            .putExtra(ChatSDKMainActivity.EXTRA_CONVERSATION_ID, "conv-unknown")
        val activity = Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent).setup().get()
        val banner = activity.findViewById<TextView>(R.id.chat_error_banner)
        waitUntil { banner.visibility == View.VISIBLE }

        assertEquals("Could not load messages", banner.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.chat_progress).visibility)
    }
}
