/*
 * Drives PaymentsActivity from a MakePaymentResponse and checks the result it closes with. open
 * builds the launch intent through PaymentFlowHelper. runOpenedPage then takes the page
 * PaymentsActivity started for a result and runs it until it finishes. It hands that page's result
 * back, so PaymentsActivity can decide its own result. Each test runs against its own StubServer,
 * which the test's network calls reach.
 */
package payments.zomato.paymentkit.paymentszomato.view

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
import payments.zomato.paymentkit.flowfactory.helper.PaymentFlowHelper
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaymentsActivityTest {

    /**
     * A new server starts for each test instance, and stop shuts it down after every test, so no
     * approval or request carries over.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /** Opens the payments screen as the cart does, through PaymentFlowHelper. */
    private fun open(response: MakePaymentResponse): PaymentsActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = PaymentFlowHelper(app, response, PaymentRequest(null, trackId = "cart")).createIntent()
        // setup() runs create, start and resume, so whatever PaymentsActivity does with the
        // response on launch has already happened when it returns.
        return Robolectric.buildActivity(PaymentsActivity::class.java, intent).setup().get()
    }

    /** Runs the page [payments] opened until it closes, and hands its result back. */
    private fun <A : Activity> runOpenedPage(payments: PaymentsActivity, page: Class<A>, act: (A) -> Unit) {
        // This pops the launch PaymentsActivity made for a result; if it opened a different page,
        // the class-name check below fails.
        val started = shadowOf(payments).nextStartedActivityForResult
        assertEquals(page.name, started.intent.component?.className)
        val opened = Robolectric.buildActivity(page, started.intent).setup().get()
        act(opened)
        // This waits up to 8 seconds. idleFor moves the paused main looper's clock a second so
        // delayed polls fire, the sleep gives the server's reply time to arrive, and idle runs the
        // callbacks that reply posted.
        val deadline = System.currentTimeMillis() + 8000
        while (!opened.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(opened.isFinishing)
        // receiveResult calls PaymentsActivity's onActivityResult with the page's own code and
        // intent; the callers' isFinishing checks depend on this step.
        shadowOf(payments).receiveResult(started.intent, shadowOf(opened).resultCode, shadowOf(opened).resultIntent)
    }

    @Test
    fun aUpiCollectRequestWaitsOnItsPageAndClosesPaidOnceThePayerApproves() {
        // PollingData(1, 60) sets a 1-second poll interval and a 60-second expiry, so a poll comes
        // soon after approveCollect marks U1 approved.
        val payments = open(MakePaymentResponse("success", null, "U1", "upi_collect", "payer@upi", PollingData(1, 60)))
        runOpenedPage(payments, VPAVerificationActivity::class.java) { page ->
            assertEquals("payer@upi", page.vpaTextView?.text.toString())
            PaymentsEndpoints.approveCollect("U1")
        }
        assertTrue(payments.isFinishing)
        // In these tests, payment_status 0 is the paid result and 1 the unpaid one; -1 would only
        // show the extra was missing.
        assertEquals(0, shadowOf(payments).resultIntent.getIntExtra("payment_status", -1))
        assertEquals("U1", shadowOf(payments).resultIntent.getStringExtra("track_id"))
    }

    @Test
    fun aBankOtpStepClosesWithTheBanksRefusal() {
        val payments = open(MakePaymentResponse("success", null, "O1", "native_otp"))
        runOpenedPage(payments, NativeOTPActivity::class.java) { page ->
            NativeOTPActivity.onOtpReceived(page, "1111")
            page.submitButton!!.performClick()
        }
        assertTrue(payments.isFinishing)
        val result = shadowOf(payments).resultIntent
        assertEquals(1, result.getIntExtra("payment_status", -1))
        assertEquals("The OTP is incorrect", result.getStringExtra("message"))
    }

    @Test
    fun aPaymentRefusedWithNoStepClosesUnpaidWithTheServersMessage() {
        val payments = open(MakePaymentResponse("failed", "Payment declined"))
        // A "failed" response starts no page, so nothing is queued and PaymentsActivity finishes
        // at once with the server's message.
        assertFalse(shadowOf(payments).nextStartedActivityForResult != null)
        assertTrue(payments.isFinishing)
        assertEquals(1, shadowOf(payments).resultIntent.getIntExtra("payment_status", -1))
        assertEquals("Payment declined", shadowOf(payments).resultIntent.getStringExtra("message"))
    }
}
