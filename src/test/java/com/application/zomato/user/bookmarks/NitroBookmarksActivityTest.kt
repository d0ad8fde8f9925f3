/*
 * Drives the bookmarks page against a stub server and checks the first page of results, paging on
 * scroll, and the restaurant page a tap opens. The server is shared by the class, so each test
 * instance records how many requests came before it and looks only at the later ones. A polling
 * helper advances the main looper until a condition holds. Extension helpers give the RecyclerView
 * an explicit size so its children exist before they are read.
 */
package com.application.zomato.user.bookmarks

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResInitModel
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
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NitroBookmarksActivityTest {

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
     * Evaluated when JUnit creates the instance for each test, so it marks where this test's
     * requests begin in the shared server's log.
     */
    private val firstRequest = server.requests().size
    private var controller: ActivityController<NitroBookmarksActivity>? = null

    @After
    fun stop() {
        // Tears down the page built by open(); it is null if the test never opened one.
        controller?.destroy()
    }

    /**
     * Only this test's bookmark GETs, with their query strings, in the order they were sent.
     */
    private fun bookmarkRequests() = server.requests().drop(firstRequest).filter { it.startsWith("GET v2/user/bookmarks") }

    /**
     * Polls for up to 10 seconds. Each round advances the main looper by 100 ms and sleeps 20 ms
     * of real time so responses from other threads can be posted. The condition is not asserted
     * here, so callers must assert afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Drains anything posted by the last round that made the condition true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the page signed in as [userId], with the intent the location sheet's bookmarks row starts it with. */
    private fun open(userId: Int): NitroBookmarksActivity {
        // Stores the user id in preferences before the page is built, so the request carries it
        // (user_id=101 in the first test).
        BasePreferencesManager.putInt(userId, "uid")
        val intent = Intent(RuntimeEnvironment.getApplication(), NitroBookmarksActivity::class.java)
        return Robolectric.buildActivity(NitroBookmarksActivity::class.java, intent).also { controller = it }.setup().get()
    }

    private fun RecyclerView.layOut(height: Int) {
        // Fixes the width at 1080 px and uses the given height; a taller height binds more rows as
        // children.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, height)
    }

    private fun RecyclerView.names(): List<String> {
        layOut(5000)
        // Reads each child's restaurant name at 5000 px tall so every row is bound; children
        // without that view, such as the loader row, are skipped.
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.restaurant_name)?.text?.toString() }
    }

    @Test
    fun thePageListsTheBookmarkedRestaurantsOfTheSignedInUserTheServerSent() {
        val activity = open(101)
        val list = activity.findViewById<RecyclerView>(R.id.bookmarks_list)

        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Social", "Saravana Bhavan", "Farzi Cafe"), list.names())
        // Three bookmarks fill less than a page, so no further page is asked for.
        assertEquals(listOf("GET v2/user/bookmarks?user_id=101&start=0&count=5"), bookmarkRequests())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bookmarks_progress).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bookmarks_empty_text).visibility)
        assertEquals("Hauz Khas, South Delhi", list.getChildAt(0).findViewById<TextView>(R.id.restaurant_locality).text.toString())
    }

    /** A screen that a page of bookmarks overfills, so the next page waits for the scroll. */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    fun scrollingToTheEndOfAFullPageAsksForTheNextPageAndAppendsIt() {
        val activity = open(102)
        val list = activity.findViewById<RecyclerView>(R.id.bookmarks_list)

        waitFor { list.adapter!!.itemCount == 5 }
        assertEquals(listOf("GET v2/user/bookmarks?user_id=102&start=0&count=5"), bookmarkRequests())
        // At 200 px the list is shorter than its rows, so the scroll below can reach the end and
        // request the next page.
        list.layOut(200)
        list.scrollBy(0, 10_000)
        // While the next page loads, a loader row follows the shown ones.
        assertEquals(6, list.adapter!!.itemCount)
        // Laid out tall again so the loader row exists as child 5.
        list.layOut(5000)
        assertTrue(list.getChildAt(5) is ProgressBar)
        // The second page adds two rows and the loader row goes: 5 + 2 = 7.
        waitFor { bookmarkRequests().size == 2 && list.adapter!!.itemCount == 7 }
        // The next page starts at the five rows already held and asks for the same page size of 5.
        assertEquals("GET v2/user/bookmarks?user_id=102&start=5&count=5", bookmarkRequests()[1])
        assertEquals(listOf("The Bombay Canteen", "Bastian", "Saravana Bhavan", "Truffles", "Toit", "Farzi Cafe", "Social"), list.names())
    }

    @Test
    fun tappingABookmarkedRestaurantOpensItsRestaurantPage() {
        val activity = open(101)
        val list = activity.findViewById<RecyclerView>(R.id.bookmarks_list)
        waitFor { list.adapter!!.itemCount == 3 }
        list.layOut(5000)

        list.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RestaurantActivity::class.java.name, started.component!!.className)
        // Compared with equals: restaurant 18001 in the dining flow with an empty third argument.
        assertEquals(ResInitModel(18001, ResInitModel.Flow.DINING, ""), started.getSerializableExtra("res_menu_init_model"))
        assertEquals("BookMarks", started.getBundleExtra("Init")!!.getString("Source"))
    }
}
