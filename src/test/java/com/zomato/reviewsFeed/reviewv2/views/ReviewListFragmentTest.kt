package com.zomato.reviewsFeed.reviewv2.views

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewFooterData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewHeaderData
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewListFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theFirstPageShowsTheRatingHeaderAndLoadingMoreEndsWithTheFooter() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ReviewListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.viewModel.loadReviews(18001)
        waitFor { fragment.rvAdapter.itemCount > 0 }
        assertEquals(listOf(ReviewHeaderData::class.java, SnippetItemData::class.java, SnippetItemData::class.java),
            fragment.rvAdapter.items.map { it.javaClass })

        fragment.loadMore()
        fragment.viewModel.loadReviews(18001)
        waitFor { fragment.rvAdapter.items.lastOrNull() is ReviewFooterData }
        assertEquals(5, fragment.rvAdapter.itemCount)
        assertEquals(ReviewFooterData::class.java, fragment.rvAdapter.items.last().javaClass)
    }
}
