/*
 * Robolectric tests that open a cart screen against a stub server, fire the cart's gold action to
 * open the Gold plan sheet, and check what that sheet's plan page requests and shows. They also
 * check that joining the plan closes the sheet, adds the plan to the cart's bill and carries it
 * into the placed order. The stub server is shared by the whole class. Each test instance notes
 * how many requests came before it, so requests() sees only its own. openGoldPlanSheet needs a
 * cart that has already loaded, and polls until the page's bottom container holds three views.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.os.Bundle
import android.os.Looper
import com.application.zomato.newRestaurant.view.CartActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.idleUntil
import com.zomato.stubs.AppTestKit.texts
import com.zomato.stubs.MakeOrderEndpoints
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.PaymentsEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** [cart]'s gold card action for restaurant 18001 opens the Gold plan sheet: its plan page, once its bottom buttons show. */
internal fun openGoldPlanSheet(cart: CartFragment): ProPlanPageV2Fragment {
    // The params map given here comes back as the page's initModel.params, which the first test
    // checks.
    val action = ActionItemData("open_gold_plan_page", GoldPlanPageActionData(hashMapOf("source" to "cart"), "gold_plan"))
    // The 9 passed here turns up as the sheet's initModel.source, which the first test asserts.
    cart.handleGoldAction(GoldActionWithTrackingData(18001, false, GoldActionData(action, 9)))
    var page: ProPlanPageV2Fragment? = null
    // The lambda both finds the page and tests whether it is ready, so page holds the found
    // fragment once it returns true. The sheet hosts the page in its own child fragment manager,
    // so the lookup goes through two managers.
    val shown = {
        page = cart.childFragmentManager.findFragmentByTag("GoldPlanBottomSheetFragment")?.childFragmentManager
            ?.findFragmentByTag("ProPlanPageV2Fragment") as? ProPlanPageV2Fragment
        page?.view != null && page!!.llBottomContainer.childCount == 3
    }
    // The assert below runs shown once more, so a wait that runs out fails with a message rather
    // than at the page!! that follows.
    idleUntil(done = shown)
    assertTrue("the plan sheet's page shows its buttons", shown())
    return page!!
}

/**
 * The first test requires the Join button's bottom edge to lie within displayMetrics.heightPixels,
 * and this qualifier sets that screen size.
 */
@Config(qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class GoldPlanBottomSheetFragmentTest {

    companion object {
        /**
         * One server for all tests in the class; it is started before the first test and stopped
         * after the last.
         */
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
            // Membership stub state is reset here and again after every test, so each test starts
            // from the same state.
            MembershipEndpoints.reset()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    /**
     * JUnit builds a new instance for each test, so this count is taken fresh per test and
     * requests() skips everything earlier tests sent.
     */
    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<CartActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
        MembershipEndpoints.reset()
    }

    private fun requests() = server.requests().drop(firstRequest)

    private fun waitFor(condition: () -> Boolean) {
        idleUntil(done = condition)
        // Checks the condition again after waiting, and puts this test's requests in the failure
        // message so a missing call shows up.
        assertTrue(requests().toString(), condition())
    }

    /** The menu page's cart mode for restaurant [resId], as its createIntent builds it; the cart sheet it opens. */
    private fun openCart(resId: Int): CartFragment {
        // init_mode 1 opens the menu page in its cart mode.
        val bundle = Bundle().apply { putInt("res_id", resId); putInt("init_mode", 1) }
        val intent = ResMenuCartActivity.createIntent(app, bundle, resId, ResMenuInitModel.Flow.MENU)
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).also { controller = it }.setup().get()
        // The cart fragment is looked up only after the cart has been posted, so the cast below
        // finds a loaded fragment.
        waitFor { requests().contains("POST order/cart") }
        return activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) as CartFragment
    }

    @Test
    fun theCartsGoldPlanActionOpensThePlanSheetWithTheServersPlan() {
        val cart = openCart(18001)

        val page = openGoldPlanSheet(cart)

        val sheet = cart.childFragmentManager.findFragmentByTag("GoldPlanBottomSheetFragment") as GoldPlanBottomSheetFragment
        assertEquals(9, sheet.initModel?.source)
        assertEquals(hashMapOf("source" to "cart"), page.initModel?.params)
        assertTrue(requests().toString(), requests().contains("GET v2/gold/plan_page?source=cart"))
        assertEquals("Gold 12 months at \u20B9899", page.label.text.toString())
        // Drains the main looper once more so layout has settled before the button's screen
        // position is read.
        shadowOf(Looper.getMainLooper()).idle()
        val join = page.llBottomContainer.getChildAt(1)
        val at = IntArray(2).also { join.getLocationOnScreen(it) }
        // The button must be shown, and its top plus its height must not pass the screen height;
        // the failure message reports the top it found.
        assertTrue("the plan's Join button lay below the screen at ${at[1]}",
            join.isShown && at[1] + join.height <= join.resources.displayMetrics.heightPixels)
    }

    @Test
    fun thePlanJoinedOnThePlanSheetGoesBackToTheCartsBillAndIsPaidWithTheOrder() {
        val cart = openCart(18001)
        val page = openGoldPlanSheet(cart)

        // Child 1 of the bottom container is the Join button, as the first test's message names
        // it.
        page.llBottomContainer.getChildAt(1).performClick()
        // Two cart posts are expected, the first load and the one made after joining, and the list
        // must already show the plan line.
        waitFor { requests().count { it == "POST order/cart" } == 2 && texts(cart.recyclerView).contains("Gold 12 months") }

        // Joining dismisses the sheet, so its tag no longer finds a fragment.
        assertNull(cart.childFragmentManager.findFragmentByTag("GoldPlanBottomSheetFragment"))
        val shown = texts(cart.recyclerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Gold 12 months", "\u20b91060.82", "\u20b91384.82")))
        // Turned, the page's new cart keeps the plan, and the order paid there carries it.
        controller!!.recreate()
        // recreate replaces the activity, so the new instance is fetched from the controller
        // instead of reusing the old one.
        val turned = controller!!.get()
        var again: CartFragment? = null
        // The new activity builds its own cart fragment, so the lookup is repeated until its list
        // shows the grand total.
        waitFor {
            again = turned.supportFragmentManager.findFragmentByTag(turned.getCartFragmentTag()) as? CartFragment
            again?.view != null && texts(again!!.recyclerView).contains("Grand total")
        }
        val kept = texts(again!!.recyclerView)
        assertTrue(kept.toString(), kept.containsAll(listOf("Gold 12 months", "\u20b91384.82")))
        // Adds 1385 through the payments stub, which covers the 1384.82 total.
        PaymentsEndpoints.addMoney(1385)
        again!!.cartButton.performClick()
        // The test waits for the activity to finish before it reads the stub's orders.
        waitFor { again!!.requireActivity().isFinishing }
        // The last order's total must equal the bill with the plan, within a tolerance of 0.001.
        assertEquals(1384.82, MakeOrderEndpoints.orders().last().total(), 0.001)
    }
}
