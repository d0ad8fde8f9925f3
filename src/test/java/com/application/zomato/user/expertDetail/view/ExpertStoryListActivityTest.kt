/*
 * Tests the expert-story list page against a stub server that each test instance starts and @After
 * stops. A page is opened with a user, subzone and expertise hash. Its fragment's view model loads
 * a feed page first and then a reviews page, and tests poll the view-model rows or the message
 * view. The tests cover paging and opening a review, a recreate that must not duplicate the list,
 * a failed next page that recovers on the next scroll, and a wrong hash that shows a retryable
 * error.
 */
package com.application.zomato.user.expertDetail.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.reviewsFeed.reviewv2.views.ReviewDetailActivity
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.Request
import com.zomato.stubs.ReviewsEndpoints
import com.zomato.stubs.StubServer
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.userModals.UserCompact
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ExpertStoryListActivityTest {

    /**
     * A new server for each test, because JUnit creates a fresh instance per test.
     */
    private val server = StubServer.startForApp()
    private var controller: ActivityController<ExpertStoryListActivity>? = null

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * Sleeps, then idles the main looper, until the condition holds or 10 seconds pass; it asserts
     * nothing itself.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The hash is taken as given, so a test can pass one that does not match the user and subzone.
     */
    private fun open(hash: String): ExpertStoryListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExpertStoryListActivity::class.java)
            .putExtra("user_compact", UserCompact(id = 101, name = "Asha Rao"))
            .putExtra("expertise_subzone_id", 501)
            .putExtra("expertise_hash", hash)
        return Robolectric.buildActivity(ExpertStoryListActivity::class.java, intent).also { controller = it }.setup().get()
    }

    private fun ExpertStoryListActivity.stories() =
        supportFragmentManager.findFragmentByTag("ExpertStoryFragment") as ExpertStoryFragment

    @Test
    fun theExpertsStoriesFillTheListPageByPageAndAStoryOpensItsReview() {
        // The hash is derived from the same user 101 and subzone 501 that open() puts in the
        // extras.
        val activity = open(ReviewsEndpoints.expertiseHash(101, 501))
        val fragment = activity.stories()

        // The first page (three) leaves the list short of its end, so the next page follows.
        waitFor { fragment.viewModel.rows.size == 5 }
        assertEquals(listOf(9001, 9002, 9003, 9004, 9005), fragment.viewModel.rows.map { (it.data as Review).reviewId })
        val asked = server.requests().filter { it.contains("user/expert/") }
        assertEquals(2, asked.size)
        // The first request goes to the feed with type=all and no count; the next page goes to
        // reviews, starting at the 3 rows already held, with count 10.
        assertTrue(asked[0].contains("user/expert/feed?") && asked[0].contains("type=all") && !asked[0].contains("count="))
        assertTrue(asked[1].contains("user/expert/reviews?") && asked[1].contains("start=3") && asked[1].contains("count=10"))

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.feed_list)
        // An explicit size binds the rows, so a view holder exists at position 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Position 3 is the fourth review, 9004.
        assertEquals("Asha Rao rated 3.0", list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.review_title).text.toString())
        assertEquals("Farzi Cafe: loud, but the nachos hold up", list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.review_text).text.toString())
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ReviewDetailActivity::class.java.name, opened.component?.className)

        val detail = Robolectric.buildActivity(ReviewDetailActivity::class.java, opened).setup().get()
        // The detail page fills its text after its own load, so the test waits for that text to be
        // non-empty.
        waitFor { detail.findViewById<TextView>(R.id.review_text).text.isNotEmpty() }
        assertEquals("Asha Rao rated 3.0", detail.findViewById<TextView>(R.id.review_title).text.toString())
        assertEquals("Farzi Cafe: loud, but the nachos hold up", detail.findViewById<TextView>(R.id.review_text).text.toString())
    }

    @Test
    fun aTurnedScreenKeepsOneStoryListThatAsksForItsFirstPageOnce() {
        val fragment = open(ReviewsEndpoints.expertiseHash(101, 501)).stories()
        waitFor { fragment.viewModel.rows.size == 5 }

        val asked = server.requests().size
        // Recreating the activity rebuilds its fragments.
        controller!!.recreate()
        val lists = controller!!.get().supportFragmentManager.fragments.filterIsInstance<ExpertStoryFragment>()
        waitFor { lists.all { it.viewModel.rows.size == 5 } }

        // Exactly one restored list shows that the fragment was not added a second time.
        assertEquals(1, lists.size)
        // The turned screen's list starts anew and asks for its first page once.
        assertEquals(1, server.requests().drop(asked).count { it.contains("user/expert/feed?") })
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp")
    fun aNextPageThatFailedAndCameOnTheNextScrollTakesTheErrorAway() {
        val reviews = server.handler("user/expert/reviews")
        // Next-page requests fail, while the feed still serves its first three rows.
        server.route("user/expert/reviews") { throw Request.BadRequest("down for a while") }
        try {
            val fragment = open(ReviewsEndpoints.expertiseHash(101, 501)).stories()
            val message = fragment.requireView().findViewById<TextView>(R.id.feed_message)
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.feed_list)
            waitFor { fragment.viewModel.rows.size == 3 }
            // A 100 px tall list is overfilled by three rows, so scrolling reaches its end and
            // requests the next page.
            fun scrollToTheEnd() {
                list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 320, 100)
                list.scrollBy(0, -10)
                list.scrollBy(0, 10_000)
            }
            scrollToTheEnd()
            waitFor { message.visibility == View.VISIBLE }
            assertEquals("Something went wrong. Please try again.", message.text.toString())

            // With the real route back in place, the next scroll loads the two remaining rows and
            // the error is cleared.
            server.route("user/expert/reviews", reviews)
            scrollToTheEnd()
            waitFor { fragment.viewModel.rows.size == 5 }
            assertEquals(5, fragment.viewModel.rows.size)
            assertEquals(View.GONE, message.visibility)
        } finally {
            // Also restores the route when an assertion fails.
            server.route("user/expert/reviews", reviews)
        }
    }

    @Test
    fun aHashThatDoesNotNameTheExpertShowsTheErrorAndATapOnItAsksAgain() {
        // The hash does not match user 101 and subzone 501, so the first load fails and no rows
        // are added.
        val fragment = open("ex-wrong").stories()
        val message = fragment.requireView().findViewById<TextView>(R.id.feed_message)

        waitFor { message.visibility == View.VISIBLE }
        assertEquals("Something went wrong. Please try again.", message.text.toString())
        assertEquals(0, fragment.viewModel.rows.size)

        // Tapping the message retries, which sends a second feed request.
        message.performClick()
        waitFor { server.requests().count { it.contains("user/expert/feed?") } == 2 }
        assertEquals(2, server.requests().count { it.contains("user/expert/feed?") })
    }
}
