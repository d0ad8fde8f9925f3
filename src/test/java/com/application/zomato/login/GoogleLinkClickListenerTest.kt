/*
 * Tests the Google link on the login page under Robolectric, where a tap ends in a toast and no
 * activity is started for a result. waitForToast polls the main looper until a toast is recorded.
 * A second tap must reuse the googleAuthHelper the activity made on the first tap.
 */
package com.application.zomato.login

import android.os.Looper
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoogleLinkClickListenerTest {

    /**
     * Runs the main looper every 20 ms for up to 10 s and returns the latest toast text, or null
     * if none came.
     */
    private fun waitForToast(): String? {
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun withoutGooglesServicesTheLinkSignInEndsInTheFailureToldToTheUser() {
        // Play services reads the app's version tag once a process; the maps of later classes need it.
        com.zomato.stubs.AppTestKit.givePlayServicesVersion()
        val intent = ZomatoActivity.newIntent(RuntimeEnvironment.getApplication(), "test")
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup().get()
        // The listener is given the activity and a response that carries only an identifier hash.
        val listener = GoogleLinkClickListener(activity, LoginOTPVerificationUserDetailResponse(identifierHash = "hash-101"))

        listener.onClick(null)
        val message = waitForToast()
        assertNotNull(message)
        // The failure is reported with a toast, not by starting an activity for a result.
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // The helper made on the first tap serves the next one.
        val helper = activity.googleAuthHelper
        // Clears the recorded toast, so the second wait sees only the toast from the second tap.
        ShadowToast.reset()
        listener.onClick(null)
        assertNotNull(waitForToast())
        assertSame(helper, activity.googleAuthHelper)
    }
}
