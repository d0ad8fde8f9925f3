/*
 * Exercises the generic header list fragment against a stub server that is started and stopped
 * around each test. open builds the fragment with newInstance from an ApiCallActionData and
 * commits it into a fresh AppCompatActivity. It then spins the main looper until the view model's
 * page status is neither null nor LOADING, or ten seconds pass. The tests check the rows the stub
 * server sends for the listing URL when the test sets no route, and the rows' left edge. They also
 * check that a null URL gives ERROR without a request, and that a pull to refresh sends one more
 * request and stops the spinner. The last test routes an answer whose page_config and
 * bottom_button fill the header list and the action button.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.zomato.commons.network.Resource
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeListGenericHeaderFragmentTest {

    /**
     * Set in setUp before each test and stopped in tearDown after it.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(action: ApiCallActionData): HomeListGenericHeaderFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The null and "generic_snippets" arguments are passed to newInstance as they are; the
        // page to load comes from the config's action.
        val fragment = HomeListGenericHeaderFragment.newInstance(null, "generic_snippets", GenericFragmentConfig(action))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 10_000
        // A null status counts as not done, since the live data may have no value right after the
        // commit. Each pass idles the main looper, then sleeps 20 ms of real time so the server
        // thread can reply.
        while (fragment.getViewModel().pageLiveData.value?.status.let { it == null || it == Resource.Status.LOADING } &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A final idle binds whatever the last status change posted.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theTabLoadsThePageOfItsApiCallIntoItsList() {
        val fragment = open(ApiCallActionData(url = "v2/generic-listing-page", postParams = "category=offers"))

        // Every item is cast to SnippetHeaderType4DataV2, so any other row type fails the cast
        // before the titles are compared.
        val titles = fragment.adapter!!.currentItems.map { (it as SnippetHeaderType4DataV2).title?.text }
        // The message lists the server's requests, so a mismatch shows what was actually asked
        // for.
        assertEquals(
            "requests: " + server.requests(),
            listOf("Connaught Place: flat 20% off above 299", "Hauz Khas: flat 20% off above 299", "DLF Cyber City: flat 20% off above 299"),
            titles
        )
        // The rows' words keep the base spacing from the screen's left edge, as the bottom button does.
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // The first row's left edge must equal the base spacing, which is the inset the bottom
        // button keeps.
        assertEquals(fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), list.getChildAt(0).left)
    }

    @Test
    fun aPageWithoutAUrlFailsWithoutCallingTheServer() {
        val fragment = open(ApiCallActionData(url = null))

        // With no URL, the view model ends in ERROR and the list stays empty.
        assertEquals(Resource.Status.ERROR, fragment.getViewModel().pageLiveData.value?.status)
        assertEquals(0, fragment.adapter!!.itemCount)
        // No request names the listing path, so the failure came before any network call.
        assertTrue(server.requests().none { "generic-listing-page" in it })
    }

    @Test
    fun pullingTheListDownLoadsThePageAgain() {
        val fragment = open(ApiCallActionData(url = "v2/generic-listing-page", postParams = "category=offers"))
        // A lambda so each call recounts the server's current log.
        val calls = { server.requests().count { "generic-listing-page" in it } }
        val before = calls()
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)

        AppTestKit.pullToRefresh(swipe)
        val end = System.currentTimeMillis() + 10_000
        // Loops while no new request has arrived or the spinner still turns. For example, with
        // before at 1, it keeps going until calls() reaches 2 and isRefreshing is false, or until
        // ten seconds pass.
        while ((calls() == before || swipe.isRefreshing) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        // Exactly one more request than before the pull: a refresh that sent two would fail here.
        assertEquals("requests: " + server.requests(), before + 1, calls())
        assertFalse(swipe.isRefreshing)
        assertEquals(Resource.Status.SUCCESS, fragment.getViewModel().pageLiveData.value?.status)
        // The reloaded page has the same three rows as the first load.
        assertEquals(3, fragment.adapter!!.itemCount)
    }

    @Test
    fun thePageConfigShowsAboveTheListAndTheBottomButtonRunsItsAction() {
        // Builds a section_header_type_4 snippet whose title holds the given text.
        fun header(title: String) = Json.obj(
            "type", "section_header_type_4",
            "section_header_type_4", Json.obj("title", Json.obj("text", title)))
        // This route replaces the server's usual answer with one result row, a page_config header
        // and a bottom button whose click action is a deeplink.
        server.route("v2/generic-listing-page") {
            Json.obj(
                "status", "success",
                "results", listOf(header("Connaught Place: flat 20% off above 299")),
                "page_config", header("Offers near you"),
                "bottom_button", Json.obj(
                    "text", "See all offers",
                    "click_action", Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://gold_history"))))
        }
        val fragment = open(ApiCallActionData(url = "v2/generic-listing-page", postParams = "category=offers"))

        // The page_config header goes into the separate header adapter, not into the main list.
        assertEquals(listOf("Offers near you"), fragment.headerAdapter!!.currentItems.map { (it as SnippetHeaderType4DataV2).title?.text })
        val headerList = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.header_recycler_view)
        // The header row keeps the same base inset from the left edge as the main rows.
        assertEquals(fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), headerList.getChildAt(0).left)
        val button = fragment.actionButton!!
        assertEquals(android.view.View.VISIBLE, button.visibility)
        assertEquals("See all offers", button.text.toString())
        button.performClick()

        // The tap starts an activity whose data string is the deeplink URL from the button's click
        // action.
        assertEquals("zomato://gold_history", shadowOf(fragment.requireActivity()).nextStartedActivity?.dataString)
    }
}
