/*
 * Tests the membership cart sheet across purchase, polling and recovery. A plan is bought, and its
 * membership starts only once the order is paid. A payment still pending after the last poll shows
 * an error and re-enables checkout, and recreating the activity keeps one sheet. A changed price
 * blocks ordering, a voucher link lowers the total, and failed loads or status checks recover.
 * openCart starts the cart the way the app does and returns the fragment by its tag. The tests
 * then tap checkout, wait on the view model's order id and payment status, and mark orders paid
 * through MembershipEndpoints.pay.
 */
package com.application.zomato.gold.newgold.cart.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.domain.GoldCartViewModel
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.zomato.commons.network.Resource
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GoldCartActivityTest {

    /**
     * Each test instance gets its own stub server, which the After hook stops.
     */
    private val server = StubServer.startForApp()

    @Before
    fun freshUser() = MembershipEndpoints.reset()

    /** The membership a test bought is gone for the tests after it. */
    @After
    fun stop() {
        AppTestKit.stop(server)
        MembershipEndpoints.reset()
    }

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    /** Opens the cart the way the app does, through GoldCartActivity.start. */
    private fun openCart(planId: Int, planAmount: Double): GoldCartFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start only queues an intent on the host activity, and the cart activity is then built
        // from that intent.
        GoldCartActivity.start(host, planId, planAmount)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(GoldCartActivity::class.java, intent).setup().get()
        // Idling lets the fragment transaction run so the tag lookup below finds the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("gold_cart_fragment") as GoldCartFragment
    }

    @Test
    fun theMembershipStartsOnlyOnceTheOrderIsPaid() {
        val fragment = openCart(2, 899.0)
        val root = fragment.requireView()
        // 1060.82 is 899 plus 161.82, which is 18% of 899, the same share the voucher test's 35.82
        // is of 199. Waiting for it doubles as waiting for the cart to load.
        waitFor { root.findViewById<TextView>(R.id.total_value).text.toString() == "\u20B91060.82" }
        assertEquals("Gold 12 months", root.findViewById<TextView>(R.id.title).text.toString())
        val checkout = root.findViewById<MaterialButton>(R.id.checkout_button)
        // The checkout button's tint must match the app's red colour resource.
        assertEquals("the sheet's buttons take the app's red", root.context.getColor(R.color.sushi_red_500), checkout.backgroundTintList!!.defaultColor)

        checkout.performClick()
        waitFor { fragment.viewModel.orderId != null }
        // Idling three seconds lets the first payment status poll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { fragment.viewModel.paymentStatusLD.value?.data?.response?.status == "pending" }
        assertEquals("unpaid: no membership, no thank-you page", View.GONE, root.findViewById<View>(R.id.thank_you_content).visibility)
        // An unpaid order leaves the stub with no member plan.
        assertNull(MembershipEndpoints.memberPlan())

        // After the order is marked paid, another three seconds of idling lets a later poll see it
        // and show the thank-you content.
        assertTrue(MembershipEndpoints.pay(fragment.viewModel.orderId))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { root.findViewById<View>(R.id.thank_you_content).visibility == View.VISIBLE }
        assertEquals("Welcome to Gold!", root.findViewById<TextView>(R.id.thank_you_title).text.toString())
        assertNotNull(MembershipEndpoints.memberPlan())
        root.findViewById<View>(R.id.done_button).performClick()
        // Done's link, through the app's router, opens home with the membership full page over it.
        val link = shadowOf(fragment.requireActivity()).nextStartedActivity!!.dataString
        val app = fragment.requireActivity().application
        // Feeds the link read from Done's started intent to a fresh router as an in-app link,
        // through the uri and isSourceInApp extras.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(app, DeepLinkRouter::class.java)
            .putExtra("uri", link).putExtra("isSourceInApp", true)).setup().get()
        val homeController = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(router).nextStartedActivity).setup()
        val home = homeController.get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = home.supportFragmentManager.findFragmentByTag("GoldFullPageFragment") as GoldFullPageFragment
        assertEquals("Gold 12 months is active", sheet.centerTitle!!.text.toString())
        // Drains activities home already started, so the next read sees only the one the sheet's
        // button starts.
        while (shadowOf(home).nextStartedActivity != null) Unit
        sheet.bottomButton1!!.performClick()
        assertEquals("zomato://subscription", shadowOf(home).nextStartedActivity?.dataString)
        // Home was built in the test body, so the test destroys it here.
        homeController.destroy()
    }

    @Test
    fun aPaymentStillPendingAtTheLastCheckSaysItIsNotCompleteAndOffersPayAgain() {
        val fragment = openCart(2, 899.0)
        val root = fragment.requireView()
        waitFor { fragment.viewModel.cartLD.value != null }
        root.findViewById<View>(R.id.checkout_button).performClick()
        // Each round waits for a successful status reply, then advances the looper one poll
        // interval so the next poll fires. After MAX_POLLS rounds, exactly that many status
        // requests must have gone out.
        repeat(GoldCartViewModel.MAX_POLLS) {
            waitFor { fragment.viewModel.paymentStatusLD.value?.status == Resource.Status.SUCCESS }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GoldCartViewModel.POLL_INTERVAL_MS))
        }
        assertEquals(GoldCartViewModel.MAX_POLLS, server.requests().count { it.contains("v2/gold/payment_status") })
        assertEquals(root.context.getString(R.string.gold_cart_payment_pending), root.findViewById<TextView>(R.id.error_text).text.toString())
        assertTrue(root.findViewById<View>(R.id.error_text).isShown)
        // Checkout is enabled again so the user can pay again.
        assertTrue(root.findViewById<View>(R.id.checkout_button).isEnabled)
    }

    @Test
    fun aTurnedCartPageShowsOneCartSheet() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GoldCartActivity.start(host, 2, 899.0)
        val controller = Robolectric.buildActivity(GoldCartActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate rebuilds the activity from saved state, and the count checks that the restored
        // sheet is not joined by a second one.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is GoldCartFragment })
    }

    @Test
    fun aPlanWhosePriceChangedCannotBeBought() {
        // Opens plan 2 at 799 rather than the 899 the other tests pay for it, so the loaded cart
        // reports a changed price.
        val fragment = openCart(2, 799.0)
        val root = fragment.requireView()
        waitFor { root.findViewById<View>(R.id.error_text).visibility == View.VISIBLE }
        assertEquals("The price of this plan has changed, please check again", root.findViewById<TextView>(R.id.error_text).text.toString())

        root.findViewById<View>(R.id.checkout_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Checkout with the stale price places no order and sends no place_order request.
        assertNull(fragment.viewModel.orderId)
        assertFalse(server.requests().any { it.contains("v2/gold/place_order") })

        // Closing the sheet closes its see-through host page too.
        val host = fragment.requireActivity()
        fragment.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.isFinishing)
    }

    @Test
    fun aVoucherLinksCartTakesTheVoucherOffAndItsOrderIsPlacedForTheLowerTotal() {
        // The voucher code comes from the stub, so the link and the server agree on it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://gold_cart?plan_id=1&plan_amount=299&pro_voucher_code=" + MembershipEndpoints.VOUCHER_CODE))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val intent = generateSequence { shadowOf(router).nextStartedActivity }.first { it.component?.className == GoldCartActivity::class.java.name }
        val activity = Robolectric.buildActivity(GoldCartActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("gold_cart_fragment") as GoldCartFragment
        val root = fragment.requireView()
        waitFor { fragment.viewModel.cartLD.value != null }
        // 299 minus the 100 voucher leaves 199, and 35.82 taxes on top give 234.82.
        assertEquals("\u20B9234.82", root.findViewById<TextView>(R.id.total_value).text.toString())
        assertEquals(listOf("Gold 3 months", "\u20B9299", "Voucher GOLD100", "-\u20B9100", "Taxes", "\u20B935.82"), AppTestKit.texts(root.findViewById(R.id.bill_container)))

        root.findViewById<View>(R.id.checkout_button).performClick()
        waitFor { fragment.viewModel.orderId != null }
    }

    @Test
    fun aCartLinksPageClosedByTheSystemInTheBackgroundStaysToBeMadeAgain() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://gold_cart?plan_id=2&plan_amount=899"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        val intent = generateSequence { shadowOf(router).nextStartedActivity }.first { it.component?.className == GoldCartActivity::class.java.name }
        val controller = Robolectric.buildActivity(GoldCartActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("gold_cart_fragment") as GoldCartFragment
        waitFor { fragment.viewModel.cartLD.value != null }

        // Saves state and destroys the activity as the system would for a background page. The
        // activity must not be marked finishing afterwards.
        controller.pause().saveInstanceState(Bundle()).stop().destroy()

        assertFalse("the page closed itself, so it is not made again", controller.get().isFinishing)
    }

    @Test
    fun aCartThatFailedToLoadLoadsAgainWhenItsButtonIsTapped() {
        val cart = server.handler("v2/gold/cart")
        // Every cart request throws until the real handler is restored.
        server.route("v2/gold/cart") { throw RuntimeException("down") }
        val fragment = openCart(2, 899.0)
        val root = fragment.requireView()
        waitFor { root.findViewById<View>(R.id.error_text).visibility == View.VISIBLE }
        // With the cart failed, the checkout button becomes a Retry button.
        assertEquals("the button that loads the cart again says so", "Retry", root.findViewById<TextView>(R.id.checkout_button).text.toString())
        // blankTexts collects text views left empty. Their id names are mapped so a failure lists
        // which lines are blank.
        assertEquals("no empty lines above the error", emptyList<String>(), AppTestKit.blankTexts(root).map { root.resources.getResourceEntryName(it.id) })

        server.route("v2/gold/cart", cart)
        root.findViewById<View>(R.id.checkout_button).performClick()
        waitFor { root.findViewById<TextView>(R.id.total_value).text.toString() == "\u20B91060.82" }
        assertEquals(View.GONE, root.findViewById<View>(R.id.error_text).visibility)
        // Retrying reloads the cart only and places no order.
        assertNull(fragment.viewModel.orderId)
    }

    @Test
    fun aSecondPayAfterAFailedPaymentCheckDoesNotShowThatChecksError() {
        val status = server.handler("v2/gold/payment_status")
        // Status checks fail, so the first checkout ends with the error text shown.
        server.route("v2/gold/payment_status") { throw RuntimeException("down") }
        val fragment = openCart(2, 899.0)
        val root = fragment.requireView()
        val error = root.findViewById<View>(R.id.error_text)
        waitFor { fragment.viewModel.cartLD.value != null }
        root.findViewById<View>(R.id.checkout_button).performClick()
        waitFor { error.visibility == View.VISIBLE }
        val first = fragment.viewModel.orderId

        server.route("v2/gold/payment_status", status)
        root.findViewById<View>(R.id.checkout_button).performClick()
        // The second checkout makes a new order whose id differs from the first, and the restored
        // status handler reports it pending. The earlier check's error must then be hidden.
        waitFor { fragment.viewModel.orderId != first && fragment.viewModel.paymentStatusLD.value?.data?.response?.status == "pending" }
        assertEquals("the second order is waiting for its payment, nothing failed", View.GONE, error.visibility)
    }
}
