/*
 * Drives the show detail page under Robolectric against a stub server that is started once for the
 * whole class, and opens each page the way an in-app link would. The open helper runs the link
 * router, takes the intent the router starts and builds the page from it. It then spins the main
 * looper until the repository's show response leaves LOADING or ten seconds pass. Because the
 * server and its request log are shared by all tests, each test instance notes how many requests
 * came before it, and requests() returns only its own. The tests check the header lines, the tabs,
 * episode and poster taps, the error overlay with its retry, the fade on header collapse, and the
 * back button.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextType20View
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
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

@RunWith(RobolectricTestRunner::class)
class TvShowDetailActivityTest {

    /**
     * The server lives in the companion so one instance is started before the first test and
     * stopped after the last, instead of once per test.
     */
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
     * JUnit makes a new instance for each test, so this snapshot is taken before that test does
     * anything. For example, if earlier tests sent 3 requests, firstRequest is 3 and requests()
     * skips those 3.
     */
    private val firstRequest = server.requests().size
    /**
     * Set by open so that stop can destroy the page after the test. It stays null when a test
     * never opens a page, and then stop does nothing.
     */
    private var controller: ActivityController<TvShowDetailActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    /**
     * Only the requests this test sent, in the order the server received them.
     */
    private fun requests() = server.requests().drop(firstRequest)

    /** Opens the page of [showId] by the app's link and waits until its request is answered. */
    private fun open(showId: String): TvShowDetailActivity {
        // The page is reached through DeepLinkRouter with the "uri" and "isSourceInApp" extras, so
        // the show id comes from the link's query parameter and not from an extra set directly on
        // the page.
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://watch?show_id=$showId").putExtra("isSourceInApp", true)
        // The router is set up so it handles the link, and the activity intent it starts is read
        // from its shadow; that intent becomes the page's launch intent.
        val intent = shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()).nextStartedActivity
        val page = Robolectric.buildActivity(TvShowDetailActivity::class.java, intent).also { controller = it }.setup().get()
        // Each pass advances the main looper by 100 ms of fake time and sleeps 20 ms of real time
        // so the server thread can answer. If the response is still LOADING at the ten-second
        // deadline, the loop ends and the test's assertions fail.
        val end = System.currentTimeMillis() + 10_000
        while (page.repository.tvShowDetailResponse.value.status == Resource.Status.LOADING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // A final idle runs the work the response posted, such as binding the header and the
        // overlay.
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun theShowPageLoadsTheShowOfItsQueryParamsAndShowsItsLinesUnderTheHeader() {
        val page = open("1")

        // Exactly one GET for show 1 means the id was read from the link and the page made no
        // extra calls.
        assertEquals(listOf("GET watch/binge?show_id=1"), requests())
        assertEquals(View.VISIBLE, page.bottomSheetSubtitle1.visibility)
        assertEquals("Street Food Diaries \u2022 Food \u2022 2 seasons", page.bottomSheetSubtitle1.text.toString())
        assertEquals(View.VISIBLE, page.bottomSheetSubtitle2.visibility)
        assertEquals("2022 \u2022 Rated 8.4", page.bottomSheetSubtitle2.text.toString())
        assertEquals(View.VISIBLE, page.headerImage.visibility)
        assertEquals(View.GONE, page.overlay.visibility)
        // Another idle lets work posted after the first render run before the tab row is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.tabLayout.visibility)
        assertEquals(listOf("Episodes", "More like this"), (0 until page.tabLayout.tabCount).map { page.tabLayout.getTabAt(it)?.text.toString() })
    }

    @Test
    fun theEpisodesTabShowsItsActiveSeasonAndACardTapPlaysThatEpisodeInTheSeason() {
        open("1")
        // Turned, the page's tabs keep their rows.
        controller!!.recreate()
        // After recreate the controller holds a new activity instance, so the page is fetched
        // again and the test waits for that instance's response.
        val page = controller!!.get()
        AppTestKit.idleUntil { page.repository.tvShowDetailResponse.value.status != Resource.Status.LOADING }
        shadowOf(Looper.getMainLooper()).idle()

        // The first TvShowDetailTabFragment is taken as the episodes tab; its texts are expected
        // as the active season's title followed by its three episode titles.
        val episodesTab = page.supportFragmentManager.fragments.filterIsInstance<TvShowDetailTabFragment>().first().requireView()
        assertEquals(listOf("Season 2", "Mumbai Nights", "Bandra", "Lower Parel"), AppTestKit.texts(episodesTab))

        val cards = mutableListOf<ImageTextType20View>()
        // Walks the tree depth first and gathers every ImageTextType20View in the tab, in layout
        // order.
        fun collect(view: View) {
            if (view is ImageTextType20View) cards.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(episodesTab)
        // The cards keep the season title's inset from the screen's edge.
        val inset = page.resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        cards.forEach { assertEquals(inset, it.paddingLeft) }
        // "Bandra" is the second of the three episode cards, so the player is expected to start at
        // index 1.
        cards.first { AppTestKit.texts(it) == listOf("Bandra") }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(page).nextStartedActivity
        assertEquals(FullScreenVideoPlayer1Activity::class.java.name, started.component?.className)
        // The player receives its whole playlist as a serializable extra under PAGE_DATA.
        val player = started.getSerializableExtra(FullScreenVideoPlayer1Activity.PAGE_DATA) as FullScreenVideoPlayer1PageData
        assertEquals(1, player.startingIndex)
        // The playlist is the active season's three episodes in order, not only the tapped one.
        assertEquals(listOf("watch/1/s2/0.mp4", "watch/1/s2/1.mp4", "watch/1/s2/2.mp4"), player.items?.map { it.from?.url })
        // The player opens the tapped episode.
        val playing = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, started).setup().get()
        // Building the player from the started intent checks that it really queues index 1, whose
        // URI is the second episode's.
        assertEquals("watch/1/s2/1.mp4", playing.playerView?.player?.currentMediaItem?.localConfiguration?.uri.toString())
    }

    @Test
    fun aShowWithAVideoShowsThePlayButtonAndATapOnThePosterPlaysItsActiveSeason() {
        val page = open("1")

        assertEquals(View.VISIBLE, page.playButton.visibility)
        page.headerImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The started activities come back last first; the active season's player opens first.
        val started = generateSequence { shadowOf(page).nextStartedActivity }.toList().reversed()
        // After reversal, index 0 is the earliest start, and it is expected to be the active
        // season's player starting at episode 0.
        val player = started.first().getSerializableExtra(FullScreenVideoPlayer1Activity.PAGE_DATA) as FullScreenVideoPlayer1PageData
        assertEquals(0, player.startingIndex)
        assertEquals(listOf("watch/1/s2/0.mp4", "watch/1/s2/1.mp4", "watch/1/s2/2.mp4"), player.items?.map { it.from?.url })
    }

    @Test
    fun oneTapOnThePosterOpensOnePlayer() {
        val page = open("1")

        page.headerImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Reading nextStartedActivity until it returns null drains every start, so a second player
        // launched by the same tap would show up as a second entry.
        val started = generateSequence { shadowOf(page).nextStartedActivity }.toList()
        assertEquals(listOf(FullScreenVideoPlayer1Activity::class.java.name), started.map { it.component?.className })
    }

    @Test
    fun aShowTheServerRefusesShowsTheErrorOverlayWithoutItsLinesOrPlayButtonAndItsRetryAsksAgain() {
        // The stub server refuses show 9, so this page gets an ERROR response instead of show
        // data.
        val page = open("9")

        assertEquals(listOf("GET watch/binge?show_id=9"), requests())
        assertEquals(Resource.Status.ERROR, page.repository.tvShowDetailResponse.value.status)
        assertEquals(View.GONE, page.bottomSheetSubtitle1.visibility)
        assertEquals(View.GONE, page.bottomSheetSubtitle2.visibility)
        assertEquals(View.GONE, page.playButton.visibility)
        assertEquals(View.VISIBLE, page.overlay.visibility)
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT, page.overlay.overlayType)

        // Tapping the no-content overlay's button retries, and the repeat shows up as a second
        // identical GET.
        page.overlay.noContentView.button.performClick()
        AppTestKit.idleUntil { page.repository.tvShowDetailResponse.value.status != Resource.Status.LOADING }

        assertEquals(listOf("GET watch/binge?show_id=9", "GET watch/binge?show_id=9"), requests())
    }

    @Test
    fun scrollingTheHeaderAwayFadesTheSheetsLinesAndBringingItBackShowsThem() {
        val page = open("1")
        val appBar = page.findViewById<AppBarLayout>(R.id.tv_show_app_bar)
        assertEquals(1f, page.bottomSheetSubtitle1.alpha)

        // Collapsing without animation lets a single idle apply the full scroll range. At full
        // range, the page's scrollOffset equals totalScrollRange and the sheet's lines are nearly
        // transparent.
        appBar.setExpanded(false, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(appBar.totalScrollRange > 0)
        assertEquals(appBar.totalScrollRange, page.scrollOffset)
        assertTrue(page.bottomSheetSubtitle1.alpha < 0.1f)
        assertTrue(page.separator.alpha < 0.1f)

        appBar.setExpanded(true, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, page.scrollOffset)
        assertEquals(1f, page.bottomSheetSubtitle1.alpha)
    }

    @Test
    fun theBackButtonClosesThePage() {
        val page = open("1")

        // The click is handled synchronously, so the page is already finishing without an idle.
        page.findViewById<View>(R.id.back_button).performClick()

        assertTrue(page.isFinishing)
    }
}
