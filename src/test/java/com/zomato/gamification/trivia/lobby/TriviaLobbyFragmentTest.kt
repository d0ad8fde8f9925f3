package com.zomato.gamification.trivia.lobby

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TriviaLobbyFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun theLobbyLoadsWithItsPostBodyAndARefreshReloadsWithTheNewOne() {
        val bodies = mutableListOf<String?>()
        server.route("gamification/trivia/lobby") { request ->
            bodies += request.param("post_body")
            Json.obj("title", Json.obj("text", "Game ${bodies.size}"), "bottom_button", Json.obj("text", "Join"))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TriviaLobbyFragment.newInstance("{\"game\":1}")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val title = { activity.findViewById<TextView>(R.id.trivia_lobby_title).text.toString() }

        waitFor { title() == "Game 1" }
        assertEquals("Join", activity.findViewById<Button>(R.id.trivia_lobby_button).text.toString())

        fragment.viewModel.postBody = "{\"game\":2}"
        fragment.viewModel.fetchData()
        waitFor { title() == "Game 2" }
        assertEquals(listOf("{\"game\":1}", "{\"game\":2}"), bodies)
    }
}
