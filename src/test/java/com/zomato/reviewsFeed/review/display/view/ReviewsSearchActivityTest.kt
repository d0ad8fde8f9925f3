/*
 * Opens the review tag search for one restaurant, against a stub server shared by the class, and
 * checks how tags move between the results and the picked row. Picking a tag takes it out of the
 * results and adds it to the picked row under a counted heading. Tags passed in as already picked
 * start in that row, and a picked tag's close icon puts it back. Back returns the picked tags as
 * the result. Layout asserts compare on-screen text positions, and the page is recreated to check
 * that the pick survives. waitFor polls the main looper because the tag requests are answered off
 * the main thread.
 */
package com.zomato.reviewsFeed.review.display.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.application.zomato.R
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewViewData
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.molecules.VSearchBar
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
class ReviewsSearchActivityTest {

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
     * JUnit makes a new instance for each test, so this records how many requests the shared
     * server had already seen, letting the test read only its own.
     */
    private val firstRequest = server.requests().size
    private var controller: ActivityController<ReviewsSearchActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each turn runs 100 ms of looper time and sleeps 20 real milliseconds so the server's
        // threads can answer; after 10 seconds the loop gives up and the assert fails.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** The tags a flow layout shows, by text. */
    private fun shown(flow: FlowLayout): List<String> = (0 until flow.childCount).map { flow.getChildAt(it) }
        .filter { it.visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.text).text.toString() }

    private fun open(vararg selected: ReviewViewData): ReviewsSearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewsSearchActivity::class.java)
            .putExtra(ReviewsSearchActivity.KEY_RESTAURANT_ID, 18003)
            .putExtra(ReviewsSearchActivity.KEY_SOURCE, "res_page")
        // The extra is set only when tags are given, so open() with none tests a page with no
        // earlier pick.
        if (selected.isNotEmpty()) intent.putExtra(ReviewsSearchActivity.KEY_SELECTED_TAGS, arrayListOf(*selected))
        return Robolectric.buildActivity(ReviewsSearchActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** The page is left by back, its only exit. */
    @Suppress("UNCHECKED_CAST")
    private fun closeAndGetResult(activity: ReviewsSearchActivity): List<Pair<String?, String?>> {
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result holds the tags as a Serializable ArrayList; the cast is unchecked, so a wrong
        // element type would only fail when mapped.
        val tags = shadowOf(activity).resultIntent.getSerializableExtra(ReviewsSearchActivity.KEY_SELECTED_TAGS) as ArrayList<ReviewViewData>
        return tags.map { it.id to it.text }
    }

    @Test
    fun tappingATagPicksItAndClosingReturnsThePickedTags() {
        val activity = open()
        val results = activity.findViewById<FlowLayout>(R.id.flow_layout)
        val picked = activity.findViewById<FlowLayout>(R.id.flow_layout_2)
        waitFor { shown(results).size == 8 }
        val requests = server.requests().drop(firstRequest)
        // The first request asks for the restaurant's tags with an empty query and the source
        // passed in open.
        assertTrue(requests.toString(), requests.contains("GET reviews/search_tags?res_id=18003&query=&source=res_page"))
        // Tags in a row keep apart and each word keeps off its pill's edges (they read as one run of words).
        val tags = (0 until results.childCount).map { results.getChildAt(it) }
        // Neighbours with the same top share a row; each must start strictly to the right of the
        // one before it.
        tags.zipWithNext().filter { (a, b) -> a.top == b.top }.forEach { (a, b) -> assertTrue("${a.right} ${b.left}", b.left > a.right) }
        // A text left above 0 means each tag's words sit inside padding rather than on the edge of
        // its pill.
        assertTrue(tags.all { it.findViewById<View>(R.id.text).left > 0 })

        val pizza = tags.first { it.findViewById<TextView>(R.id.text).text.toString() == "Pizza" }
        pizza.findViewById<View>(R.id.linear_layout).performClick()
        // The picked tag leaves the results, so 8 becomes 7.
        waitFor { shown(results).size == 7 }
        assertEquals(listOf("Pizza"), shown(picked))
        assertTrue("Pizza" !in shown(results))
        val selected = activity.findViewById<TextView>(R.id.selected_tv)
        // The heading counts the picked tags.
        assertEquals("Selected (1)", selected.text.toString())
        // The heading's words keep off the screen's left edge, in line with the tags' words.
        val tagWords = IntArray(2).also { picked.getChildAt(0).findViewById<View>(R.id.text).getLocationOnScreen(it) }[0]
        assertTrue("heading's words at ${selected.totalPaddingLeft}, a tag's at $tagWords", selected.totalPaddingLeft >= tagWords)
        // The search box's words keep the heading's inset from the screen's edge.
        val box = activity.findViewById<VSearchBar>(R.id.searchBar).editText
        val boxWords = IntArray(2).also { box.getLocationOnScreen(it) }[0] + box.totalPaddingLeft
        assertTrue("box's words at $boxWords, the heading's at ${selected.totalPaddingLeft}", boxWords >= selected.totalPaddingLeft)

        // Made again (rotation), the page keeps its restaurant and the pick
        controller!!.recreate()
        val again = controller!!.get()
        waitFor { shown(again.findViewById(R.id.flow_layout)).size == 7 }
        assertEquals(listOf("Pizza"), shown(again.findViewById(R.id.flow_layout_2)))
        // After the rebuild the picked tag is still in the result, with its id and its text.
        assertEquals(listOf("pizza" to "Pizza"), closeAndGetResult(again))
    }

    @Test
    fun aTagPickedBeforeShowsPickedAndItsCloseIconDropsItFromTheResult() {
        val activity = open(ReviewViewData("rooftop", "Rooftop"))
        val results = activity.findViewById<FlowLayout>(R.id.flow_layout)
        val picked = activity.findViewById<FlowLayout>(R.id.flow_layout_2)
        // A tag passed in as picked appears in the picked row and not among the results, so only 7
        // of the 8 show there.
        waitFor { shown(results).size == 7 }
        assertTrue("Rooftop" !in shown(results))
        assertEquals(listOf("Rooftop"), shown(picked))

        val close = picked.getChildAt(0).findViewById<View>(R.id.closeIcon)
        assertEquals(View.VISIBLE, close.visibility)
        // Measuring with unspecified specs gives the icon its natural width, which is 0 if it has
        // nothing to draw.
        close.measure(0, 0)
        assertTrue("the close icon has nothing to show", close.measuredWidth > 0)
        close.performClick()
        waitFor { shown(results).size == 8 }
        assertEquals(emptyList<String>(), shown(picked))
        // With nothing picked, the heading is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.selected_tv).visibility)

        assertEquals(emptyList<Pair<String?, String?>>(), closeAndGetResult(activity))
    }

    @Test
    fun aPickedTagsCloseIconIsReadableOnTheTagsColour() {
        val activity = open(ReviewViewData("rooftop", "Rooftop"))
        val picked = activity.findViewById<FlowLayout>(R.id.flow_layout_2)
        waitFor { shown(picked) == listOf("Rooftop") }
        val tag = picked.getChildAt(0)
        val close = tag.findViewById<TextView>(R.id.closeIcon)
        // The tag's background must be a GradientDrawable with a colour set, or the cast or the !!
        // fails the test.
        val background = (tag.background as GradientDrawable).color!!.defaultColor
        // calculateContrast gives a ratio from 1 to 21 and requires an opaque background, so a
        // translucent tag colour throws instead of failing the assert.
        val contrast = ColorUtils.calculateContrast(close.currentTextColor, background)
        assertTrue("close icon on the picked tag: contrast $contrast", contrast >= 3.0)
    }
}
