/*
 * Checks that the menu page recovers, through its error view's retry button, from a menu load that
 * failed. The server is started once for the whole class, and its menu route is swapped for one
 * that answers with a failed status. The test waits for the error view, puts the real route back,
 * taps retry, and then expects exactly one more menu request and the dishes in the list.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.view.View
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.texts
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class MenuRetryTest {

    companion object {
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

    private var controller: ActivityController<ResMenuCartActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun idleUntil(done: () -> Boolean) = AppTestKit.idleUntil(settle = 5, done = done)

    /**
     * Counts only GET requests to the menu endpoint, so the retry can be checked as exactly one
     * extra call whatever else the page asks for.
     */
    private fun menuCalls() = server.requests().count { it.startsWith("GET restaurant/menu?") }

    @Test
    fun aMenuThatFailedToLoadLoadsAgainFromTheErrorViewsRetry() {
        // The real handler is kept so that both the step before the retry and the finally block
        // can put it back.
        val menuEndpoint = server.handler("restaurant/menu")
        server.route("restaurant/menu") { Json.obj("status", "failed", "message", "Menu unavailable") }
        try {
            val intent = ResMenuCartActivity.createIntent(
                RuntimeEnvironment.getApplication(), Bundle().apply { putInt("res_id", 18001) }, 18001, ResMenuInitModel.Flow.MENU
            )
            val menu = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).also { controller = it }.setup().get()
            val fragment = menu.supportFragmentManager.findFragmentByTag("MenuFragment") as MenuFragment
            val overlay = fragment.getBinding().overlay
            idleUntil { overlay.noContentView.isShown }
            assertTrue(overlay.noContentView.button.isShown)
            assertFalse(texts(fragment.getMenuRecyclerView()).contains("Filter Coffee"))
            val callsBefore = menuCalls()

            // The working route must be back before the tap; otherwise the retry would get the
            // failed answer again.
            server.route("restaurant/menu", menuEndpoint)
            overlay.noContentView.button.performClick()
            idleUntil { texts(fragment.getMenuRecyclerView()).contains("Filter Coffee") }

            // One more call than before the tap, and the overlay gone, shows the list came from
            // the retry's own request.
            assertEquals(callsBefore + 1, menuCalls())
            assertEquals(View.GONE, overlay.visibility)
            assertTrue(texts(fragment.getMenuRecyclerView()).containsAll(listOf("Dosas", "Masala Dosa", "Filter Coffee")))
        } finally {
            // Restores the route even when an assertion above fails, since every test in the class
            // shares the same server.
            server.route("restaurant/menu", menuEndpoint)
        }
    }
}
