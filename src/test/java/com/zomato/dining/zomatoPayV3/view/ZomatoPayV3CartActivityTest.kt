package com.zomato.dining.zomatoPayV3.view

import com.zomato.dining.resPageV2.ResPageV2InitModel
import com.zomato.dining.resPageV2.ResPageV2Activity
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.dining.zomatoPayV3.ZomatoPayV3PaymentHelper
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.stubs.DiningEndpoints
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.ZButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartActivityTest {

    private val server = StubServer.startForApp()
    /**
     * Holds the current cart activity so tests can recreate it; set by openPayPage or directly by
     * a test.
     */
    private var controller: ActivityController<ZomatoPayV3CartActivity>? = null

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps the next test from seeing this server's address.
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
        // The location test leaves a fix in LocationKitUtils' location manager; resetting it keeps
        // later tests from starting with that fix.
        LocationKitUtils.getInstance().locationManager.lastDeviceLocation = null
    }

    /**
     * The final assertTrue checks the condition once more, so a wait that ran out fails the test
     * here instead of at a later, less clear assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Collects every TextView's text, hidden views and empty strings included, in depth-first
     * order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens [uri] through the deep link router, as the app does, and returns the cart page. */
    private fun openPayPage(uri: String, loaded: Boolean = true): ZomatoPayV3CartFragment {
        // The router gets the link as its "uri" extra and is marked as opened from inside the app.
        val app = RuntimeEnvironment.getApplication()
        val router = Robolectric.buildActivity(
            DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", uri).putExtra("isSourceInApp", true)
        ).setup().get()
        // The cart activity is built from the intent the router started.
        controller = Robolectric.buildActivity(ZomatoPayV3CartActivity::class.java, shadowOf(router).nextStartedActivity).setup()
        val fragment = controller!!.get().supportFragmentManager.findFragmentByTag(ZomatoPayV3CartActivity.FRAGMENT_TAG) as ZomatoPayV3CartFragment
        // Passing loaded = false lets a test whose cart request fails get the fragment without
        // waiting for a header that never fills.
        if (loaded) waitFor { fragment.binding.headerSubtitle.text.isNotEmpty() }
        return fragment
    }

    @Test
    fun aBillPaidThroughThePaymentsStandInOpensItsStatusPage() {
        // The amount in the link fills the bill, so the button row reads "Bill total ₹1240".
        val fragment = openPayPage("zomato://zpay?res_id=18302&amount=1240")
        assertTrue("Bill total \u20B91240" in texts(fragment.binding.cartButton))

        // findButton returns the first ZButton found depth first inside the cart button container.
        findButton(fragment.binding.cartButton)!!.performClick()
        // orderId becomes non-null once the payment request has been answered.
        waitFor { fragment.payViewModel.orderId != null }
        assertTrue(server.requests().any { it.contains("gw/dining/zpay/make_payment") })
        assertTrue(DiningEndpoints.pay(fragment.payViewModel.orderId))

        val manager = fragment.parentFragmentManager
        // Waits until a status fragment added to the same fragment manager under
        // STATUS_FRAGMENT_TAG shows "Payment successful" as its expanded title.
        waitFor {
            (manager.findFragmentByTag(ZomatoPayV3CartFragment.STATUS_FRAGMENT_TAG) as ZPayDiningStatusFragment?)?.view
                ?.findViewById<TextView>(R.id.zpay_status_expanded_title)?.text?.toString() == "Payment successful"
        }
        val status = manager.findFragmentByTag(ZomatoPayV3CartFragment.STATUS_FRAGMENT_TAG)!!.requireView()
        assertEquals(
            "\u20B91240 paid for your bill at The Bombay Canteen, Lower Parel",
            status.findViewById<TextView>(R.id.zpay_status_expanded_subtitle).text.toString()
        )
        // Turned, the page keeps the status and brings no bill back over it.
        controller!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation no cart fragment is found under its tag, so the bill does not come back
        // over the status page.
        assertEquals(null, controller!!.get().supportFragmentManager.findFragmentByTag(ZomatoPayV3CartActivity.FRAGMENT_TAG))
    }

    @Test
    fun aBillLeftUnpaidEndsInTheFailureViewAfterTheLastStatusCheck() {
        val first = openPayPage("zomato://zpay?res_id=18302&amount=860")
        findButton(first.binding.cartButton)!!.performClick()
        // The loading view is visible right after the click, before any answer arrives.
        assertEquals(View.VISIBLE, first.binding.loadingView.visibility)
        // Turned while the payment runs, the page keeps its loader over the bill.
        controller!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = controller!!.get().supportFragmentManager.findFragmentByTag(ZomatoPayV3CartActivity.FRAGMENT_TAG) as ZomatoPayV3CartFragment
        assertEquals(View.VISIBLE, fragment.binding.loadingView.visibility)
        waitFor { fragment.binding.paymentFailedView.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)
        // The page stops checking after exactly MAX_POLLS status requests; the count spans both
        // activity instances, since one server serves the whole test.
        assertEquals(ZomatoPayV3PaymentHelper.MAX_POLLS, server.requests().count { it.contains("gw/dining/zpay/payment_status") })
        assertEquals("Payment failed", fragment.binding.paymentFailedTitle.text.toString())
        assertEquals(ZomatoPayV3PaymentHelper.PAYMENT_FAILED_MESSAGE, fragment.binding.paymentFailedMessage.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.retryContainer.visibility)
        // A failed payment adds no status fragment.
        assertEquals(null, fragment.parentFragmentManager.findFragmentByTag(ZomatoPayV3CartFragment.STATUS_FRAGMENT_TAG))
    }

    @Test
    fun theLoadedPageAsksForTheDevicePositionAndKeepsTheFix() {
        val app = RuntimeEnvironment.getApplication()
        // Grants the fine location permission, enables the GPS provider and feeds it one fix
        // stamped with the current time.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 18.9952
            longitude = 72.8259
            time = System.currentTimeMillis()
        })

        openPayPage("zomato://zpay?res_id=18302")
        // Waits until the page has stored the fed fix in LocationKitUtils' location manager; the
        // same double passes through, so the latitude is compared exactly.
        waitFor { LocationKitUtils.getInstance().locationManager.lastDeviceLocation?.latitude == 18.9952 }
        assertEquals(72.8259, LocationKitUtils.getInstance().locationManager.lastDeviceLocation!!.longitude, 1e-9)
    }

    @Test
    fun theCartsRefreshLoadsThePageAgain() {
        val fragment = openPayPage("zomato://zpay?res_id=18302")
        // One cart request from the first load.
        assertEquals(1, server.requests().count { it.contains("gw/dining/zpay/cart") })

        // refreshCart shows the loader right away, before the new answer comes back.
        fragment.payViewModel.refreshCart()
        assertEquals(View.VISIBLE, fragment.binding.loadingView.visibility)
        // While the page loads again, its loader takes the touches.
        assertTrue(fragment.binding.loadingView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
        waitFor { fragment.binding.loadingView.visibility == View.GONE }
        // The refresh sends a second cart request, and the header is filled again from its answer.
        assertEquals(2, server.requests().count { it.contains("gw/dining/zpay/cart") })
        assertEquals("The Bombay Canteen, Lower Parel", fragment.binding.headerSubtitle.text.toString())
    }

    @Test
    fun aSectionHeaderGetsTheSpacingAboveItAndTheRowUnderItNone() {
        val fragment = openPayPage("zomato://zpay?res_id=18302")
        val list = fragment.binding.recyclerView
        // The list must hold three items: the table's row, the section header and the restaurant's
        // row.
        waitFor { fragment.adapter.itemCount == 3 }
        // The test screen leaves the list no height under the page's header: it is laid out on its own.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)
        waitFor { list.childCount == 3 }
        val layoutManager = list.layoutManager!!
        // getTopDecorationHeight gives the top inset item decorations add to each row.
        val tops = (0 until 3).map { layoutManager.getTopDecorationHeight(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        val spacing = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        // The table's row, the header "About the restaurant", the restaurant's row under it.
        assertEquals(listOf(0, spacing, 0), tops)
        // The header and the restaurant's row keep the base spacing from the list's sides, as the table's row does.
        assertEquals(listOf(spacing, spacing), (1 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.left })
        assertTrue("About the restaurant" in texts(list))
    }

    /**
     * Depth-first search that returns the first ZButton in the tree, or null if there is none.
     */
    private fun findButton(view: View): ZButton? = when (view) {
        is ZButton -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theZpayLinkOpensTheBillOfTheRestaurantAndItsPaymentStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        val router = Robolectric.buildActivity(
            DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://zpay?res_id=18302").putExtra("isSourceInApp", true)
        ).setup().get()
        val opened = shadowOf(router).nextStartedActivity
        // The router must turn the zpay link into a start of ZomatoPayV3CartActivity.
        assertEquals(ZomatoPayV3CartActivity::class.java.name, opened.component!!.className)

        controller = Robolectric.buildActivity(ZomatoPayV3CartActivity::class.java, opened).setup()
        var fragment = controller!!.get().supportFragmentManager.findFragmentByTag(ZomatoPayV3CartActivity.FRAGMENT_TAG) as ZomatoPayV3CartFragment
        waitFor { fragment.binding.headerSubtitle.text.isNotEmpty() }
        // single() requires exactly one request so far, and it must be the cart call.
        assertTrue(server.requests().single().contains("gw/dining/zpay/cart"))
        assertEquals("Pay bill", fragment.binding.headerTitle.text.toString())
        assertEquals("The Bombay Canteen, Lower Parel", fragment.binding.headerSubtitle.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.cartButton.visibility)
        assertEquals(View.VISIBLE, fragment.binding.ribbonContainer.visibility)
        assertEquals("Pay here, no need to wait for the bill", fragment.binding.ribbonTitle.text.toString())
        assertEquals("Paying at The Bombay Canteen", fragment.binding.ribbonHeader.text.toString())
        val ribbonBackground = (fragment.binding.ribbonHeaderBackground.background as ColorDrawable).color
        // Contrast ratio of the header text color on its background; ColorUtils.calculateContrast
        // throws if the background color is not opaque.
        val contrast = ColorUtils.calculateContrast(fragment.binding.ribbonHeader.currentTextColor, ribbonBackground)
        assertTrue("header text on its background: contrast $contrast", contrast >= 3.0)

        // Only a decimal point typed is no amount: the user is asked for it, not told a payment failed.
        fragment.binding.inputSnippet.inputField.editText.setText(".")
        findButton(fragment.binding.cartButton)!!.performClick()
        // A typed "." is not taken as an amount: the failure view asks for the amount.
        waitFor { fragment.binding.paymentFailedView.visibility == View.VISIBLE }
        assertEquals("Payment failed", fragment.binding.paymentFailedTitle.text.toString())
        assertEquals("Enter the bill amount to pay", fragment.binding.paymentFailedMessage.text.toString())

        // Retry hides its container at once; it comes back when the empty amount fails again.
        fragment.binding.retryButton.performClick()
        assertEquals(View.GONE, fragment.binding.retryContainer.visibility)
        waitFor { fragment.binding.retryContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.binding.paymentFailedView.visibility)

        // resetPaymentProviderAndState hides the failure view.
        fragment.resetPaymentProviderAndState()
        assertEquals(View.GONE, fragment.binding.paymentFailedView.visibility)

        // An amount typed in the page's box is the bill's: the payment starts.
        val makePayment = server.handler("gw/dining/zpay/make_payment")
        val amounts = mutableListOf<String?>()
        server.route("gw/dining/zpay/make_payment") { request -> amounts += request.params["amount"]; makePayment.handle(request) }
        assertTrue(fragment.binding.inputSnippet.isShown)
        // The box's label row has no words: it is hidden, not left as a blank line over the box.
        assertEquals(View.GONE, fragment.binding.inputSnippet.hintView!!.visibility)
        // TYPE_MASK_CLASS keeps only the class bits, so flags such as decimal or signed do not
        // affect the check.
        assertEquals(InputType.TYPE_CLASS_NUMBER, fragment.binding.inputSnippet.inputField.editText.inputType and InputType.TYPE_MASK_CLASS)
        // Typed with spaces around it, the value reads "450" after recreation, and "450" is what
        // the payment request sends.
        fragment.binding.inputSnippet.inputField.editText.setText(" 450 ")
        // Turned, the box still holds the amount that is paid.
        controller!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation replaces the fragment, so the variable is pointed at the new instance.
        fragment = controller!!.get().supportFragmentManager.findFragmentByTag(ZomatoPayV3CartActivity.FRAGMENT_TAG) as ZomatoPayV3CartFragment
        assertTrue(fragment.binding.inputSnippet.isShown)
        assertEquals("450", fragment.binding.inputSnippet.inputField.editText.text.toString())
        assertTrue(findButton(fragment.binding.cartButton)!!.isShown)
        findButton(fragment.binding.cartButton)!!.performClick()
        waitFor { fragment.payViewModel.orderId != null }
        // Exactly one payment request was sent, with amount "450".
        assertEquals(listOf("450"), amounts)
    }

    @Test
    fun aPageActionOtherThanPayingRunsThroughTheDiningHandler() {
        val fragment = openPayPage("zomato://zpay?res_id=18302")
        // An open-res-page action with resId "18302" is passed to the cart view model's click
        // handler; the other two arguments are null.
        fragment.getCartViewModel().handleClickAction(ActionItemData(actionType = DiningClickActionHandler.TYPE_OPEN_RES_PAGE_V2, actionData = ResPageV2InitModel(resId = "18302")), null, null)
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(ResPageV2Activity::class.java.name, opened.component!!.className)

        // Turned, the page opens nothing again.
        controller!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence pops recorded intents until nextStartedActivity returns null; none of
        // them may be the restaurant page.
        val reopened = generateSequence { shadowOf(controller!!.get()).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(reopened.toString(), ResPageV2Activity::class.java.name !in reopened)
    }

    @Test
    fun theBillsRowsAndItsPayButtonShowOnThePage() {
        val fragment = openPayPage("zomato://zpay?res_id=18302&amount=860")
        waitFor { texts(fragment.binding.recyclerView).contains("About the restaurant") }
        val button = fragment.binding.cartButton
        // Y of the button's top in window coordinates; adding its height gives its bottom, which
        // must stay within the decor view's height.
        val top = IntArray(2).also { button.getLocationInWindow(it) }[1]
        assertTrue("pay button at $top", top + button.height <= controller!!.get().window.decorView.height)
        // "Bill total" on its left and Proceed to pay on its right keep the base spacing from the screen's sides.
        val row = button.getChildAt(0) as ViewGroup
        val spacing = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val left = IntArray(2).also { row.getChildAt(0).getLocationInWindow(it) }[0]
        val right = IntArray(2).also { row.getChildAt(1).getLocationInWindow(it) }[0] + row.getChildAt(1).width
        // The left part's x and the gap between the right part's end and the screen's edge must
        // both equal the base spacing.
        assertEquals(listOf(spacing, spacing), listOf(left, controller!!.get().window.decorView.width - right))
        // The amount box's words keep the page's side inset, as the header's do.
        val box = fragment.binding.inputSnippet.inputField.editText
        val header = fragment.binding.headerSubtitle
        // Screen x plus total left padding gives the x where each view's text starts.
        val boxWords = IntArray(2).also { box.getLocationOnScreen(it) }[0] + box.totalPaddingLeft
        val headerWords = IntArray(2).also { header.getLocationOnScreen(it) }[0] + header.totalPaddingLeft
        assertTrue("box's words at $boxWords, the header's at $headerWords", boxWords >= headerWords)
    }

    @Test
    fun aPageThatFailedToLoadOffersARetryThatLoadsIt() {
        val cart = server.handler("gw/dining/zpay/cart")
        // The cart route now throws, so the first load fails and the error view shows.
        server.route("gw/dining/zpay/cart") { throw IllegalStateException("down") }
        val fragment = openPayPage("zomato://zpay?res_id=18302&amount=860", loaded = false)
        val errorView = fragment.binding.overlay.noContentView
        waitFor { errorView.isShown }
        // The real route is restored before the retry click, so the retry loads the page.
        server.route("gw/dining/zpay/cart", cart)

        errorView.button.performClick()
        waitFor { fragment.binding.headerSubtitle.text.isNotEmpty() }
        // After the reload the overlay is GONE.
        assertEquals(View.GONE, fragment.binding.overlay.visibility)
    }
}
