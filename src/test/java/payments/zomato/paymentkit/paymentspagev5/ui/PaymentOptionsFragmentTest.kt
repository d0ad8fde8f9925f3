/*
 * Tests the version 5 payment options page, a single fragment inside its activity, against a stub
 * server started per test instance and stopped after each test. Tests that need a different answer
 * wrap or replace the server's options route before opening the page. The page then loads the
 * options, and the tests run the main looper until the list or header reflects that answer. The
 * list is laid out by hand so its rows exist as child views that can be tapped. Outcomes are read
 * from the activity's result, the next activity it starts, or the fragment's views and view model.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View

@RunWith(RobolectricTestRunner::class)
class PaymentOptionsFragmentTest {

    /**
     * Each test instance gets its own server, so a route replaced in one test does not reach the
     * next.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * Sleeps and idles the main looper for up to 5 s of wall time until done holds. It asserts
     * nothing, so callers check afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Opens the options page and waits until [rows] holds for its list's row count. */
    private fun openPage(rows: (Int) -> Boolean = { it > 0 }): PaymentOptionsFragment {
        val activity = Robolectric.buildActivity(PaymentsOptionsActivityV5::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as PaymentOptionsFragment
        // A fragment with no adapter yet counts as having zero rows.
        idleUntil { rows(fragment.adapter?.itemCount ?: 0) }
        return fragment
    }

    /** The page's list, measured and laid out on a 1080 x 1920 screen. */
    private fun PaymentOptionsFragment.laidOutList(): RecyclerView =
        requireView().findViewById<RecyclerView>(R.id.payments_options_v5_list).apply {
            // A measure spec of 0 is UNSPECIFIED with size 0. Measuring with it and then laying
            // out at 1080 by 1920 gives the RecyclerView real bounds, so it creates child views
            // for getChildAt to return.
            measure(0, 0)
            layout(0, 0, 1080, 1920)
        }

    @Test
    fun pickingAServedMethodClosesThePageWithItUnderItsType() {
        // The page is restored after the app was stopped (new view model): it loads the options again.
        val saved = Bundle()
        // A first activity is set up and taken through to destroy so its saved bundle can restore
        // the second one.
        Robolectric.buildActivity(PaymentsOptionsActivityV5::class.java).setup().pause().saveInstanceState(saved).stop().destroy()
        val activity = Robolectric.buildActivity(PaymentsOptionsActivityV5::class.java).setup(saved).get()
        val fragment = activity.supportFragmentManager.fragments.single() as PaymentOptionsFragment
        idleUntil { (fragment.adapter?.itemCount ?: 0) > 0 }
        // idleUntil does not assert, so the load is checked here.
        assertTrue((fragment.adapter?.itemCount ?: 0) > 0)
        // The stub sends no sticky header: its container is hidden.
        assertEquals(View.GONE, fragment.stickyHeaderContainer!!.visibility)

        val list = fragment.laidOutList()
        // The first row is the upi_1 option from the server's default answer.
        list.getChildAt(0).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The picked option comes back as a serializable extra keyed by its method type, here
        // "upi".
        val picked = shadowOf(activity).resultIntent.getSerializableExtra("upi") as PaymentSnippetType1Data
        assertEquals("upi_1", picked.id)
    }

    @Test
    fun tappingTheStickyHeaderTicksItsCheckBox() {
        // The server's own handler is captured before the route is replaced, so the new route can
        // add to its answer.
        val options = server.handler("v2/payments/payment_options_v5")
        // The served map gains a sticky_header entry: an unchecked check box titled "Pay with
        // credits first". Every other field stays as served.
        server.route("v2/payments/payment_options_v5") { request ->
            @Suppress("UNCHECKED_CAST")
            (options.handle(request) as Map<String, Any?>) + ("sticky_header" to Json.obj(
                "image_text_checkbox_3", Json.obj(
                    "title", Json.obj("text", "Pay with credits first"),
                    "checkbox", Json.obj("is_checked", false)
                )
            ))
        }
        val activity = Robolectric.buildActivity(PaymentsOptionsActivityV5::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as PaymentOptionsFragment
        // The title text arriving shows the header has been bound.
        idleUntil { fragment.stickyHeaderTitle?.text?.toString() == "Pay with credits first" }

        val checkBox = fragment.stickyHeaderCheckBox!!
        assertEquals(View.VISIBLE, fragment.stickyHeaderContainer!!.visibility)
        // The header stands above the options: the first option's row starts under it, not behind it.
        fragment.requireView().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.payments_options_v5_list)
        assertTrue(list.top >= fragment.stickyHeaderContainer!!.bottom)
        assertTrue("the header's words keep off its edge", fragment.stickyHeaderTitle!!.left > 0)
        assertEquals(View.VISIBLE, checkBox.visibility)
        assertFalse(checkBox.isChecked)

        // The tap goes to the header view, not to the check box itself, and still ticks the box.
        fragment.stickyHeaderView!!.performClick()

        assertTrue(checkBox.isChecked)
        // The tick is also written into the header data held by the view model.
        val header = fragment.viewModel!!.stickyHeader.value!!.imageTextCheckBox3Data!!
        assertEquals(true, header.checkBoxData!!.isChecked)
    }

    @Test
    fun tappingARowWhoseSubtitleIconHasAnActionRunsThatActionInsteadOfPicking() {
        val options = server.handler("v2/payments/payment_options_v5")
        // The served options are replaced by one credit_line_wallet row. Its subtitle has a suffix
        // icon with a sign-up click action.
        server.route("v2/payments/payment_options_v5") { request ->
            @Suppress("UNCHECKED_CAST")
            val served = options.handle(request) as Map<String, Any?>
            served + ("payment_options" to listOf(Json.obj(
                "id", "clw_1", "payment_method_type", "credit_line_wallet",
                "title", Json.obj("text", "Pay later"),
                "subtitle", Json.obj(
                    "text", "Not set up yet",
                    "suffix_icon", Json.obj("code", "e900", "click_action", Json.obj("type", "credit_line_wallet_sign_up"))
                )
            )))
        }
        val fragment = openPage()
        val activity = fragment.requireActivity()

        val list = fragment.laidOutList()
        // The tap goes to the row, not the icon, and must still run the icon's action.
        list.getChildAt(0).performClick()

        // The row tap (MultiTypeClickListener type 13) ran the icon's action: sign-up opens, nothing is picked.
        assertEquals(
            CreditLineWalletSignUpActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertFalse(activity.isFinishing)
    }

    @Test
    fun tappingARowsRightIconRunsItsAction() {
        val options = server.handler("v2/payments/payment_options_v5")
        // This time the row has a right icon carrying the sign-up action.
        server.route("v2/payments/payment_options_v5") { request ->
            @Suppress("UNCHECKED_CAST")
            val served = options.handle(request) as Map<String, Any?>
            served + ("payment_options" to listOf(Json.obj(
                "id", "clw_1", "payment_method_type", "credit_line_wallet",
                "title", Json.obj("text", "Pay later"),
                "right_icon", Json.obj("code", "e900", "click_action", Json.obj("type", "credit_line_wallet_sign_up"))
            )))
        }
        val fragment = openPage()
        val activity = fragment.requireActivity()

        val list = fragment.laidOutList()
        val row = list.getChildAt(0) as ViewGroup
        // The right icon is taken to be the row's last child.
        row.getChildAt(row.childCount - 1).performClick()

        // The icon tap (ClickDispatcher type 19) ran the icon's action: sign-up opens, nothing is picked.
        assertEquals(
            CreditLineWalletSignUpActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertFalse(activity.isFinishing)
    }

    @Test
    fun tappingAnInputMethodOpensItsFieldAndTriangleAndClosesTheOtherOne() {
        val options = server.handler("v2/payments/payment_options_v5")
        // Two input options are added after the served answer; vpa_2 starts selected and has an
        // error text.
        server.route("v2/payments/payment_options_v5") { request ->
            @Suppress("UNCHECKED_CAST")
            (options.handle(request) as Map<String, Any?>) + ("input_options" to listOf(
                Json.obj("id", "vpa_1", "title", Json.obj("text", "Pay by UPI id"), "placeholder", "name@bank"),
                Json.obj("id", "vpa_2", "title", Json.obj("text", "Link a wallet"), "is_selected", true, "error_text", "Number needed")
            ))
        }
        // The page is used only once the adapter holds three items; the two input rows sit at
        // positions 1 and 2.
        val fragment = openPage { it == 3 }
        val list = fragment.laidOutList()
        val row = list.getChildAt(1) as PaymentSnippetType4View
        // Before the tap, vpa_1's triangle is hidden and vpa_2's error shows.
        assertEquals(View.GONE, row.findViewById<View>(R.id.triangle).visibility)
        assertEquals(View.VISIBLE, (list.getChildAt(2) as PaymentSnippetType4View).errorView.visibility)

        row.performClick()
        // Idling lets the selection change reach the adapter, and laying out again applies the
        // pending updates to the row views.
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 1920)

        assertTrue(row.data!!.isSelected)
        assertEquals(View.VISIBLE, row.textFieldBase.visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.triangle).visibility)
        // Selecting vpa_1 clears vpa_2's selection and hides vpa_2's error.
        val other = fragment.adapter!!.items[2] as PaymentSnippetType4Data
        assertFalse(other.isSelected)
        assertEquals(View.GONE, (list.getChildAt(2) as PaymentSnippetType4View).errorView.visibility)
    }

    @Test
    fun theLoaderShowsWhileTheOptionsLoadAgainAndHidesWhenTheyAreIn() {
        val fragment = openPage()
        assertEquals(View.GONE, fragment.loaderView!!.visibility)
        // The loader shows right after the call, before the looper runs.
        fragment.viewModel!!.refresh(true)
        assertEquals(View.VISIBLE, fragment.loaderView!!.visibility)
        idleUntil { fragment.loaderView!!.visibility == View.GONE }
        assertEquals(View.GONE, fragment.loaderView!!.visibility)
    }

    @Test
    fun aFailedLoadShowsItsErrorAndRetryWithoutAnEmptyHeader() {
        // Every options request now fails, so the page loads into its error state.
        server.route("v2/payments/payment_options_v5") { throw IllegalStateException("down") }
        val activity = Robolectric.buildActivity(PaymentsOptionsActivityV5::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as PaymentOptionsFragment
        val retry = fragment.requireView().findViewById<View>(R.id.payments_options_v5_retry)
        // isShown holds only when the retry view and all its ancestors are visible.
        idleUntil { retry.isShown }
        assertTrue(retry.isShown)
        // No answer brought a header: no untitled row with a lone check box above the error.
        assertEquals(View.GONE, fragment.stickyHeaderContainer!!.visibility)
    }
}
