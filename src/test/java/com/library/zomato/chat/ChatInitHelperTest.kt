package com.library.zomato.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import com.application.zomato.R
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
class ChatInitHelperTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun payloadTokenRequests() = server.requests().count { it.contains("get-payload-token") }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theErrorViewsRetryStartsTheChatOver() {
        // Without an order, type or source the server gives no payload token, so the start fails.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatInitHelper::class.java)
        val helper = Robolectric.buildActivity(ChatInitHelper::class.java, intent).setup().get()
        val error = helper.findViewById<View>(R.id.chat_init_error)
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals("requests: " + server.requests(), 1, payloadTokenRequests())

        helper.findViewById<View>(R.id.chat_init_retry).performClick()
        assertEquals(View.GONE, error.visibility)
        waitUntil { error.visibility == View.VISIBLE }

        assertEquals("requests: " + server.requests(), 2, payloadTokenRequests())
    }
}
