/*
 * Opens a restaurant's cart for a non-member and checks the gold card's button text and horizontal
 * offset. It then checks that tapping the card shows the plan sheet and requests the plan page
 * with source=cart. One stub server serves the whole class, so each instance records how many
 * requests came before it and reads only later ones. Waits use AppTestKit.idleUntil, and a wait
 * that ends with its condition false fails with the list of requests seen.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.os.Bundle
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.CartActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.idleUntil
import com.zomato.stubs.MembershipEndpoints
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The card is searched for among the recycler's laid-out children, so the tall screen gives more
 * rows room to be laid out.
 */
@Config(qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class GoldCardViewTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
            MembershipEndpoints.reset()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * Read when the instance is built, before its test runs, so requests() skips every earlier
     * test's traffic.
     */
    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<CartActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun requests() = server.requests().drop(firstRequest)

    private fun waitFor(condition: () -> Boolean) {
        idleUntil(done = condition)
        assertTrue(requests().toString(), condition())
    }

    @Test
    fun aNonMembersCartShowsTheGoldCardWhoseTapOpensThePlanSheet() {
        // Restaurant 18001 goes both into the bundle and into createIntent as an argument.
        val bundle = Bundle().apply { putInt("res_id", 18001); putInt("init_mode", 1) }
        val intent = ResMenuCartActivity.createIntent(app, bundle, 18001, ResMenuInitModel.Flow.MENU)
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).also { controller = it }.setup().get()
        var card: GoldCardView? = null
        waitFor {
            // The safe cast and cart?.view cover the time before the fragment and its view exist.
            // The card is the first GoldCardView among the recycler's current children.
            val cart = activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) as? CartFragment
            card = cart?.view?.let {
                (0 until cart.recyclerView.childCount).map { cart.recyclerView.getChildAt(it) }.filterIsInstance<GoldCardView>().firstOrNull()
            }
            card != null
        }
        val cart = activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) as CartFragment
        assertEquals("Add Gold 12 months for \u20b9899", card!!.findViewById<TextView>(R.id.gold_card_button).text.toString())
        // The card's words keep the dish rows' side spacing, off the screen's edge.
        val at = IntArray(2).also { card!!.findViewById<TextView>(R.id.gold_card_button).getLocationOnScreen(it) }
        // The button's x position on screen must equal sushi_spacing_macro in pixels.
        assertEquals(app.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), at[0])

        card!!.performClick()

        var page: ProPlanPageV2Fragment? = null
        waitFor {
            // The plan sheet is a child of the cart fragment, and the plan page is a child of the
            // sheet. The wait ends when the page's view exists and its bottom container has three
            // children.
            val sheet = cart.childFragmentManager.findFragmentByTag("GoldPlanBottomSheetFragment")
            page = sheet?.childFragmentManager?.findFragmentByTag("ProPlanPageV2Fragment") as? ProPlanPageV2Fragment
            page?.view != null && page!!.llBottomContainer.childCount == 3
        }
        // This exact request line, with method and query, must be among the requests made since
        // the instance was built.
        assertTrue(requests().toString(), requests().contains("GET v2/gold/plan_page?source=cart"))
    }
}
