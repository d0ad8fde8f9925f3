/*
 * Exercises the restaurant picker against a stub server started for each test. It covers the first
 * suggestions, search from two characters and the empty state. It also covers the picked row being
 * returned as a result or opened for a review, the loader, and late answers to searches already
 * moved past. The city is forced to 0 for every test; the app's communicator, uid and base URL
 * property are put back afterwards. holdSearchFor and an inline route hold chosen requests on the
 * server, so a test controls the order in which answers arrive. waitFor blocks until the adapter's
 * names or a view reach the expected state.
 */
package com.zomato.reviewsFeed.chooserestaurant

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitCommunicator
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChooseRestaurantActivityTest {

    /**
     * Made as a field, so each test gets a fresh server, which stop() shuts down.
     */
    private val server = StubServer.startForApp()

    // No location: earlier tests may leave the app's saved location (and so a city) behind.
    private val appCommunicator = RestaurantKitInitialiser.communicator.also {
        RestaurantKitInitialiser.communicator = object : RestaurantKitCommunicator {
            override val cityId: Int = 0
        }
    }

    @After
    fun stop() {
        // Restored first, so later tests see the app's own communicator again.
        RestaurantKitInitialiser.communicator = appCommunicator
        // Sets uid back to 0, undoing the 101 stored by the review test.
        BasePreferencesManager.putInt(0, "uid")
        server.stop()
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(condition: () -> Boolean) {
        // The assert after runUntil makes a condition still false at the 5000 limit fail the test
        // instead of letting it go on.
        runUntil(5000, condition)
        assertTrue(condition())
    }

    /** Holds the search for [query] until the latch it returns is counted down; other searches are answered at once. */
    private fun holdSearchFor(query: String): CountDownLatch {
        // Taken before route replaces it, so the held route can still answer with the normal
        // stubbed suggestions.
        val suggestions = server.handler("restaurant_suggestions_v2.json")
        val held = CountDownLatch(1)
        server.route("restaurant_suggestions_v2.json") { request ->
            if (request.params["q"] == query) held.await(5, TimeUnit.SECONDS)
            suggestions.handle(request)
        }
        return held
    }

    /**
     * Reads the adapter directly, so the asserts check the list's data whether or not rows were
     * drawn.
     */
    private fun names(activity: ChooseRestaurantActivity) = activity.viewModel.adapter.items.map { it.name }

    @Test
    fun aSearchListsTheMatchingRestaurantsAndThePickIsReturned() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseRestaurantActivity::class.java)
            .putExtra(ChooseRestaurantActivity.EXTRA_TARGET, ChooseRestaurantActivity.Target.TARGET_PHOTOS_RESULT)
        val controller = Robolectric.buildActivity(ChooseRestaurantActivity::class.java, intent).setup()
        val activity = controller.get()
        // Without a location the suggestions of every city come first.
        waitFor { names(activity).size == 8 }
        // The search box's words keep the title's inset from the screen's edge.
        val box = activity.binding.searchBox
        // The box's screen x plus its total left padding, which includes any compound drawable,
        // gives where its text starts.
        val boxWords = IntArray(2).also { box.getLocationOnScreen(it) }[0] + box.totalPaddingLeft
        assertTrue("box's words at $boxWords, the title's at ${activity.binding.title.totalPaddingLeft}", boxWords >= activity.binding.title.totalPaddingLeft)

        // One character only cancels; the search starts from two.
        activity.binding.searchBox.setText("t")
        // No search starts for one character, so a single idle is enough to show the list still at
        // 8.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(8, names(activity).size)
        activity.binding.searchBox.setText("toi")
        waitFor { names(activity) == listOf("Toit") }
        // The recorded request line must be a POST to the suggestions endpoint whose query carries
        // q=toi.
        assertTrue(server.requests().any { it.startsWith("POST restaurant_suggestions_v2.json?") && "q=toi" in it })
        // The page encodes the query once more than the request does; two words still find their restaurant.
        activity.binding.searchBox.setText("farzi cafe")
        waitFor { names(activity) == listOf("Farzi Cafe") }

        // A search without results empties the list and shows the empty state.
        activity.binding.searchBox.setText("zzz")
        waitFor { activity.binding.emptyView.visibility == android.view.View.VISIBLE }
        assertTrue(names(activity).isEmpty())
        // The search loader must be gone too, so the empty state is not shown under a spinner.
        assertEquals(View.GONE, activity.binding.searchLoader.visibility)

        activity.binding.searchBox.setText("toit")
        waitFor { names(activity) == listOf("Toit") }
        val list = activity.binding.recyclerView
        // measure(0, 0) passes UNSPECIFIED specs and the layout gives a 1000 by 2000 box, so the
        // RecyclerView binds rows and position 0 has a view holder.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Toit", row.findViewById<TextView>(com.application.zomato.R.id.restaurant_name).text.toString())
        row.performClick()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the id the stub gives the picked restaurant; 0 is only the default
        // for an absent extra.
        assertEquals(40001, result.getIntExtra("res_id", 0))
        assertEquals("Toit", result.getStringExtra("res_name"))
    }

    @Test
    fun aPickForAReviewOpensTheWriteReviewPageOfThatRestaurant() {
        // A non-zero uid is stored before the page opens; stop() resets it.
        BasePreferencesManager.putInt(101, "uid")
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseRestaurantActivity::class.java)
            .putExtra(ChooseRestaurantActivity.EXTRA_TARGET, ChooseRestaurantActivity.Target.TARGET_REVIEW)
        val activity = Robolectric.buildActivity(ChooseRestaurantActivity::class.java, intent).setup().get()
        activity.binding.searchBox.setText("toit")
        waitFor { names(activity) == listOf("Toit") }
        val list = activity.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Indiranagar, Bengaluru", row.findViewById<TextView>(com.application.zomato.R.id.restaurant_locality).text.toString())
        row.performClick()

        // With the review target, the pick starts the write-review page instead of returning a
        // result.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WriteReviewActivity::class.java.name, opened.component?.className)
        assertEquals(40001, opened.getIntExtra("res_id", 0))
    }

    @Test
    fun theLoaderShowsWhileTheSuggestionsLoad() {
        // Same hold as holdSearchFor, but on the first suggestions endpoint and for every request,
        // so the loader can be seen before any answer arrives.
        val suggestions = server.handler("reviewsuggestions.json")
        val answer = CountDownLatch(1)
        server.route("reviewsuggestions.json") { request ->
            answer.await(5, TimeUnit.SECONDS)
            suggestions.handle(request)
        }
        val activity = Robolectric.buildActivity(ChooseRestaurantActivity::class.java).setup().get()
        // Idling runs the page's posted start-up work while the server still holds the answer.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.loader.visibility)

        answer.countDown()
        waitFor { names(activity).size == 8 }
        assertEquals(View.GONE, activity.binding.loader.visibility)
    }

    @Test
    fun aSearchTypedOnWhileTheLastOneLoadsShowsItsResultsWithoutTheEmptyState() {
        val held = holdSearchFor("toi")
        val activity = Robolectric.buildActivity(ChooseRestaurantActivity::class.java).setup().get()
        waitFor { names(activity).size == 8 }
        activity.binding.searchBox.setText("toi")
        // The condition is never true, so this only lets about 300 pass, giving the "toi" request
        // time to reach the server and wait there.
        runUntil(300) { false }
        activity.binding.searchBox.setText("farzi cafe")
        waitFor { names(activity) == listOf("Farzi Cafe") }
        held.countDown()
        // Gives the held answer time to come back; the list must still show the later search's
        // result and no empty state.
        runUntil(500) { false }
        assertEquals(listOf("Farzi Cafe"), names(activity))
        assertEquals(View.GONE, activity.binding.emptyView.visibility)
    }

    @Test
    fun aSearchBoxClearedWhileASearchForNothingLoadsShowsTheFirstListWithoutTheEmptyState() {
        val held = holdSearchFor("zzqx")
        val activity = Robolectric.buildActivity(ChooseRestaurantActivity::class.java).setup().get()
        waitFor { names(activity).size == 8 }
        val first = names(activity)
        // A search that finds nothing is still out when the box is cleared; its answer comes after.
        activity.binding.searchBox.setText("zzqx")
        // Lets the search reach the server and wait on the latch before the box is cleared.
        runUntil(300) { false }
        activity.binding.searchBox.setText("")
        held.countDown()
        // Clearing the box brings back the first suggestions; the extra wait then lets the late
        // empty answer arrive before the asserts.
        waitFor { names(activity).size == 8 }
        runUntil(500) { false }
        assertEquals(first, names(activity))
        assertEquals(View.GONE, activity.binding.emptyView.visibility)
    }
}
