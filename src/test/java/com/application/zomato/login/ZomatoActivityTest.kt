package com.application.zomato.login

import android.app.Activity
import android.os.Looper
import android.view.View
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInListener
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubs.LoginEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZomatoActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("requests: " + server.requests(), condition())
    }

    @Test
    fun theOtpSentToThePhoneLogsTheUserInAndAWrongOneIsRefused() {
        val intent = ZomatoActivity.newIntent(RuntimeEnvironment.getApplication(), "test")
        val controller = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup()
        val activity = controller.get()
        val binding = activity.binding
        binding.phoneNumberField.setText("9800000101")
        binding.sendOtpButton.performClick()
        waitFor { binding.otpContainer.visibility == View.VISIBLE }
        assertEquals("We sent a 4 digit code to 9800000101", binding.disclaimer.text.toString())
        assertEquals(false, binding.resendButton.isEnabled)
        assertEquals("Resend in 00:30", binding.resendButton.text.toString())

        binding.otpField.setText("0000")
        binding.verifyButton.performClick()
        waitFor { binding.errorText.visibility == View.VISIBLE }
        assertEquals("The code you entered is wrong", binding.errorText.text.toString())

        var heard = 0
        val waitingPage = object : UserLoggedInListener { override fun userHasLoggedIn() { heard++ } }
        UserLoggedInCallBackListener.register(waitingPage)
        binding.otpField.setText(LoginEndpoints.otp("9800000101"))
        binding.verifyButton.performClick()
        waitFor { activity.isFinishing }
        UserLoggedInCallBackListener.unregister(waitingPage)
        assertEquals(1, heard)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(BasePreferencesManager.getString("access_token", "").startsWith("at-101-"))
        assertEquals(101, BasePreferencesManager.getUserId())
    }
}
