/*
 * Drives the cart page opened in cart mode against the class-wide server and checks what the cart
 * sheet shows and sends. Each test builds the page through openCart, which waits for the first
 * POST order/cart. It then reads rows through texts() and taps row steppers found by stepperOf.
 * requests() drops what was logged before the test instance was made, so each test counts only its
 * own requests. Routes swapped to fail are put back in finally blocks, and the controller is
 * destroyed after each test.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.application.zomato.newRestaurant.view.CartActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.android.zcommons.utils.ViewAnimationUtils
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.texts
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.molecules.ZStepper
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
import org.robolectric.shadows.ShadowToast

/** A tall phone, so the sheet (85% of the screen) shows all the cart's rows. */
@Config(qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
            // Runs once before any test, so all of them start from the membership endpoints' reset
            // state; the first test's expected rows include the gold card offered to a non-member.
            MembershipEndpoints.reset()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)

        /** The stepper of [cart]'s row that names [dish]. */
        fun stepperOf(cart: CartFragment, dish: String): ZStepper = (0 until cart.recyclerView.childCount).map { cart.recyclerView.getChildAt(it) }
            .first { texts(it).contains(dish) }.findViewById(R.id.dish_stepper)
    }

    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<CartActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun requests() = server.requests().drop(firstRequest)

    /** The menu page's cart mode for restaurant [resId], as its createIntent builds it; the cart sheet it opens. */
    private fun openCart(resId: Int): CartFragment {
        // init_mode 1 selects the page's cart mode; the intent comes from the menu page's
        // createIntent but starts CartActivity directly.
        val bundle = Bundle().apply { putInt("res_id", resId); putInt("init_mode", 1) }
        val intent = ResMenuCartActivity.createIntent(app, bundle, resId, ResMenuInitModel.Flow.MENU)
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).also { controller = it }.setup().get()
        // Waits for the first POST order/cart, so every test begins with one pricing request
        // already counted.
        AppTestKit.idleUntil(settle = 10) { requests().any { it == "POST order/cart" } }
        // The cast throws if the activity added no CartFragment under its tag.
        return activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) as CartFragment
    }

    private fun rowTexts(cart: CartFragment): List<String> = texts(cart.recyclerView)

    @Test
    fun theCartModeOpensTheCartSheetWhichShowsTheSavedCartsDishesAndItsBillFromTheServer() {
        val cart = openCart(18001)

        // The request list is the failure message, so a miss shows what was actually sent.
        assertTrue(requests().toString(), requests().contains("POST order/cart"))
        val shown = rowTexts(cart)
        assertTrue(shown.toString(), shown.containsAll(listOf("Masala Dosa", "Filter Coffee")))
        assertTrue(shown.toString(), shown.containsAll(listOf("Item total", "\u20b9280", "Grand total", "\u20b9324")))
        // Two dishes, the gold card offered to a non-member and four bill rows.
        assertEquals(7, cart.adapter.itemCount)
        // The sheet opens whole, its place-order button on screen.
        AppTestKit.idleUntil { !cart.cartButton.isLayoutRequested }
        val at = IntArray(2).also { cart.cartButton.getLocationOnScreen(it) }
        // The button's screen y plus its height is its bottom edge, which must not pass the
        // display height in pixels.
        assertTrue("the cart button lay below the screen at ${at[1]}", at[1] + cart.cartButton.height <= app.resources.displayMetrics.heightPixels)
        // The bill's words keep the dish rows' side spacing, off the screen's edges.
        val bill = (0 until cart.recyclerView.childCount).map { cart.recyclerView.getChildAt(it) }.first { texts(it).contains("Item total") }
        val title = IntArray(2).also { bill.findViewById<View>(R.id.bill_title).getLocationOnScreen(it) }
        // The title's x on screen is compared with the macro spacing in pixels, so any extra inset
        // from a parent makes this fail.
        assertEquals(app.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), title[0])
        // The saved cart's + on a row adds one of that dish: the cart is priced again with three Masala Dosas.
        val stepper = stepperOf(cart, "Masala Dosa")
        assertTrue(stepper.isShown)
        stepper.stepperV2.incrementView.performClick()
        // Waits for both the second pricing request and its answer drawn; the expected ₹360 is 3 ×
        // ₹120, the price the customisation sheet shows for this dish.
        AppTestKit.idleUntil(settle = 10) { requests().count { it == "POST order/cart" } == 2 && rowTexts(cart).contains("\u20b9450") }
        assertTrue(rowTexts(cart).toString(), rowTexts(cart).containsAll(listOf("\u20b9360", "\u20b9400", "Grand total", "\u20b9450")))
        // Turned, the cart page still shows its cart.
        controller!!.recreate()
        val turned = controller!!.get()
        AppTestKit.idleUntil(settle = 10) { (turned.supportFragmentManager.findFragmentByTag(turned.getCartFragmentTag()) as? CartFragment)?.let { it.view != null && rowTexts(it).contains("Masala Dosa") } == true }
        val again = turned.supportFragmentManager.findFragmentByTag(turned.getCartFragmentTag()) as? CartFragment
        assertTrue(again?.isVisible == true && rowTexts(again).containsAll(listOf("Masala Dosa", "Grand total")))
        // The turn prices the cart once, for the new sheet only.
        assertEquals(requests().toString(), 3, requests().count { it == "POST order/cart" })
    }

    @Test
    fun theOpenedCartShowsItsCheckoutTooltipWithTheServersMessageOverTheCartButton() {
        // The tooltip shows at most three times a process; earlier tests' carts count too.
        (ViewAnimationUtils::class.java.getDeclaredField("tooltipShownCount").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        val cart = openCart(18001)

        val tooltip = cart.cartButton.binding.tooltipView
        assertEquals(View.VISIBLE, tooltip.visibility)
        // The text is the server's message, carrying the cart's ₹324 grand total.
        assertEquals("You pay \u20b9324", tooltip.text.toString())
        // It lies above the button's label, not over it.
        AppTestKit.idleUntil { !tooltip.isLayoutRequested }
        val tip = IntArray(2).also { tooltip.getLocationInWindow(it) }
        val label = IntArray(2).also { cart.cartButton.binding.title.getLocationInWindow(it) }
        // Both positions are in window coordinates; a height of 0 would mean the tooltip was never
        // laid out, so it is rejected before the overlap check.
        assertTrue("${tip[1]} + ${tooltip.height} vs ${label[1]}", tooltip.height > 0 && tip[1] + tooltip.height <= label[1])
    }

    @Test
    fun aCartTheServerRefusesShowsTheServersMessageAndNoRows() {
        // Restaurant 18401 is one whose cart the server refuses; the user sees its message only as
        // a toast.
        val cart = openCart(18401)

        assertTrue(requests().toString(), requests().contains("POST order/cart"))
        assertEquals("Your cart is empty", ShadowToast.getTextOfLatestToast())
        assertEquals(0, cart.adapter.itemCount)
    }

    @Test
    fun aQuantityWhoseCartFailedToLoadGoesBackToTheLoadedCartAndCanBeChangedAgain() {
        val cart = openCart(18001)
        // A local function looks the stepper up again on each call, since pricing can rebind the
        // row.
        fun stepper() = stepperOf(cart, "Masala Dosa")
        val cartEndpoint = server.handler("order/cart")
        // Every pricing request now throws on the server, so the request sent by the + tap fails.
        server.route("order/cart") { throw IllegalStateException("down") }
        try {
            stepper().stepperV2.incrementView.performClick()
            // The wait needs both the failed second request and the stepper back at 2.
            AppTestKit.idleUntil(settle = 10) { requests().count { it == "POST order/cart" } == 2 && stepper().count == 2 }
            // The cart still priced at two Masala Dosas shows two again.
            assertEquals(2, stepper().count)
            assertTrue(rowTexts(cart).toString(), rowTexts(cart).containsAll(listOf("Add Gold 12 months for \u20b9899", "Grand total", "\u20b9324")))
        } finally {
            // The working route is back before the next tap, and also if an assertion above fails.
            server.route("order/cart", cartEndpoint)
        }
        // Tried again, + prices the cart with three.
        stepper().stepperV2.incrementView.performClick()
        // This is the third request in all: the first load, the failed one and this one.
        AppTestKit.idleUntil(settle = 10) { requests().count { it == "POST order/cart" } == 3 && rowTexts(cart).contains("\u20b9450") }
        assertEquals(3, stepper().count)
        assertTrue(rowTexts(cart).toString(), rowTexts(cart).containsAll(listOf("\u20b9360", "Grand total", "\u20b9450")))
    }

    @Test
    fun aCartEmptiedOnTheCartPageDoesNotComeBackWhenThePageIsTurned() {
        val cart = openCart(18001)
        // Taps − on the dish's row and waits until the pricing requests reach calls in total.
        fun minus(dish: String, calls: Int) {
            stepperOf(cart, dish).stepperV2.decrementView.performClick()
            AppTestKit.idleUntil(settle = 10) { requests().count { it == "POST order/cart" } == calls }
        }
        minus("Filter Coffee", 2)
        minus("Masala Dosa", 3)
        // The last Masala Dosa empties the cart: the count stays at 3, so emptying sends no
        // pricing request, and the sheet is removed.
        minus("Masala Dosa", 3)
        assertNull(controller!!.get().supportFragmentManager.findFragmentByTag("cart_fragment"))

        controller!!.recreate()
        // Runs the main looper's pending work, so any cart sheet the rebuilt page adds would be
        // there to find.
        shadowOf(Looper.getMainLooper()).idle()
        // No cart sheet with the saved cart's dishes comes back, and no cart is asked for.
        assertNull(controller!!.get().supportFragmentManager.findFragmentByTag("cart_fragment"))
        assertEquals(3, requests().count { it == "POST order/cart" })
    }

    @Test
    fun aDrawnCartCountsTheViewCartTapsPageLoadOnce() {
        val cart = openCart(18001)
        val repo = cart.viewModel!!.cartRepo
        // A non-zero timestamp marks a pending view-cart tap; the drawn cart is expected to report
        // it and reset it to 0, so later drawings don't count it again.
        repo.viewCartClickTimestamp = System.currentTimeMillis()

        cart.refreshCart()
        AppTestKit.idleUntil(settle = 5) { repo.viewCartClickTimestamp == 0L }

        assertEquals(0L, repo.viewCartClickTimestamp)
    }

    @Test
    fun theCartLinkOpensTheSavedCartAsAFullPage() {
        val link = Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://cart?res_id=18001").putExtra("isSourceInApp", true)
        // The router starts the next activity instead of showing the cart itself; Robolectric
        // records that start, and nextStartedActivity reads it.
        val intent = shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()).nextStartedActivity
        assertEquals(CartActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).also { controller = it }.setup().get()
        AppTestKit.idleUntil(settle = 10) { requests().any { it == "POST order/cart" } }
        val cart = activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) as CartFragment
        assertTrue(rowTexts(cart).toString(), rowTexts(cart).containsAll(listOf("Masala Dosa", "Filter Coffee")))
    }
}
