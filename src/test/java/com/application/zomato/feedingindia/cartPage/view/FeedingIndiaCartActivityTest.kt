/*
 * Tests the donation cart opened by its deep link. The cases cover the amount buttons' spacing,
 * the citizenship checkbox that gates donating, a donation that counts only once paid, a double
 * tap that places one donation, and retry after a failed load. openCart goes through the router,
 * builds the cart activity from the queued intent and returns its fragment. The stub server
 * records every request. Membership endpoints are reset before each test so the test can mark a
 * payment paid through MembershipEndpoints.pay.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.MembershipEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.snippets.GenericCartButton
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FeedingIndiaCartActivityTest {

    private val server = StubServer.startForApp()

    @Before
    fun freshUser() = MembershipEndpoints.reset()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    private fun openCart(): FeedingIndiaCartFragment {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://feeding_india"))
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()
        // The router may queue more than one activity, so only the cart's intent is kept.
        val intent = generateSequence { shadowOf(router).nextStartedActivity }.first {
            it.component?.className == FeedingIndiaCartActivity::class.java.name
        }
        val activity = Robolectric.buildActivity(FeedingIndiaCartActivity::class.java, intent).setup().get()
        // Idling the main looper lets pending fragment work run, so the tagged fragment exists
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(FeedingIndiaCartActivity.FRAGMENT_TAG) as FeedingIndiaCartFragment
    }

    @Test
    fun theAmountButtonsAreSpacedOnAllSidesByTheBaseSpacing() {
        val list = openCart().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount > 0 }
        assertEquals(listOf("\u20B9100", "\u20B9250"), AppTestKit.texts(list).take(2))
        // Asks the layout manager for the first row's decoration insets. All four sides must equal
        // the base spacing.
        val offsets = Rect().also { list.layoutManager!!.calculateItemDecorationsForChild(list.getChildAt(0), it) }
        val base = list.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        assertEquals(Rect(base, base, base, base), offsets)
    }

    @Test
    fun aDonationNeedsTheCitizenshipConfirmationAndCountsOnlyOncePaid() {
        val fragment = openCart()
        val root = fragment.requireView()
        val cartButton = root.findViewById<GenericCartButton>(R.id.cart_button)
        waitFor { cartButton.currentData != null }
        // The cart opens at 250. Tapping the first row, the 100 button, changes the amount to 100.
        assertEquals(250.0, cartButton.currentData?.amount)
        assertEquals("Only Indian citizens can donate", root.findViewById<TextView>(R.id.cart_button_error).text.toString())
        assertEquals(true, cartButton.currentData?.isDisabled)
        root.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        assertEquals(100.0, cartButton.currentData?.amount)

        // The donate button is the second child of the cart button's first child.
        val donate = (cartButton.getChildAt(0) as ViewGroup).getChildAt(1)
        donate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Only Indian citizens can donate", ShadowToast.getTextOfLatestToast())
        // While citizenship is unconfirmed, a tap shows the citizenship toast and sends no donate
        // request at all.
        assertFalse(server.requests().any { it.contains("v2/feeding_india/donate") })

        val citizenship = fragment.citizenShipCheckBox!!
        assertEquals("I am an Indian citizen", citizenship.findViewById<TextView>(R.id.checkbox_title).text.toString())
        assertFalse(citizenship.findViewById<CheckBox>(R.id.checkBox_left).isChecked)
        citizenship.performClick()
        assertTrue(citizenship.findViewById<CheckBox>(R.id.checkBox_left).isChecked)
        assertEquals(View.GONE, root.findViewById<View>(R.id.cart_button_error).visibility)
        assertEquals(false, cartButton.currentData?.isDisabled)
        donate.performClick()
        // Once confirmed, donating creates an order whose payment status is pending, and the
        // thank-you text stays hidden until the order is paid.
        waitFor { fragment.cartPaymentController?.paymentStatusLD?.value?.status == "pending" }
        assertEquals(View.GONE, root.findViewById<View>(R.id.thank_you_text).visibility)

        // Marks the order paid on the stub. Idling three seconds then lets the next status check
        // see it and show the thank-you text with the chosen 100.
        assertTrue(MembershipEndpoints.pay(fragment.cartPaymentController?.orderId))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { root.findViewById<View>(R.id.thank_you_text).visibility == View.VISIBLE }
        assertEquals("Thank you! Your \u20B9100 feeds a child today", root.findViewById<TextView>(R.id.thank_you_text).text.toString())
    }

    @Test
    fun aSecondTapOnDonateWhileTheDonationGoesOutPlacesOneDonation() {
        val fragment = openCart()
        val cartButton = fragment.requireView().findViewById<GenericCartButton>(R.id.cart_button)
        waitFor { cartButton.currentData != null }
        fragment.citizenShipCheckBox!!.performClick()
        val donate = server.handler("v2/feeding_india/donate")
        val latch = CountDownLatch(1)
        // Wraps the donate handler so the first request blocks on the latch for up to five
        // seconds. That holds the donation in flight while the second tap lands.
        server.route("v2/feeding_india/donate") { request -> latch.await(5, TimeUnit.SECONDS); donate.handle(request) }
        val donates = { server.requests().count { it.contains("v2/feeding_india/donate") } }

        val button = (cartButton.getChildAt(0) as ViewGroup).getChildAt(1)
        button.performClick()
        button.performClick()
        // Gives a second donate request up to one second to appear before the first request is
        // released.
        runUntil(1000) { donates() > 1 }
        latch.countDown()
        waitFor { fragment.cartPaymentController?.paymentStatusLD?.value?.status == "pending" }
        // Only one donate request may reach the server across both taps.
        assertEquals(1, donates())
    }

    @Test
    fun aCartThatFailedToLoadLoadsFromTheErrorsRetry() {
        val cart = server.handler("v2/feeding_india/cart")
        // Every cart request throws until the real handler is restored, so the fragment shows its
        // no-content overlay.
        server.route("v2/feeding_india/cart") { throw RuntimeException("down") }
        val fragment = openCart()
        waitFor { fragment.overlay.noContentView.button.isShown }
        server.route("v2/feeding_india/cart", cart)
        // Tapping the overlay's button must fetch the cart again and fill the cart button and
        // title.
        fragment.overlay.noContentView.button.performClick()
        waitFor { fragment.cartButton?.currentData != null }
        assertEquals("Feed a child", fragment.title?.text.toString())
    }
}
