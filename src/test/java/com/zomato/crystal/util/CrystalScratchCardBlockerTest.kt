/*
 * Drives CrystalActivityV2 for a delivered order. A StubServer's order/crystal answer carries one
 * reward card plus a scratch card blocker whose snippet_id points at that card. A CountDownLatch
 * holds the answer back so the test can set up the fragment before the page is filled. On a
 * collapsed bottom sheet, the blocker first shows an intro view over the unchanged card and marks
 * itself as shown in preferences, and a tap replaces the card with the blocker's snippet. When no
 * sheet state has been set, the card is replaced at once.
 */
package com.zomato.crystal.util

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.idleUntil
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.data.action.BlockerConfigData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@Config(qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class CrystalScratchCardBlockerTest {

    companion object {
        /**
         * One server for the whole class, shared by both tests. openPage routes order/crystal
         * again each time it is called.
         */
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
     * Builds the JSON for a type 44 image-text snippet with id "reward_card", the id the blocker's
     * snippet_id refers to. Only the title text differs between the list card and the blocker's
     * card.
     */
    private fun card(title: String) = Json.obj(
        "type", "v2_image_text_snippet_type_44",
        "v2_image_text_snippet_type_44", Json.obj("id", "reward_card", "title", Json.obj("text", title))
    )

    /** The tracking page of a delivered order whose reward card gets the scratch card blocker [blockerId]. */
    private fun openPage(blockerId: String, answer: CountDownLatch): Pair<FragmentActivity, CrystalFragmentV2> {
        // The route is set anew for each page, so the answer always uses the blockerId given here.
        server.route("order/crystal") {
            // The handler waits up to five seconds on the latch, so the page has no data until the
            // test counts the latch down or the wait runs out.
            answer.await(5, TimeUnit.SECONDS)
            // The answer has a header, an items list holding the reward card, and blocker_items
            // whose config carries the id and type "scratch_card_type_1". Its data names the card
            // to cover, an image size and the replacement snippet.
            Json.obj(
                "header_data", Json.obj("title", Json.obj("text", "Order delivered")),
                "items", listOf(card("Your reward is on its way")),
                "blocker_items", listOf(
                    Json.obj(
                        "config", Json.obj("id", blockerId, "type", "scratch_card_type_1"),
                        "data", Json.obj(
                            "snippet_id", "reward_card",
                            "image", Json.obj("width", 120, "height", 150),
                            "snippet", card("Scratch to win")
                        )
                    )
                )
            )
        }
        // The order_id extra lets the activity start a load, although the route answers the same
        // way for any order.
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra("order_id", "7010")
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        // The page fragment is looked up in crystal_fragment_container and returned along with the
        // activity.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.crystal_fragment_container) as CrystalFragmentV2
        return activity to fragment
    }

    /**
     * Reads the texts shown in crystal_snippets, which is how the tests tell which card is on
     * screen.
     */
    private fun texts(activity: FragmentActivity) = AppTestKit.texts(activity.findViewById(R.id.crystal_snippets))

    @Test
    fun aScratchCardOnACollapsedSheetPlaysItsIntroOverTheCardAndATapTurnsTheCard() {
        val answer = CountDownLatch(1)
        val (activity, fragment) = openPage("scratch_7010", answer)
        // Set while the answer is still held by the latch, so the sheet is already collapsed when
        // the blocker data arrives.
        fragment.bottomSheetBehavior = BottomSheetBehavior<View>().apply { state = BottomSheetBehavior.STATE_COLLAPSED }
        answer.countDown()
        val intro = activity.findViewById<View>(R.id.crystal_scratch_card_intro)
        // Waits for the intro view to become visible before the checks, with settle = 2 passed to
        // idleUntil.
        idleUntil(settle = 2) { intro.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, intro.visibility)
        // While the intro plays, the list still shows the original card.
        assertEquals(listOf("Your reward is on its way"), texts(activity))
        // Once the intro has been shown, the preference for "scratch_7010" reports that the
        // blocker should not be shown again. The second test uses a different id.
        assertFalse(ZBasePreferencesManager.shouldShowBlocker(BlockerConfigData(id = "scratch_7010")))

        // Tapping the intro hides it and puts the blocker's card in place of the reward card.
        intro.performClick()
        idleUntil(settle = 2) { texts(activity) == listOf("Scratch to win") }
        assertEquals(View.GONE, intro.visibility)
        assertEquals(listOf("Scratch to win"), texts(activity))
    }

    @Test
    fun aScratchCardOnAPageShownWholeTurnsTheCardAtOnce() {
        val answer = CountDownLatch(1)
        val (activity, _) = openPage("scratch_7011", answer)
        answer.countDown()
        // No sheet behaviour was set here, so the card is replaced without waiting for a tap.
        idleUntil(settle = 2) { texts(activity) == listOf("Scratch to win") }

        assertEquals(listOf("Scratch to win"), texts(activity))
        // The intro may be GONE or INVISIBLE; the check only rules out VISIBLE.
        assertTrue(activity.findViewById<View>(R.id.crystal_scratch_card_intro).visibility != View.VISIBLE)
    }
}
