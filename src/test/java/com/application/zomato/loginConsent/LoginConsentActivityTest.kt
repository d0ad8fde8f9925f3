/*
 * Checks that LoginConsentActivity, started with a client id while no access token is stored,
 * gives up at once by setting RESULT_CANCELED and finishing.
 */
package com.application.zomato.loginConsent

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginConsentActivityTest {

    @Test
    fun aCallerWithNoUserLoggedInGetsCanceledAtOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginConsentActivity::class.java)
            .putExtra("client_id", "grocer-android")
        // setup() runs the lifecycle through resume with no looper idling afterwards, so the
        // cancel has to happen inside that lifecycle.
        val activity = Robolectric.buildActivity(LoginConsentActivity::class.java, intent).setup().get()

        // resultCode reads what the activity passed to setResult, and isFinishing shows that
        // finish() was called.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
