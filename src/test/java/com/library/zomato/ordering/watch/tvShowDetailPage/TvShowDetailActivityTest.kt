package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Intent
import android.os.Looper
import android.view.View
import com.zomato.commons.network.Resource
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TvShowDetailActivityTest {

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

    private val firstRequest = server.requests().size
    private var controller: ActivityController<TvShowDetailActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun requests() = server.requests().drop(firstRequest)

    /** Opens the page of [showId] and waits until its request is answered. */
    private fun open(showId: String): TvShowDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TvShowDetailActivity::class.java)
            .putExtra(TvShowDetailActivity.QUERY_PARAMS, hashMapOf("show_id" to showId))
        val page = Robolectric.buildActivity(TvShowDetailActivity::class.java, intent).also { controller = it }.setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (page.repository.tvShowDetailResponse.value.status == Resource.Status.LOADING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun theShowPageLoadsTheShowOfItsQueryParamsAndShowsItsLinesUnderTheHeader() {
        val page = open("1")

        assertEquals(listOf("GET watch/binge?show_id=1"), requests())
        assertEquals(View.VISIBLE, page.bottomSheetSubtitle1.visibility)
        assertEquals("Street Food Diaries \u2022 Food \u2022 2 seasons", page.bottomSheetSubtitle1.text.toString())
        assertEquals(View.VISIBLE, page.bottomSheetSubtitle2.visibility)
        assertEquals("2022 \u2022 Rated 8.4", page.bottomSheetSubtitle2.text.toString())
    }

    @Test
    fun aShowTheServerRefusesLeavesTheLinesHidden() {
        val page = open("9")

        assertEquals(listOf("GET watch/binge?show_id=9"), requests())
        assertEquals(Resource.Status.ERROR, page.repository.tvShowDetailResponse.value.status)
        assertEquals(View.GONE, page.bottomSheetSubtitle1.visibility)
        assertEquals(View.GONE, page.bottomSheetSubtitle2.visibility)
    }

    @Test
    fun theShowsTabsAreTitledInItsStrip() {
        val page = open("1")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, page.tabLayout.visibility)
        assertEquals(listOf("Episodes", "More like this"), (0 until page.tabLayout.tabCount).map { page.tabLayout.getTabAt(it)?.text.toString() })
    }

    @Test
    fun theShowsPosterShowsInTheHeader() {
        val page = open("1")

        assertEquals(View.VISIBLE, page.headerImage.visibility)
    }
}
