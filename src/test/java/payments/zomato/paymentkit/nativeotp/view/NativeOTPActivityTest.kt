/*
 * Tests the native OTP page against a stub server started for each test instance and stopped after
 * each test. The page is opened with a track id inside "init_bundle". An OTP is then delivered
 * through onOtpReceived and submitted, and the main looper is run until the view model stops
 * loading. The server checks the OTP against the one set for that track id. A wrong OTP shows the
 * bank's message and closes the page unpaid a little later. A matching OTP closes the page at once
 * with an OK result and the track id.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import com.application.zomato.R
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NativeOTPActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /** Opens the page the way the payments page's dispatcher does ("init_bundle"), types [otp] and submits. */
    private fun pay(trackId: String, otp: String): NativeOTPActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NativeOTPActivity::class.java)
            .putExtra("init_bundle", Bundle().apply { putString("track_id", trackId) })
        val activity = Robolectric.buildActivity(NativeOTPActivity::class.java, intent).setup().get()
        NativeOTPActivity.onOtpReceived(activity, otp)
        activity.submitButton!!.performClick()
        // Polls for up to 5 s of wall time, sleeping so the request can finish on another thread
        // and idling the looper so its result is delivered. A timeout is not asserted here; the
        // caller's checks fail instead.
        val deadline = System.currentTimeMillis() + 5000
        while (activity.viewModel.loading.value != false && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun theBanksOtpPaysAndAnyOtherShowsTheBanksMessageThenClosesUnpaid() {
        // No bank OTP has been set for P1, so 1111 is refused.
        val refused = pay("P1", "1111")
        // On a refusal the title, subtitle, resend text and OTP info are all hidden, so only the
        // error container shows.
        assertEquals(View.GONE, refused.titleView!!.visibility)
        assertEquals(View.GONE, refused.subtitleView!!.visibility)
        assertEquals(View.GONE, refused.resendTextView!!.visibility)
        assertEquals(View.GONE, refused.otpInfoText!!.visibility)
        assertEquals("The OTP is incorrect", refused.nativeOTPErrorText.text.toString())
        assertEquals(View.VISIBLE, refused.nativeOTPErrorContainer.visibility)
        assertFalse(refused.isFinishing)
        // The page stays open at first and closes within two seconds of looper time, with
        // payment_status 1 in its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(refused.isFinishing)
        assertEquals(1, shadowOf(refused).resultIntent.getIntExtra("payment_status", -1))

        // The server now expects 4321 for P2, so the same steps pay this time.
        PaymentsEndpoints.bankOtp("P2", "4321")
        val paid = pay("P2", "4321")
        assertTrue(paid.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(paid).resultCode)
        assertEquals(0, shadowOf(paid).resultIntent.getIntExtra("payment_status", -1))
        assertEquals("P2", shadowOf(paid).resultIntent.getStringExtra("track_id"))
    }

    @Test
    fun theSubmitButtonShowsItsLoaderWhileTheOtpIsChecked() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NativeOTPActivity::class.java)
            .putExtra("init_bundle", Bundle().apply { putString("track_id", "P3") })
        val activity = Robolectric.buildActivity(NativeOTPActivity::class.java, intent).setup().get()
        NativeOTPActivity.onOtpReceived(activity, "1111")
        activity.submitButton!!.performClick()
        val button = activity.submitButton!!.button
        // The loader is read as the button view's second child.
        val loader = activity.submitButton!!.getChildAt(1) as ProgressBar
        // While the check is pending, the label is cleared and the loader shows above the button,
        // tinted with the button's text color.
        assertEquals("", button.text.toString())
        assertEquals(View.VISIBLE, loader.visibility)
        assertTrue(loader.z > button.z)
        assertEquals(button.currentTextColor, loader.indeterminateTintList!!.defaultColor)
        val deadline = System.currentTimeMillis() + 5000
        while (activity.viewModel.loading.value != false && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Once loading ends, the loader hides and the submit label comes back.
        assertEquals(View.GONE, loader.visibility)
        assertEquals(activity.getString(R.string.payments_native_otp_submit), button.text.toString())
    }
}
