/*
 * Tests VPAVerificationActivity, which waits for a UPI collect request to be approved. open passes
 * an InitModel and PollingData. pass steps the main looper's clock one second at a time and gives
 * each status poll time to reach StubServer. The tests check the countdown, closing with RESULT_OK
 * after approveCollect, and closing with RESULT_CANCELED at expiry.
 */
package payments.zomato.paymentkit.upicollect.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.PaymentsEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.verification.data.InitModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VPAVerificationActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /** Opens the page with the extras the payments page's dispatcher sends. */
    private fun open(trackId: String, pollingData: PollingData): VPAVerificationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VPAVerificationActivity::class.java)
            .putExtra("init_model", InitModel(trackId, "payer@upi"))
            .putExtra("polling_data", pollingData)
        return Robolectric.buildActivity(VPAVerificationActivity::class.java, intent).setup().get()
    }

    /** Lets [seconds] pass, a second at a time, giving each poll time to come back. */
    private fun pass(seconds: Int) = repeat(seconds) {
        // Advancing the looper clock fires timers due in that second, the sleep lets a poll's
        // reply arrive, and idle runs what the reply posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(150)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePageWaitsForThePayerAndClosesPaidOnceTheyApprove() {
        val activity = open("T1", PollingData(pollInterval = 2, expiryTime = 60))
        assertEquals("payer@upi", activity.vpaTextView?.text.toString())
        pass(3)
        assertFalse("unpaid: still waiting", activity.isFinishing)
        // The bar counts down from the expiry: 60 - 3 seconds passed = 57.
        assertEquals(57, activity.progressBar?.progress)

        PaymentsEndpoints.approveCollect("T1")
        // With a 2-second poll interval, two more seconds take in at least one poll after the
        // approval.
        pass(2)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Every request the page made was a status poll.
        assertTrue(server.requests().all { it.contains("v2/payments/upi_collect/status") })
    }

    @Test
    fun anUnapprovedRequestExpiresUnpaid() {
        val activity = open("T2", PollingData(pollInterval = 2, expiryTime = 4))
        // Four seconds pass with expiryTime 4, so the request expires without approval.
        pass(4)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** The time bar spans the request's whole life (bookmarks SheetEventObserver kind 27). */
    @Test
    fun theTimeBarSpansTheRequestsExpiry() {
        val activity = open("T3", PollingData(pollInterval = 2, expiryTime = 60))

        // The bar's max follows the view model's maxProgress, which equals expiryTime, 60 here.
        assertEquals(activity.viewModel.maxProgress.value, activity.progressBar?.max)
        assertEquals(60, activity.progressBar?.max)
    }
}
