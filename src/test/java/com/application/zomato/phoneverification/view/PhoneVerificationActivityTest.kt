/*
 * Drives PhoneVerificationActivity against the stub login server. A tap sends a code, a wrong code
 * is refused, and the right one finishes the page with the number as its result. A second test
 * recreates the page after the code was sent and checks the sent toast does not come back. waitFor
 * pumps the app until its condition holds, then fails with the server's requests if it still does
 * not.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.application.zomato.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhoneVerificationActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        // runUntil gets up to 10 s. The condition is checked again afterwards, so a timeout fails
        // with the recorded requests in the message.
        runUntil(10_000, condition)
        assertTrue("requests: " + server.requests(), condition())
    }

    @Test
    fun theCodeSentToTheNumberVerifiesItAndReturnsItToTheOpener() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity::class.java)
            .putExtra(PhoneVerificationActivity.PHONE_NUMBER_BUNDLE_KEY, "9812345678")
            .putExtra(PhoneVerificationActivity.VERIFICATION_TYPE_KEY, PhoneVerificationActivity.SOURCE_EDIT_PROFILE)
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // and can be found by its tag.
        val activity = Robolectric.buildActivity(PhoneVerificationActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("PhoneVerificationFragment") as PhoneVerificationFragment
        val root = fragment.requireView()
        // The edit-profile source gives the page id edit_profile_page.
        assertEquals("edit_profile_page", fragment.getViewModel().mPageId)

        // The first tap sends the code, and the code field shows once the server answers.
        root.findViewById<View>(R.id.action_button).performClick()
        waitFor { root.findViewById<View>(R.id.code_container).visibility == View.VISIBLE }

        // A wrong code is refused: the page stays open and says so.
        root.findViewById<EditText>(R.id.code_field).setText("0000")
        root.findViewById<View>(R.id.action_button).performClick()
        waitFor { root.findViewById<View>(R.id.error_text).isShown && !activity.isFinishing }
        assertEquals("The code you entered is wrong", root.findViewById<android.widget.TextView>(R.id.error_text).text.toString())
        // LoginEndpoints gives the code the stub server expects for this number.
        root.findViewById<EditText>(R.id.code_field).setText(LoginEndpoints.phoneCode("9812345678"))
        root.findViewById<View>(R.id.action_button).performClick()
        waitFor { activity.isFinishing }
        // The right code finishes the page with RESULT_OK and the number under the same key it
        // came in with.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("9812345678", shadowOf(activity).resultIntent.getStringExtra(PhoneVerificationActivity.PHONE_NUMBER_BUNDLE_KEY))
    }

    @Test
    fun turningThePageAfterTheCodeWasSentShowsTheSentToastNoMore() {
        // Only the number this time, with no verification type.
        val intent = Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity::class.java)
            .putExtra(PhoneVerificationActivity.PHONE_NUMBER_BUNDLE_KEY, "9812345678")
        val controller = Robolectric.buildActivity(PhoneVerificationActivity::class.java, intent).setup()
        // Looked up anew on each call, because recreate() replaces the activity and its fragment.
        fun root() = controller.get().supportFragmentManager.findFragmentByTag("PhoneVerificationFragment")!!.requireView()
        root().findViewById<View>(R.id.action_button).performClick()
        waitFor { root().findViewById<View>(R.id.code_container).visibility == View.VISIBLE }
        // Sending the code shows exactly one toast, which names the number.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("We sent a code to 9812345678", ShadowToast.getTextOfLatestToast())

        // After recreation the code field is still shown and no second toast appears: the count
        // stays at one.
        controller.recreate()
        assertTrue(root().findViewById<View>(R.id.code_container).isShown)
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
