/*
 * Tests that ZWalletCartFragment loads its cart wallet from StubServer and then switches to the
 * error view on a payment failure. The fragment is added to a bare FragmentActivity. waitFor pumps
 * until the title is filled. handlePaymentFailure then replaces the wallet container with the
 * error container.
 */
package payments.zomato.wallet

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

@RunWith(RobolectricTestRunner::class)
class ZWalletCartFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun waitFor(condition: () -> Boolean) {
        // runUntil stops at 5 seconds even if the condition is still false; the assert then fails
        // the test instead of going on.
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun theWalletOfTheCartLoadsAndAFailedPaymentReplacesItWithTheFailure() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ZWalletCartFragment.newInstance("cart_id=7")
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        waitFor { view.findViewById<TextView>(R.id.zwallet_title).text.isNotEmpty() }
        // single() fails unless exactly one request was made, and that request must be the cart
        // wallet call.
        assertTrue(server.requests().single().contains("v2/payments/zwallet/cart"))
        assertEquals("Balance: ₹0", view.findViewById<TextView>(R.id.zwallet_subtitle).text.toString())
        assertEquals(View.GONE, fragment.loaderContainer!!.visibility)

        // The failure hides the wallet, shows the error container, and sets the error title from
        // the PaymentFailureData title.
        ZWalletCartFragment.handlePaymentFailure(fragment, PaymentFailureData(title = "Payment failed", message = "Try another method"))
        assertEquals(View.GONE, fragment.walletContainer!!.visibility)
        assertEquals(View.VISIBLE, fragment.errorContainer!!.visibility)
        assertEquals("Payment failed", view.findViewById<TextView>(R.id.zwallet_error_title).text.toString())
    }
}
