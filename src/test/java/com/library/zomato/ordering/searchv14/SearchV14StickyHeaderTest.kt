/*
 * Tests the results page for a cuisine query against a stub server shared by the class. It checks
 * the sticky header with its count over a grey container, one row per matching restaurant, and an
 * error overlay when search fails, whose retry then brings the results. The failing test swaps the
 * route handler and restores it in finally, because every test in the class uses the same server.
 * Unlike the suggestions test, texts here collects every TextView, hidden or empty, so callers
 * filter out blanks.
 */
package com.library.zomato.ordering.searchv14

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.Request
import com.zomato.stubs.StubServer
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

@RunWith(RobolectricTestRunner::class)
class SearchV14StickyHeaderTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppTestKit.startForHome()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * Every wait in the class uses the same settle value of 5.
     */
    private fun idleUntil(done: () -> Boolean) = AppTestKit.idleUntil(settle = 5, done = done)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theResultsBringAStickyHeaderThatCountsThemOnItsBackground() {
        val app = RuntimeEnvironment.getApplication()
        val intent = SearchV14Activity.createIntent(app, SearchV14Activity.InitModel(queryParams = "cuisine=Modern Indian"))
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as SearchV14Fragment
        idleUntil { fragment.stickyHeaderLayout?.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, fragment.stickyHeaderLayout!!.visibility)
        assertEquals(View.VISIBLE, fragment.emptyView!!.visibility)
        // On failure the message lists every text in the header.
        assertTrue(texts(fragment.headerLayout!!).toString(), "2 restaurants serving modern indian" in texts(fragment.headerLayout!!))
        // The container's background is compared with the resolved grey; the list's background is
        // compared with the colour the fragment holds in recyclerBgColor.
        val grey = ContextCompat.getColor(activity, R.color.sushi_grey_100)
        assertEquals(grey, (fragment.container!!.background as ColorDrawable).color)
        assertEquals(fragment.recyclerBgColor, (fragment.recyclerContainer!!.background as ColorDrawable).color)
    }

    @Test
    fun theResultsShowOneRowPerRestaurantServingTheCuisine() {
        val app = RuntimeEnvironment.getApplication()
        val intent = SearchV14Activity.createIntent(app, SearchV14Activity.InitModel(queryParams = "cuisine=Modern Indian"))
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as SearchV14Fragment
        idleUntil { fragment.adapter.itemCount > 0 }

        assertEquals(View.VISIBLE, fragment.recyclerContainer!!.visibility)
        // Blank texts are dropped because texts keeps empty TextViews; the two rows must appear in
        // this order.
        assertEquals(
            listOf("Farzi Cafe \u00b7 Modern Indian", "The Bombay Canteen \u00b7 Modern Indian"),
            texts(fragment.recyclerContainer!!).filter { it.isNotBlank() }
        )
    }

    @Test
    fun aSearchThatFailedShowsTheErrorOverlayWhoseRetryBringsTheResults() {
        val path = "gateway/search/v1/get_search_results"
        // Saved so the real endpoint can be put back both before the retry and in finally.
        val searchEndpoint = server.handler(path)
        // Every search request now fails with a bad request until the handler is restored.
        server.route(path) { throw Request.BadRequest("search unavailable") }
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = SearchV14Activity.createIntent(app, SearchV14Activity.InitModel(queryParams = "cuisine=Modern Indian"))
            val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
            val fragment = activity.supportFragmentManager.fragments.single() as SearchV14Fragment
            val overlay = fragment.nitroOverlay!!
            // Waits for the overlay's no-content view, which appears once the failed search has
            // been handled.
            idleUntil { overlay.noContentView.isShown }

            assertTrue(overlay.noContentView.button.isShown)
            assertEquals(View.GONE, fragment.loaderView!!.visibility)
            assertEquals(0, fragment.adapter.itemCount)

            // Restored before the tap so the retry reaches the real endpoint.
            server.route(path, searchEndpoint)
            overlay.noContentView.button.performClick()
            idleUntil { fragment.adapter.itemCount > 0 }

            assertEquals(View.GONE, overlay.visibility)
            assertFalse(fragment.loaderView!!.isShown)
            assertTrue(texts(fragment.recyclerContainer!!).contains("Farzi Cafe \u00b7 Modern Indian"))
        } finally {
            // Restored again in case an assertion threw before the earlier restore.
            server.route(path, searchEndpoint)
        }
    }
}
