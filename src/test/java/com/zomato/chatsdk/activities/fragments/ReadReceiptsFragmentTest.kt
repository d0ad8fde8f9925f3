/*
 * Robolectric test of ReadReceiptsFragment against a getReadReceipts route that writes the
 * requested internalMessageId into the reader's name, so the list's first text shows which message
 * id the fragment sent. The fragment is added with commitNow to a plain FragmentActivity, and
 * AppTestKit.idleUntil waits for its adapter to fill.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadReceiptsFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theMessagesReadersShowOnceLoaded() {
        // Answers with success and one read event; the name embeds the query parameter, for
        // example m42 for the fragment created below.
        server.route("user/users/getReadReceipts") { request ->
            val reader = Json.obj("user_id", "u7", "client_id", "3", "user_name", "Asha (${request.param("internalMessageId")})",
                "photo_url", "https://img.example/asha.png", "timestamp", "1700000000000")
            Json.obj("success", true, "events", Json.obj("read_events", listOf(reader)))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ReadReceiptsFragment.newInstance("m42", "conv-1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        AppTestKit.idleUntil(settle = 2) { fragment.adapter.itemCount > 0 }

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.read_receipts_list)
        assertEquals("requests: " + server.requests(), "Asha (m42)", AppTestKit.texts(list).firstOrNull())
        // Once the list has rows, the loader is hidden.
        assertEquals(View.GONE, fragment.loader?.visibility)
    }
}
