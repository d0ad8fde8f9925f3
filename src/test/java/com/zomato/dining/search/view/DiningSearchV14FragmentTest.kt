/*
 * Robolectric tests that open the dining search screen the way the app does, let it fetch results
 * from one stub server shared by the whole class, and then check the fragment's views and the
 * requests the server recorded. openSearchPage has DiningSdkCommunicatorImpl start the page from a
 * throwaway activity. follow then builds DiningSearchV14Activity from the intent that activity
 * started and pumps the main looper until a new search POST shows up. Because the server outlives
 * each test, requests() hides earlier traffic by dropping the count taken when the test instance
 * was built. Every activity started through follow is destroyed after its test. texts flattens the
 * visible, non-empty strings of a view tree so rows can be asserted as plain text.
 */
package com.zomato.dining.search.view

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.DiningSdkCommunicatorImpl
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.Json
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DiningSearchV14FragmentTest {

    companion object {
        /** One server for the class: the dining search URLs are fixed when first read. */
        private lateinit var server: StubServer

        /**
         * Runs once before any test instance is built, which the instance field firstRequest
         * relies on: it reads server during construction, and an unset lateinit property would
         * throw there.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppTestKit.startForHome()
        }

        /**
         * Runs once after every test in the class has finished.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * JUnit builds a fresh instance for each test, so this holds the number of requests made
     * before the current test began; if earlier tests sent 5 requests, requests() drops those 5.
     */
    private val firstRequest = server.requests().size
    /**
     * Every search activity started through follow is kept here so stop can destroy it.
     */
    private val controllers = mutableListOf<ActivityController<DiningSearchV14Activity>>()

    @After
    fun stop() {
        // Runs each recorded activity through its destroy lifecycle before the next test reuses
        // the shared server.
        controllers.forEach { it.destroy() }
    }

    /** Opens the search page of [pageType] with the intent the app's dining communicator builds. */
    private fun openSearchPage(pageType: String): DiningSearchV14Fragment {
        // A bare, fully set-up activity serves only as the context whose startActivity call
        // Robolectric records; follow reads that recorded intent.
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The page type and the "dining_tab" string are the only non-null values besides opener;
        // the last flag is false.
        DiningSdkCommunicatorImpl().openSearchPage(opener, null, null, pageType, "dining_tab", null, null, null, null, null, false, null)
        return follow(opener)
    }

    /** Starts the search page [opener] asked for and waits until it has loaded its results. */
    private fun follow(opener: Activity): DiningSearchV14Fragment {
        // Snapshot of search POSTs already sent, so the wait below can tell when this page sends
        // its own; the first test opens two pages, and the second must not be satisfied by the
        // first page's request.
        val searches = requests().count { it.startsWith("POST gateway/search/v1/get_search_results") }
        // The controller is recorded before setup(), so stop destroys it even if setup throws.
        val activity = Robolectric.buildActivity(DiningSearchV14Activity::class.java, shadowOf(opener).nextStartedActivity)
            .also { controllers.add(it) }.setup().get()
        // Wall-clock limit of 10 seconds; the loop ends either way, and a request that never came
        // is caught by the test's own assertions.
        val end = System.currentTimeMillis() + 10_000
        // Each round advances the main looper's clock by 100 ms, running posted and delayed tasks,
        // then sleeps 20 ms of real time so work on background threads can post its result.
        while (requests().count { it.startsWith("POST gateway/search/v1/get_search_results") } == searches && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Once the request is seen, a fixed ten rounds of sleeping and idling give the response
        // time to be parsed and bound to views; there is no condition to wait on here.
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The cast throws if the container holds no fragment or a fragment of another type.
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as DiningSearchV14Fragment
    }

    private fun requests() = server.requests().drop(firstRequest)

    /**
     * Walks the tree depth first: a view that is not VISIBLE drops its whole subtree, a TextView
     * gives its text unless null or empty, and a ViewGroup joins its children's lists in child
     * order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSearchIconOfTheDiningPageOpensTheSearchPageThatListsTheServersRestaurants() {
        val dining = openSearchPage("dining")

        // action1 of the location snippet is the view tested as the search icon.
        val icon = dining.locationSnippet!!.action1
        assertEquals(View.VISIBLE, icon.visibility)
        // The search icon ends on the screen (its first-commit end margin pulls it into the toolbar's end inset).
        val left = IntArray(2).also { icon.getLocationInWindow(it) }[0]
        assertTrue("search icon ends at ${left + icon.width}", left + icon.width <= dining.requireActivity().window.decorView.width)
        // It is drawn whole: no parent cuts off the part its margin pulls out.
        assertEquals(icon.width, Rect().also { icon.getGlobalVisibleRect(it) }.width())
        // The click starts a new search activity from the dining page's activity, and follow picks
        // up that intent.
        icon.performClick()
        val page = follow(dining.requireActivity())

        // The page opened by the icon must carry source "search_icon" and page_type "dining" in
        // its init model's query params.
        assertEquals(listOf("search_icon", "dining"), listOf("source", "page_type").map { page.initModel?.queryParams?.get(it) })
        // Exactly two requests since this test began, both search POSTs: one for each page opened.
        assertEquals(List(2) { "POST gateway/search/v1/get_search_results" }, requests())
        val rows = texts(page.videoContainer!!)
        assertTrue(rows.toString(), rows.contains("The Bombay Canteen · Modern Indian · Lower Parel, Mumbai · ★ 4.6"))
        val appBar = page.requireView().findViewById<View>(R.id.search_app_bar_layout)
        val list = page.requireView().findViewById<View>(R.id.swipe_refresh_layout)
        // The results list must start at or below the app bar's bottom edge, so the bar does not
        // hide the first row.
        assertTrue("the list starts at ${list.top}, above the bar's end ${appBar.bottom}", list.top >= appBar.bottom)
    }

    @Test
    fun theSearchRowOfTheHomesDiningTabOpensTheDiningSearchThroughTheAppsLink() {
        // A bare FragmentActivity hosts the home list fragment built for the dine-out page type.
        val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val tab = com.library.zomato.ordering.home.HomeListFragment.newInstance(null,
            com.zomato.ui.lib.data.tab.PageTypeEnum.PAGE_DINE_OUT.pageType, com.zomato.android.locationkit.utils.LocationSearchSource.FOR_YOU)
        // commitNow adds the fragment synchronously, so its view and adapter exist before the wait
        // starts.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        AppTestKit.idleUntil(settle = 2) { tab.getAdapter().itemCount > 0 }
        // The list has no size until it is laid out; measure(0, 0) passes UNSPECIFIED specs and
        // the explicit 1080x2000 layout creates its child rows.
        val rows = tab.recyclerView!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        assertEquals(listOf("Search restaurants to dine out"), texts(rows.getChildAt(0)))

        rows.getChildAt(0).performClick()
        // The click starts an intent rather than the search page itself; resolving it through the
        // package manager must pick DeepLinkRouter.
        val link = shadowOf(home).nextStartedActivity
        val app = home.application
        assertEquals(com.application.zomato.routers.DeepLinkRouter::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // The recorded intent is copied with its class set explicitly, so the router is built with
        // the same data and extras the click produced.
        val router = Robolectric.buildActivity(com.application.zomato.routers.DeepLinkRouter::class.java,
            android.content.Intent(link).setClass(app, com.application.zomato.routers.DeepLinkRouter::class.java)).setup().get()
        val page = follow(router)

        assertEquals("dining", page.initModel?.queryParams?.get("page_type"))
        val results = page.getAdapter()
        // Takes only the TextTagItemData items in adapter order and finds the index of the one
        // with the restaurant's full title.
        val canteen = (0 until results.itemCount).map { results.getItem(it) }.filterIsInstance<com.zomato.ui.lib.data.listing.TextTagItemData>()
            .indexOfFirst { it.title?.text == "The Bombay Canteen · Modern Indian · Lower Parel, Mumbai · ★ 4.6" }
        val list = page.videoContainer!!
        list.scrollToPosition(canteen)
        list.measure(0, 0)
        // Laying the list out 4000 pixels tall after scrolling makes sure the row has a bound view
        // holder to click.
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(canteen)!!.itemView.performClick()

        // Clicking the row must start ResPageV2Activity with an init_model extra whose resId is
        // "18302".
        val resPage = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(com.zomato.dining.resPageV2.ResPageV2Activity::class.java.name, resPage.component?.className)
        assertEquals("18302", (resPage.getSerializableExtra("init_model") as com.zomato.dining.resPageV2.ResPageV2InitModel).resId)
    }

    @Test
    fun aPageTheServerHasNothingForShowsTheServersMessageInPlaceOfTheList() {
        // A page type for which the stub server has no results.
        val page = openSearchPage("unknown")

        // Only the one search POST is sent, so the empty answer triggers no second request.
        assertEquals(listOf("POST gateway/search/v1/get_search_results"), requests())
        assertEquals(View.VISIBLE, page.nitroOverlay!!.visibility)
        assertTrue(texts(page.nitroOverlay!!).toString(), texts(page.nitroOverlay!!).contains("Nothing to show here yet"))
        assertEquals(0, page.getAdapter().itemCount)
    }

    @Test
    fun storiesTheSearchAnswerBringsOpenTheStoriesPageAtTheSelectedStory() {
        val path = "gateway/search/v1/get_search_results"
        // The current handler is kept so finally can put it back; the server is shared by the
        // class, and without the restore later tests would keep getting stories.
        val search = server.handler(path)
        // The real answer plus two stories, the second selected (the wrapper's field names, as plain Gson reads them).
        val stories = Json.obj(
            "zStoryPiggybackDataList", listOf(Json.obj("position", 0, "storyId", "101"), Json.obj("position", 1, "storyId", "102")),
            "selectedPosition", 1,
        )
        @Suppress("UNCHECKED_CAST")
        server.route(path) { request -> (search.handle(request) as Map<String, Any?>) + ("z_stories" to stories) }
        try {
            val page = openSearchPage("dining")

            // The stories page is the next activity started by the search page's own activity.
            val started = shadowOf(page.requireActivity()).nextStartedActivity
            assertEquals(ZStoriesActivity::class.java.name, started.component?.className)
            val wrapper = started.getSerializableExtra("piggyback_wrapper") as ZStoriesPiggybackWrapper
            assertEquals(listOf("101", "102"), wrapper.zStoryPiggybackDataList.map { it.storyId })
            assertEquals(1, wrapper.selectedPosition)
            assertEquals("DiningSdk", started.getStringExtra("source"))
        } finally {
            server.route(path, search)
        }
    }
}
