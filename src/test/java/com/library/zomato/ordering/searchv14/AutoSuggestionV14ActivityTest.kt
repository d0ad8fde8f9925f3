/*
 * Tests the search suggestions page, reached the way the app opens it, against one stub server
 * shared by the whole class. openSuggestions builds the search activity from the ordering
 * initializer's intent, taps its header, and starts the suggestions activity from the intent
 * Robolectric captured. type sets a query and polls until the server has been asked and the rows
 * differ from the previous query's rows. Requests are counted from the point where each test
 * instance was created, so assertions see only that test's calls. texts gathers visible, non-empty
 * text in view order.
 */
package com.library.zomato.ordering.searchv14

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AutoSuggestionV14ActivityTest {

    companion object {
        /** One server for the class: the search URLs are fixed when first read. */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the class; stopServer ends it after the last test.
            server = AppTestKit.startForHome()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * Read when the instance is built: the number of requests earlier tests already made on the
     * shared server, which requests() skips.
     */
    private val firstRequest = server.requests().size

    private fun requests() = server.requests().drop(firstRequest)

    /**
     * Sleeps 20 ms so background replies can be posted, then runs the main looper over 100 ms of
     * simulated time so posts delayed by up to that long also run.
     */
    private fun idle() {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Hidden views are skipped together with all their children; a GONE row adds nothing even if
     * its TextView holds text.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The search page as the app opens it, then its search bar tapped: the suggestions page. */
    private fun openSuggestions(): ActivityController<AutoSuggestionV14Activity> {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The !! makes the test fail at once if no ordering initializer is registered.
        val searchIntent = androidx.compose.ui.CommunicatorRegistry.orderingInitializer!!.createOrderIntent(opener, "key_interaction_source_search")
        val search = Robolectric.buildActivity(SearchV14Activity::class.java, searchIntent).setup().get()
        idle()
        val page = search.supportFragmentManager.fragments.single() as SearchV14Fragment
        assertEquals("Search for restaurants, cuisines or dishes", (page.defaultHeader as android.widget.TextView).text.toString())
        page.defaultHeader!!.performClick()
        // Robolectric only records the intent from the tap, so the test builds the started
        // activity itself from that intent.
        val started = shadowOf(search).nextStartedActivity
        assertEquals(AutoSuggestionV14Activity::class.java.name, started.component?.className)
        val suggestions = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, started).setup()
        // Five idle rounds, about 500 ms of simulated time, let the page load before any typing.
        repeat(5) { idle() }
        return suggestions
    }

    /**
     * The activity hosts a single fragment, and the suggestions page is the only
     * AutoSuggestionV14Fragment among its child fragments.
     */
    private fun page(activity: AutoSuggestionV14Activity) = activity.supportFragmentManager.fragments.single()
        .childFragmentManager.fragments.filterIsInstance<AutoSuggestionV14Fragment>().single()

    /** Types [query] and waits for the suggestions' rows to come. */
    private fun type(activity: AutoSuggestionV14Activity, query: String): List<String> {
        // Request count before typing, so the loop and the final assertion look only at requests
        // caused by this query.
        val asked = requests().size
        val page = page(activity)
        // The rows of the query before, until the answer to this one replaces them.
        val before = texts(page.searchRecyclerView)
        activity.searchBar!!.searchInput.setText(query)
        // Up to 10 seconds of real time.
        val end = System.currentTimeMillis() + 10_000
        var rows = emptyList<String>()
        while (System.currentTimeMillis() < end) {
            idle()
            rows = texts(page.searchRecyclerView)
            // All three conditions must hold. For example, typing "indian" after "dosa" keeps
            // polling while the dosa row is still on screen, even after the request has gone out.
            if (requests().size > asked && rows.isNotEmpty() && rows != before) break
        }
        // Exactly one suggestions request per query; a second call or a different path fails here,
        // including after a timeout.
        assertEquals(listOf("POST gateway/search/v1/get_suggestions"), requests().drop(asked))
        return rows
    }

    @Test
    fun typingInTheSearchBarShowsTheServersSuggestionsForTheQuery() {
        val controller = openSuggestions()
        val activity = controller.get()

        val rows = type(activity, "dosa")

        assertEquals(listOf("Masala Dosa at Saravana Bhavan"), rows)
        // containsAll accepts extra rows and any order.
        assertTrue(type(activity, "indian").containsAll(listOf("Social \u00b7 Continental, North Indian", "Saravana Bhavan \u00b7 South Indian")))

        // After a turn the bar still reads the query and its suggestions show again.
        controller.recreate()
        // Five idle rounds after the recreate let the restored page rebuild its rows.
        repeat(5) { idle() }
        assertEquals("indian", controller.get().searchBar!!.searchInput.text.toString())
        assertTrue(texts(page(controller.get()).searchRecyclerView).contains("Saravana Bhavan \u00b7 South Indian"))

        // The bar cleared down to a space, the suggestions of the query before go.
        controller.get().searchBar!!.searchInput.setText(" ")
        repeat(5) { idle() }
        assertEquals(emptyList<String>(), texts(page(controller.get()).searchRecyclerView))
    }

    @Test
    fun aQueryWhoseSuggestionsFailShowsTheErrorInPlaceOfTheRowsOfTheQueryBefore() {
        val activity = openSuggestions().get()
        type(activity, "dosa")
        // The current handler is kept so the finally block can put it back. The server is shared
        // by the class, so a route left throwing would break later tests.
        val served = server.handler("gateway/search/v1/get_suggestions")
        server.route("gateway/search/v1/get_suggestions") { throw RuntimeException("down") }
        try {
            activity.searchBar!!.searchInput.setText("indian")
            // Waits until the page's error view is on screen.
            AppTestKit.idleUntil(settle = 5) { page(activity).requireView().findViewById<View>(R.id.error_view).isShown }
        } finally {
            server.route("gateway/search/v1/get_suggestions", served)
        }
        // The page's entire visible text is the error message, so the rows for "dosa" are gone.
        assertEquals(listOf("Something went wrong. Please try again."), texts(page(activity).requireView()))
    }
}
