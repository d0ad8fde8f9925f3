/*
 * Checks the cart's place-order button end to end: the order request, its dishes and total, and
 * the page opened next. openCart waits until the cart button has its data, then drains the
 * activities started so far, so each later nextStartedActivity read comes from the test's own
 * taps. Paid orders are funded first through PaymentsEndpoints. The unpaid order's answer leads
 * through the app's link router to the post-order payment page. Order counts are compared with a
 * count taken before the tap, because the server's order list spans the whole class.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.os.Bundle
import com.application.zomato.newRestaurant.view.CartActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.idleUntil
import com.zomato.stubs.MakeOrderEndpoints
import com.zomato.stubs.PaymentsEndpoints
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
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The delivery cart's place-order button: the order goes out and is paid through the payments stand-in. */
@Config(qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class CartPlaceOrderTest {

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
     * Taken when JUnit builds the instance for a test, so requests() lists only that test's
     * requests.
     */
    private val firstRequest = server.requests().size
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<CartActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    private fun requests() = server.requests().drop(firstRequest)

    /** The menu page's cart mode for restaurant [resId], as its createIntent builds it, with its cart loaded. */
    private fun openCart(resId: Int): CartActivity {
        val bundle = Bundle().apply { putInt("res_id", resId); putInt("init_mode", 1) }
        val intent = ResMenuCartActivity.createIntent(app, bundle, resId, ResMenuInitModel.Flow.MENU)
        val activity = Robolectric.buildActivity(CartActivity::class.java, intent).also { controller = it }.setup().get()
        idleUntil { cart(activity)?.cartButton?.cartButtonData != null }
        // Each call pops one recorded start; the loop empties the queue so activities the page
        // started while opening aren't mistaken for the order's next page.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        return activity
    }

    private fun cart(activity: CartActivity) =
        activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) as? CartFragment

    @Test
    fun placingAPaidOrderSendsTheCartsDishesAndOpensTheOrdersTracking() {
        // Funds the payment side with 324, the cart's grand total, so the order goes out paid.
        PaymentsEndpoints.addMoney(324)
        val activity = openCart(18001)
        // Counts the orders already made by earlier tests in the class.
        val placed = MakeOrderEndpoints.orders().size

        // A second tap while the order goes out places no second order.
        cart(activity)!!.cartButton.performClick()
        cart(activity)!!.cartButton.performClick()
        // The page finishes once the order's answer has come and the next page is started.
        idleUntil { activity.isFinishing }

        assertEquals(requests().toString(), 1, requests().count { it == "POST order/make" })
        assertEquals(placed + 1, MakeOrderEndpoints.orders().size)
        val order = MakeOrderEndpoints.orders().last()
        assertEquals(listOf("Masala Dosa x 2", "Filter Coffee x 1"), order.dishes())
        // A delta of 0.0 means the total must match exactly.
        assertEquals(324.0, order.total(), 0.0)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CrystalActivityV2::class.java.name, next.component?.className)
        // The tracking page is opened for the order's tab id.
        assertEquals(order.tabId(), next.getStringExtra(CrystalFragmentV2.KEY_ORDER_ID))

        // The order's answer came (under load it can come within the first tap): the closing page's button stays busy.
        cart(activity)!!.cartButton.performClick()
        // runUntil gives a late second request its 1000 to appear; the condition is expected to
        // stay false, and the next line checks it.
        AppTestKit.runUntil(1000) { requests().count { it == "POST order/make" } > 1 }
        assertEquals(1, requests().count { it == "POST order/make" })
    }

    @Test
    fun aDishTakenOutIsNotOrderedByAPlaceOrderTappedWhileTheCartIsPricedAgain() {
        PaymentsEndpoints.addMoney(324)
        val activity = openCart(18001)
        val cart = cart(activity)!!
        val placed = MakeOrderEndpoints.orders().size
        // The real pricing handler, wrapped below and put back in finally.
        val priced = server.handler("order/cart")
        val latch = CountDownLatch(1)
        // The pricing answer is held until the latch opens or 5 seconds pass, so the place-order
        // tap lands while the cart is being priced without Filter Coffee.
        server.route("order/cart") { request -> latch.await(5, TimeUnit.SECONDS); priced.handle(request) }
        try {
            CartFragmentTest.stepperOf(cart, "Filter Coffee").stepperV2.decrementView.performClick()
            cart.cartButton.performClick()
            // Released only after both taps, so the first place-order tap met a cart that was
            // still being priced.
            latch.countDown()
            // ₹282 shows once the cart without Filter Coffee has been priced and drawn.
            idleUntil(settle = 10) { AppTestKit.texts(cart.recyclerView).contains("\u20b9282") }
        } finally {
            server.route("order/cart", priced)
        }
        // The tap made while the cart was priced without the Filter Coffee placed nothing; the next one orders the cart shown.
        assertEquals(placed, MakeOrderEndpoints.orders().size)
        cart.cartButton.performClick()
        idleUntil { activity.isFinishing }
        // Only the dishes on the shown cart are sent; Filter Coffee, taken out earlier, is absent.
        assertEquals(listOf("Masala Dosa x 2"), MakeOrderEndpoints.orders().last().dishes())
    }

    @Test
    fun anUnpaidOrderIsPlacedAndItsLinkOpensThePaymentForIt() {
        // Unlike the paid test, no money is added before this order.
        val activity = openCart(18001)

        cart(activity)!!.cartButton.performClick()
        idleUntil { activity.isFinishing }

        // The answer's link, through the app's router, opens the payment of the order's ₹324, which starts paying.
        val order = MakeOrderEndpoints.orders().last()
        // The finished page's next start carries the payment link as its data.
        val link = shadowOf(activity).nextStartedActivity.dataString
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", link).putExtra("isSourceInApp", true)).setup().get()
        val payment = shadowOf(router).nextStartedActivity
        val data = payment.getSerializableExtra(PostOrderPaymentActivity.EXTRA_PAGE_DATA) as NextPageDataSelectPaymentMethod
        // All three must match: restaurant 18001, the placed order's tab id and its ₹324.
        assertEquals(listOf(18001, order.tabId(), 324.0), listOf(data.resId, data.tabId, data.amount))
        val page = Robolectric.buildActivity(PostOrderPaymentActivity::class.java, payment).setup().get()
        var options: Intent? = null
        // Polls until the payment page has started an activity for result, which must be the
        // payment options page.
        idleUntil { options = shadowOf(page).nextStartedActivityForResult?.intent; options != null }
        assertEquals(PaymentOptionsActivity::class.java.name, options!!.component?.className)
    }
}
