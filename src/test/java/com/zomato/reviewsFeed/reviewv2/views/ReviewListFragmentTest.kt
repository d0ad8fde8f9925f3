/*
 * Drives the restaurant reviews screen under Robolectric against a stub server. Each test opens
 * the review activity with restaurant 18001 in its bundle and reads the list fragment's adapter
 * items or the latest toast to see what the screen shows. The tests wait by polling with waitFor,
 * which runs main-looper work while the server answers on its own threads. Some tests recreate the
 * activity mid-flow and then look the fragment up again by its tag. Others wrap the server's
 * review handler to hold back or fail chosen requests.
 */
package com.zomato.reviewsFeed.reviewv2.views

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewFooterData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewHeaderData
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReviewListFragmentTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server; stop shuts it
     * down and clears the base-URL property.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * Polls done every 20 ms, running the main looper's due tasks without moving its clock, so
     * answers posted from the server's threads get handled; after 10 s it simply returns, and the
     * caller's next assertion reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theReviewsPageListsTheFirstPageUnderTheRatingHeaderAndReachingTheEndLoadsTheNextUpToTheFooter() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java)
            .putExtra(ReviewActivity.BUNDLE_EXTRA_KEY, Bundle().apply { putInt(ReviewDisplayFragment.KEY_RES_ID, 18001) })
        val controller = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup()
        val page = controller.get().supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment
        val list = page.reviewListFragment!!

        // The footer comes last only once the final page has loaded, so this waits for the whole
        // list and not just the first page.
        waitFor { list.rvAdapter.items.lastOrNull() is ReviewFooterData }
        assertEquals(listOf(ReviewHeaderData::class.java, SnippetItemData::class.java, SnippetItemData::class.java,
            SnippetItemData::class.java, ReviewFooterData::class.java), list.rvAdapter.items.map { it.javaClass })
        assertEquals("Ananya rated 5", (list.rvAdapter.items[1] as SnippetItemData).titleData?.text)
        assertEquals("Meera rated 4", (list.rvAdapter.items[3] as SnippetItemData).titleData?.text)
        // Exactly one request carries postback_params=2, matched by prefix so further parameters
        // are ignored; fetching that page twice on reaching the end would make the count 2.
        assertEquals(1, server.requests().count { it.startsWith("GET reviews/restaurant_reviews?res_id=18001&postback_params=2") })

        // Made again (rotation), the page shows the whole list again, not only its last page
        controller.recreate()
        // recreate builds a new activity and fragment, so the list is looked up again instead of
        // reusing the earlier reference.
        val again = (controller.get().supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment).reviewListFragment!!
        waitFor { again.rvAdapter.items.lastOrNull() is ReviewFooterData }
        assertEquals(listOf(ReviewHeaderData::class.java, SnippetItemData::class.java, SnippetItemData::class.java,
            SnippetItemData::class.java, ReviewFooterData::class.java), again.rvAdapter.items.map { it.javaClass })
    }

    @Test
    fun turningThePageWhileItsNextPageLoadsShowsTheWholeListAgain() {
        // The next page's answer waits until the page has been turned
        val reviews = server.handler("reviews/restaurant_reviews")
        val turned = CountDownLatch(1)
        // The wrapper holds any request with postback_params for up to 5 s on the server's thread,
        // so the next page is still pending when the activity is recreated; first-page requests
        // pass straight to the saved handler.
        server.route("reviews/restaurant_reviews") { request ->
            if (request.params["postback_params"] != null) turned.await(5, TimeUnit.SECONDS)
            reviews.handle(request)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java)
            .putExtra(ReviewActivity.BUNDLE_EXTRA_KEY, Bundle().apply { putInt(ReviewDisplayFragment.KEY_RES_ID, 18001) })
        val controller = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup()
        val list = (controller.get().supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment).reviewListFragment!!
        // requestType becomes LOAD_MORE once the next page is asked for; waitFor does not fail on
        // timeout, hence the assertion after it.
        waitFor { list.viewModel.requestType == RequestType.LOAD_MORE }
        assertEquals(RequestType.LOAD_MORE, list.viewModel.requestType)
        // While the next page loads, its loader row follows the first page's rows.
        waitFor { list.rvAdapter.items.lastOrNull() is UniversalAdapter.LoadMoreData }
        assertTrue(list.rvAdapter.items.map { it.javaClass.simpleName }.toString(), list.rvAdapter.items.lastOrNull() is UniversalAdapter.LoadMoreData)

        // The activity is recreated before the latch is released, so the held answer comes back
        // only after the new fragment exists.
        controller.recreate()
        turned.countDown()
        val again = (controller.get().supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment).reviewListFragment!!
        val whole = listOf(ReviewHeaderData::class.java, SnippetItemData::class.java, SnippetItemData::class.java,
            SnippetItemData::class.java, ReviewFooterData::class.java)
        // Waits for the exact five rows, since a trailing footer alone would not show that the
        // first page's rows came back too.
        waitFor { again.rvAdapter.items.map { it.javaClass } == whole }
        assertEquals(whole, again.rvAdapter.items.map { it.javaClass })
    }

    @Test
    fun aRestaurantTheServerRefusesShowsItsMessage() {
        // The stub server refuses restaurant id 0, and the page shows the server's message as a
        // toast, read here through ShadowToast.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java)
            .putExtra(ReviewActivity.BUNDLE_EXTRA_KEY, Bundle().apply { putInt(ReviewDisplayFragment.KEY_RES_ID, 0) })
        Robolectric.buildActivity(ReviewActivity::class.java, intent).setup()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No such restaurant", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFootersWriteAReviewOpensTheWritingPageOfTheRestaurantThroughTheAppsLink() {
        // Asha Rao (user 101 of the server) is signed in: a guest gets the login page instead.
        BasePreferencesManager.putInt(101, "uid")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java)
            .putExtra(ReviewActivity.BUNDLE_EXTRA_KEY, Bundle().apply { putInt(ReviewDisplayFragment.KEY_RES_ID, 18001) })
        val activity = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup().get()
        val list = (activity.supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment).reviewListFragment!!
        waitFor { list.rvAdapter.items.lastOrNull() is ReviewFooterData }
        // Measuring and laying out at 1080 by 4000 px makes the RecyclerView bind and place its
        // rows, tall enough for all five to be children, which the later checks count on.
        list.recyclerView.measure(0, 0)
        list.recyclerView.layout(0, 0, 1080, 4000)
        // The footer row is itself a TextView, picked as the single child with that text; single
        // fails if none or several match.
        val footer = (0 until list.recyclerView.childCount).map { list.recyclerView.getChildAt(it) }
            .single { (it as? TextView)?.text?.toString() == "Write a review" }
        // Its decorated width is the full 1080, so the footer spans the list with no side margin
        // and takes the side as padding instead.
        assertEquals(1080, list.recyclerView.layoutManager!!.getDecoratedMeasuredWidth(footer))
        // The header and the reviews above it keep the page's sides, with a gap under each
        val side = activity.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        assertEquals(side, footer.paddingLeft)
        val rows = (0 until list.recyclerView.childCount).map { list.recyclerView.getChildAt(it) }
        assertEquals(listOf(side, side, side, side, 0), rows.map { it.left })
        // zipWithNext over the five rows gives four gaps (the next row's top minus this row's
        // bottom), one below each of the first four rows, each equal to side.
        assertEquals(listOf(side, side, side, side), rows.zipWithNext { above, below -> below.top - above.bottom })

        // The click starts a link rather than the writing page itself; resolving it through the
        // package manager shows that the manifest sends it to DeepLinkRouter.
        footer.performClick()
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(DeepLinkRouter::class.java.name, activity.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // Robolectric records started activities without launching them, so the router is built
        // from the link by hand.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()

        // generateSequence drains the router's started activities until none remain; single
        // requires exactly one.
        val page = generateSequence { shadowOf(router).nextStartedActivity }.single()
        assertEquals(WriteReviewActivity::class.java.name, page.component?.className)
        assertEquals(18001, page.getIntExtra("res_id", 0))
    }

    @Test
    fun aFailedLoadIsToldOnceAndNotAgainWhenThePageIsTurned() {
        val reviews = server.handler("reviews/restaurant_reviews")
        var calls = 0
        // The first request to the reviews path throws, which reaches the page as HTTP 500 (the
        // toast below); later requests get normal answers. calls is changed on the server's
        // thread.
        server.route("reviews/restaurant_reviews") { request -> if (calls++ == 0) throw RuntimeException("down") else reviews.handle(request) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java)
            .putExtra(ReviewActivity.BUNDLE_EXTRA_KEY, Bundle().apply { putInt(ReviewDisplayFragment.KEY_RES_ID, 18001) })
        val controller = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("HTTP 500 Internal Server Error", ShadowToast.getTextOfLatestToast())
        // Clears the recorded toasts so the count after recreation covers only new ones.
        ShadowToast.reset()

        // Turned, the page loads its reviews again and tells no failure
        controller.recreate()
        val again = (controller.get().supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment).reviewListFragment!!
        waitFor { again.rvAdapter.items.lastOrNull() is ReviewFooterData }
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
