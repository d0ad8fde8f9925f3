/*
 * Checks RetryV2BottomSheetFragment shown in a bare FragmentActivity. retry shows the sheet, taps
 * its retry button and returns the host with the options intent it started. One test checks which
 * options page opens under PaymentConfig.useV5PaymentsPage and that the picked method is passed
 * back. The other checks the sheet's opening height.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5

@RunWith(RobolectricTestRunner::class)
class RetryV2BottomSheetFragmentTest {

    @After
    fun reset() {
        // useV5PaymentsPage is global state, so a true left by one test would choose the page in
        // the next one.
        PaymentConfig.useV5PaymentsPage = null
    }

    private fun retry(): Pair<FragmentActivity, Intent> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = RetryV2BottomSheetFragment.newInstance("Payment failed", Bundle().apply { putString("track_id", "T9") })
        // showNow commits the fragment at once, so retryPaymentBtn exists to click; idling the
        // looper then runs work the click posted.
        sheet.showNow(activity.supportFragmentManager, "retry")
        sheet.retryPaymentBtn!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The host activity's shadow holds the launch, so the options intent is read from the
        // activity, not the sheet.
        return activity to shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Test
    fun retryingOpensTheV5PageOnlyWhenItIsOnAndClosesWithTheMethodPicked() {
        // With the flag still null, the retry opens PaymentOptionsActivity rather than the V5
        // page.
        assertEquals(PaymentOptionsActivity::class.java.name, retry().second.component?.className)

        PaymentConfig.useV5PaymentsPage = true
        val (activity, options) = retry()
        assertEquals(PaymentsOptionsActivityV5::class.java.name, options.component?.className)
        // The track_id from the bundle given to newInstance is forwarded in the options intent.
        assertEquals("T9", options.getStringExtra("track_id"))

        // An OK result from the options page finishes the host, which passes the same "upi" extra
        // on as its own OK result.
        shadowOf(activity).receiveResult(options, Activity.RESULT_OK, Intent().putExtra("upi", "upi_1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("upi_1", shadowOf(activity).resultIntent.getStringExtra("upi"))
    }

    @Test
    fun theSheetOpensAtItsShareOfTheScreenHeight() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = RetryV2BottomSheetFragment.newInstance("Payment failed", null)
        sheet.showNow(activity.supportFragmentManager, "retry")
        shadowOf(Looper.getMainLooper()).idle()
        // For example, a 2000-pixel screen gives 1000, and toInt drops any half pixel.
        assertEquals((0.5 * AtomicViewUtils.getScreenHeight()).toInt(), sheet.requireView().layoutParams.height)
    }
}
