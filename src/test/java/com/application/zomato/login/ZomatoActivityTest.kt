/*
 * Tests the phone OTP login page, ZomatoActivity, against a stub server. onTheCodeStepFor opens
 * the page, types a number, taps Send and waits until the code step is visible and loginInProgress
 * is false, and most tests start from that point. waitFor runs the main looper until its condition
 * holds and fails with the server's request log if it never does. The tests cover a restore from
 * saved state, the resend countdown across a recreate, a failed send to another number, double
 * taps on Verify, Send and Resend, backing out during verification, and an empty verify answer.
 */
package com.application.zomato.login

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInListener
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubs.AppTestKit.runUntil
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ZomatoActivityTest {

    /**
     * Each test instance starts its own server, so requests() holds only that test's calls.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() = server.stop()

    /**
     * Polls every 20 ms for up to 10 s, running the main looper each pass, then asserts the
     * condition with the request log as the message.
     */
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
        val controller = onTheCodeStepFor("9800000101")
        val first = controller.get().binding
        assertEquals("We sent a 4 digit code to 9800000101", first.disclaimer.text.toString())
        // Resend stays disabled while the 30 s countdown from the first send runs.
        assertEquals(false, first.resendButton.isEnabled)
        assertEquals("Resend in 00:30", first.resendButton.text.toString())

        // The app is stopped on the code step: the page comes back on it, for the number the code went to.
        val state = Bundle()
        // State is saved between pause and stop, as the platform does. The new activity is built
        // from the same intent and given that state in setup.
        controller.pause().saveInstanceState(state).stop().destroy()
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java, controller.get().intent).setup(state).get()
        val binding = activity.binding
        // The restored page is back on the code step.
        assertTrue(binding.otpContainer.isShown)

        // "0000" is not the code for this number, so the server refuses it.
        binding.otpField.setText("0000")
        binding.verifyButton.performClick()
        waitFor { binding.errorText.visibility == View.VISIBLE }
        assertEquals("The code you entered is wrong", binding.errorText.text.toString())

        var heard = 0
        // Counts login notifications, and heard must be 1 after a successful verify.
        val waitingPage = object : UserLoggedInListener { override fun userHasLoggedIn() { heard++ } }
        UserLoggedInCallBackListener.register(waitingPage)
        binding.otpField.setText(LoginEndpoints.otp("9800000101"))
        binding.verifyButton.performClick()
        waitFor { activity.isFinishing }
        // Unregistered before the asserts, so the listener does not outlive the test.
        UserLoggedInCallBackListener.unregister(waitingPage)
        assertEquals(1, heard)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(BasePreferencesManager.getString("access_token", "").startsWith("at-101-"))
        assertEquals(101, BasePreferencesManager.getUserId())
    }

    @Test
    fun aResendAfterATurnOnTheCodeStepCountsDownAndTheCodeMayBeSentAgainAfterIt() {
        val controller = onTheCodeStepFor("9800000102")
        val first = controller.get().binding
        // 31 s of looper time is past the 30 s countdown, which enables Resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(first.resendButton.isEnabled)

        // Recreated after the countdown ends, so the resend is tapped on a rebuilt page.
        controller.recreate()
        val binding = controller.get().binding
        assertTrue(binding.resendButton.isShown)
        binding.resendButton.performClick()
        // Waits for the resend request to finish before reading the new countdown.
        waitFor { !controller.get().loginInProgress }
        assertEquals(false, binding.resendButton.isEnabled)
        // The new countdown starts again from 30 s.
        assertEquals("Resend in 00:30", binding.resendButton.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(binding.resendButton.isEnabled)
        assertEquals("Resend OTP", binding.resendButton.text.toString())
    }

    @Test
    fun aFailedSendToAnotherNumberLeavesTheCodeSentToTheFirstOneToBeVerified() {
        val activity = onTheCodeStepFor("9800000101").get()
        val binding = activity.binding

        // The number is edited on the code step and sent for; the server knows no account on it.
        binding.phoneNumberField.setText("9800000199")
        // The send goes out for the edited number, for which the server reports no account.
        binding.sendOtpButton.performClick()
        waitFor { binding.errorText.visibility == View.VISIBLE }
        assertEquals("No account uses this number", binding.errorText.text.toString())

        // The code for the first number still verifies, so the failed send did not replace the
        // pending number.
        binding.otpField.setText(LoginEndpoints.otp("9800000101"))
        binding.verifyButton.performClick()
        waitFor { activity.isFinishing || binding.errorText.visibility == View.VISIBLE }
        assertTrue("requests: " + server.requests(), activity.isFinishing)
        assertEquals(101, BasePreferencesManager.getUserId())
    }

    @Test
    fun aSecondTapOnVerifyWhileTheCodeIsCheckedLogsInOnceAndOpensHomeOnce() {
        val activity = onTheCodeStepFor("9800000101", fromSplash = true).get()
        val binding = activity.binding

        binding.otpField.setText(LoginEndpoints.otp("9800000101"))
        binding.verifyButton.performClick()
        // The second tap comes before the first check has been answered.
        binding.verifyButton.performClick()
        waitFor { activity.isFinishing }
        val homes = mutableListOf<String?>()
        // The condition is always false, so runUntil runs the full second and collects every
        // started activity. Exactly one must be home.
        runUntil(1_000) { shadowOf(activity).nextStartedActivity?.let { homes += it.component?.className }; false }
        assertEquals("requests: " + server.requests(), listOf("com.application.zomato.tabbed.home.HomeActivity"), homes)
    }

    @Test
    fun aSecondTapOnSendWhileTheCodeIsSentSendsOneCode() {
        val intent = ZomatoActivity.newIntent(RuntimeEnvironment.getApplication(), "test")
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup().get()
        val binding = activity.binding
        binding.phoneNumberField.setText("9800000101")
        binding.sendOtpButton.performClick()
        binding.sendOtpButton.performClick()
        waitFor { binding.otpContainer.visibility == View.VISIBLE && !activity.loginInProgress }
        // Runs 500 ms more so that any second send would reach the log before it is checked.
        runUntil(500) { false }
        // Only one send is logged. This test does not use onTheCodeStepFor, so the log starts
        // empty.
        assertEquals(listOf("POST auth/send_otp"), server.requests())
    }

    /**
     * The resend's own answer gives another wait (45 s) than the first send's (30 s): the countdown follows it, and
     * its last second reads 00:01, not 00:00, while Resend is still off (a tick comes a few ms late, as on a device).
     */
    @Test
    fun aSecondTapOnResendWhileTheCodeIsSentAgainSendsItOnce() {
        val controller = onTheCodeStepFor("9800000101")
        val binding = controller.get().binding
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // Keeps the current send handler, so the new route can delegate to it and change only its
        // answer.
        val send = server.handler("auth/send_otp")
        server.route("auth/send_otp") { request ->
            @Suppress("UNCHECKED_CAST")
            val answer = send.handle(request) as Map<String, Any?>
            // The map plus a pair gives a copy with retry_interval set to 45 inside meta_data.
            answer + ("meta_data" to ((answer["meta_data"] as Map<String, Any?>) + ("retry_interval" to 45)))
        }
        binding.resendButton.performClick()
        binding.resendButton.performClick()
        waitFor { !controller.get().loginInProgress }
        runUntil(500) { false }
        // The first send came from onTheCodeStepFor. The two resend taps add only one more.
        assertEquals(listOf("POST auth/send_otp", "POST auth/send_otp"), server.requests())
        assertEquals("Resend in 00:45", binding.resendButton.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(false, binding.resendButton.isEnabled)
        // 45 − 31 = 14 s left.
        assertEquals("Resend in 00:14", binding.resendButton.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        // 31 + 12 = 43 s has run, leaving 2 s. Moving the clock 1005 ms without running the looper
        // puts the 44 s tick 5 ms late, with 0.995 s left.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1005))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, binding.resendButton.isEnabled)
        // The 0.995 s left shows as 00:01, and Resend is still disabled.
        assertEquals("Resend in 00:01", binding.resendButton.text.toString())
    }

    @Test
    fun backingOutWhileTheCodeIsCheckedOpensNoHomeWhenTheAnswerComes() {
        val controller = onTheCodeStepFor("9800000101", fromSplash = true)
        val binding = controller.get().binding
        val verify = server.handler("auth/verify_otp")
        val latch = CountDownLatch(1)
        // The verify answer is held for up to 5 s, so the page can be backed out of and destroyed
        // before it arrives.
        server.route("auth/verify_otp") { r -> latch.await(5, TimeUnit.SECONDS); verify.handle(r) }
        binding.otpField.setText(LoginEndpoints.otp("9800000101"))
        binding.verifyButton.performClick()
        controller.get().onBackPressedDispatcher.onBackPressed()
        controller.pause().stop().destroy()
        latch.countDown()
        // Waits until the late answer has stored the token, which shows it was processed after the
        // page was gone.
        runUntil(5_000) { BasePreferencesManager.getString("access_token", "").startsWith("at-101-") }
        // Runs 300 ms more so that any home start would be recorded.
        runUntil(300) { false }
        // Starts from the destroyed page are checked on the application, and none may have
        // happened.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun anAcceptedCheckOfTheCodeWithNoAnswerShowsAnErrorAndTheCodeMayBeVerifiedAgain() {
        val activity = onTheCodeStepFor("9800000101").get()
        val binding = activity.binding
        val verify = server.handler("auth/verify_otp")
        // This handler returns null, giving the accepted check no answer body.
        server.route("auth/verify_otp") { null }
        binding.otpField.setText(LoginEndpoints.otp("9800000101"))
        binding.verifyButton.performClick()
        waitFor { binding.errorText.visibility == View.VISIBLE }
        assertEquals("Something went wrong. Please try again later.", binding.errorText.text.toString())
        // loginInProgress is false again, so Verify can be used again.
        assertEquals(false, activity.loginInProgress)

        // Puts the original verify handler back for the second attempt.
        server.route("auth/verify_otp", verify)
        binding.verifyButton.performClick()
        waitFor { activity.isFinishing }
        assertEquals(101, BasePreferencesManager.getUserId())
    }

    /** The login page opened from the app (as its start after [fromSplash]), with a code sent to [phone] and its code step shown. */
    private fun onTheCodeStepFor(phone: String, fromSplash: Boolean = false): ActivityController<ZomatoActivity> {
        // fromSplash is passed as an extra; the test that sets it expects home to open once after
        // login.
        val intent = ZomatoActivity.newIntent(RuntimeEnvironment.getApplication(), "test").putExtra("fromSplash", fromSplash)
        val controller = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup()
        val binding = controller.get().binding
        binding.phoneNumberField.setText(phone)
        binding.sendOtpButton.performClick()
        // Both parts of the condition are needed: the code step must be visible and the send must
        // have finished.
        waitFor { binding.otpContainer.visibility == View.VISIBLE && !controller.get().loginInProgress }
        return controller
    }
}
