package com.library.zomato.chat

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnifiedChatHelperTest {

    private lateinit var server: StubServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun openChatForAnOrderFetchesTheTokenAndOpensTheOrdersConversation() {
        // Callers open the chat from a screen, the way the order summary does.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnifiedChatHelper.openChat(screen, "support", "order_summary", "42")
        val initIntent = shadowOf(screen).nextStartedActivity
        assertEquals(ChatInitHelper::class.java.name, initIntent.component?.className)

        val helper = Robolectric.buildActivity(ChatInitHelper::class.java, initIntent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        var chatWindow = shadowOf(app).peekNextStartedActivity()
        while (chatWindow == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            chatWindow = shadowOf(app).peekNextStartedActivity()
        }

        assertNotNull("requests: " + server.requests(), chatWindow)
        assertEquals(ChatSDKMainActivity::class.java.name, chatWindow.component?.className)
        assertEquals("chat-token-0.36.1", BasePreferencesManager.getString("chat_sdk_access_token", null))
        // The payload token names the order, so the conversation is the order's.
        assertTrue(server.requests().any { it.contains("get-payload-token") && it.contains("order_id=42") })
        assertNotNull(chatWindow.getStringExtra(ChatSDKMainActivity.EXTRA_CONVERSATION_ID))
    }
}
