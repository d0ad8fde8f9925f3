/*
 * Checks that tags picked for the reviews screen narrow its list in three cases: through the tag
 * search activity and its result, through onTagsChanged while an unnarrowed next page is pending,
 * and after the activity is rebuilt from a saved state bundle. One stub server serves the whole
 * class, so each test reads only the requests made since its instance was created and destroys the
 * activities it built. Its waitFor advances the main looper's clock and fails the test on timeout.
 */
package com.zomato.reviewsFeed.reviewv2.views

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.restaurantkit.newRestaurant.v14respage.models.SearchableTag
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewFooterData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewHeaderData
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.review.display.view.ReviewsSearchActivity
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetItemData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReviewTagSearchTest {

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

    /**
     * The number of requests logged before this test's instance was made; drop(firstRequest)
     * leaves only this test's own.
     */
    private val firstRequest = server.requests().size
    /**
     * Activities a test builds; stop destroys each after the test so none carries over to the
     * next.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @After
    fun stop() {
        controllers.forEach { it.destroy() }
    }

    /** The intent that opens the reviews page of restaurant 18001 (Saravana Bhavan). */
    private fun reviewsOf18001(): Intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java)
        .putExtra(ReviewActivity.BUNDLE_EXTRA_KEY, Bundle().apply { putInt(ReviewDisplayFragment.KEY_RES_ID, 18001) })

    /**
     * Unlike a bare idle, idleFor moves the looper's clock 100 ms a step so delayed tasks come
     * due; the final assertTrue fails the test if the condition never held within 10 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun tagsPickedInTheTagSearchNarrowTheReviewList() {
        val intent = reviewsOf18001()
        val activity = Robolectric.buildActivity(ReviewActivity::class.java, intent).also { controllers.add(it) }.setup().get()
        val page = activity.supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment
        val list = page.reviewListFragment!!
        waitFor { list.rvAdapter.items.lastOrNull() is ReviewFooterData }

        page.requireView().findViewById<View>(R.id.review_display_search).performClick()
        // Robolectric records the start for a result without launching it, so the search activity
        // is built from the recorded intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ReviewsSearchActivity::class.java.name, started.intent.component?.className)
        val search = Robolectric.buildActivity(ReviewsSearchActivity::class.java, started.intent).also { controllers.add(it) }.setup().get()
        val results = search.findViewById<FlowLayout>(R.id.flow_layout)
        // Eight tag chips, from the search_tags request with an empty query.
        waitFor { results.childCount == 8 }
        (0 until results.childCount).map { results.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text).text.toString() == "Service" }
            .findViewById<View>(R.id.linear_layout).performClick()
        // Runs what the chip's click posted, so the pick is recorded before the search finishes.
        shadowOf(Looper.getMainLooper()).idle()
        search.finish()
        // The result is handed back by hand with the search's own result code and intent.
        shadowOf(activity).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        // Three items: header, the one matching review and footer.
        waitFor { list.rvAdapter.itemCount == 3 }
        val requests = server.requests().drop(firstRequest)
        assertTrue(requests.toString(), requests.contains("GET reviews/search_tags?res_id=18001&query=&source=reviews_page"))
        assertTrue(requests.toString(), requests.any { it.startsWith("GET reviews/restaurant_reviews?res_id=18001&tags=service") })
        assertEquals(listOf(ReviewHeaderData::class.java, SnippetItemData::class.java, ReviewFooterData::class.java),
            list.rvAdapter.items.map { it.javaClass })
        assertEquals("1 review of Saravana Bhavan", (list.rvAdapter.items[0] as ReviewHeaderData).title?.text)
    }

    @Test
    fun tagsPickedWhileTheNextPageLoadsNarrowTheListFromItsFirstPage() {
        // The unnarrowed second page is still on its way when the tag comes back from the tag search
        val reviews = server.handler("reviews/restaurant_reviews")
        val picked = CountDownLatch(1)
        // Holds only the untagged next-page request (no tags, has postback_params) for up to 5 s
        // until a tag is picked; tagged requests pass at once.
        server.route("reviews/restaurant_reviews") { request ->
            if (request.params["tags"] == null && request.params["postback_params"] != null) picked.await(5, TimeUnit.SECONDS)
            reviews.handle(request)
        }
        try {
            val intent = reviewsOf18001()
            val activity = Robolectric.buildActivity(ReviewActivity::class.java, intent).also { controllers.add(it) }.setup().get()
            val page = activity.supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment
            val list = page.reviewListFragment!!
            waitFor { list.viewModel.requestType == RequestType.LOAD_MORE }

            page.onTagsChanged(arrayListOf(SearchableTag("service", "Service")))
            // The held answer is released only after the tags changed, so it arrives stale, and
            // the list must still show the narrowed first page.
            picked.countDown()

            waitFor { list.rvAdapter.items.lastOrNull() is ReviewFooterData }
            assertEquals(listOf(ReviewHeaderData::class.java, SnippetItemData::class.java, ReviewFooterData::class.java),
                list.rvAdapter.items.map { it.javaClass })
            assertEquals("1 review of Saravana Bhavan", (list.rvAdapter.items[0] as ReviewHeaderData).title?.text)
        } finally {
            // A second countDown does nothing once the latch is open, and restoring the saved
            // handler keeps the wrapper out of later tests on the shared server.
            picked.countDown()
            server.route("reviews/restaurant_reviews", reviews)
        }
    }

    @Test
    fun tagsPickedAreStillAppliedWhenThePageIsBroughtBackAfterTheAppWasKilled() {
        val intent = reviewsOf18001()
        // Not added to controllers, since this test destroys it itself below.
        val first = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup()
        val page = first.get().supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment
        page.onTagsChanged(arrayListOf(SearchableTag("service", "Service")))
        waitFor { page.reviewListFragment!!.rvAdapter.items.lastOrNull() is ReviewFooterData }
        val saved = Bundle()
        // Pauses, saves into saved, stops and destroys the first activity, so only the bundle is
        // left of it.
        first.pause().saveInstanceState(saved).stop().destroy()

        // A new activity with the same intent is set up from the bundle, so the tags can reach it
        // only through the saved state; three items show the list is still narrowed.
        val activity = Robolectric.buildActivity(ReviewActivity::class.java, intent).also { controllers.add(it) }.setup(saved).get()
        val list = (activity.supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment).reviewListFragment!!
        waitFor { list.rvAdapter.items.lastOrNull() is ReviewFooterData }
        assertEquals("1 review of Saravana Bhavan", (list.rvAdapter.items[0] as ReviewHeaderData).title?.text)
        assertEquals(3, list.rvAdapter.itemCount)
    }
}
