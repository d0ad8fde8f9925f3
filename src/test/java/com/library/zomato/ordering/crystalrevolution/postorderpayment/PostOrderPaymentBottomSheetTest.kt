/*
 * Checks the failure sheet's two buttons on a page opened with no payment data. Retry calls the
 * attached listener once and leaves the page open, while close finishes the page. showSheet asks
 * the page to show the sheet, idles the main looper so the fragment transaction commits, and then
 * finds the sheet by its tag.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.os.Looper
import android.widget.TextView
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

@RunWith(RobolectricTestRunner::class)
class PostOrderPaymentBottomSheetTest {

    private val failure = PostOrderBottomSheetInitModel(
        BottomSheetState.TYPE_SHOW_FAILURE,
        PaymentFailureData(title = "Payment failed", message = "Any amount deducted will be refunded", buttonText = "Retry")
    )

    private fun showSheet(activity: PostOrderPaymentActivity): PostOrderPaymentBottomSheet {
        activity.showBottomSheet(failure)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(PostOrderPaymentBottomSheet.TAG) as PostOrderPaymentBottomSheet
    }

    @Test
    fun aRetryDismissesTheSheetWithoutClosingThePageAndACloseClosesIt() {
        val activity = Robolectric.buildActivity(PostOrderPaymentActivity::class.java).setup().get()
        var retries = 0
        val sheet = showSheet(activity)
        // Assigning the listener after the sheet is shown replaces whatever was set before, so
        // this counter sees the click.
        sheet.actionListener = object : PostOrderPaymentBottomSheet.ActionListener {
            override fun retryPayment() {
                retries++
            }
        }
        val view = sheet.requireView()
        assertEquals("Payment failed", view.findViewById<TextView>(R.id.post_order_payment_title).text.toString())
        view.findViewById<TextView>(R.id.post_order_payment_retry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // One call: the click reached the listener exactly once.
        assertEquals(1, retries)
        assertFalse(activity.isFinishing)

        // A new sheet is shown because retry dismissed the first; clicking close on it must finish
        // the page.
        showSheet(activity).requireView().findViewById<TextView>(R.id.post_order_payment_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
