/*
 * Robolectric tests that walk Profile2FAActivity through two steps against a stub server: an
 * UpdateContact2FAFragment where a phone number is typed, and an Otp2FAFragment where the code
 * sent to it is confirmed. The activity holds a single fragment at a time, and each test waits for
 * the swap after Continue. A finished flow ends with RESULT_OK and an Otp2FAInitModel in the
 * result intent. State is tested two ways: through recreate(), and by saving a Bundle, destroying
 * the activity and building a new one from that Bundle.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class Profile2FAActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to 10 seconds, then asserts the condition. On failure the message lists every
     * request the server saw, which helps show where the flow stalled.
     */
    private fun waitFor(condition: () -> Boolean) {
        runUntil(10_000, condition)
        assertTrue("requests: " + server.requests(), condition())
    }

    @Test
    fun eachStepOpensWithTheKeyboardUpForItsBox() {
        val intent = Intent(RuntimeEnvironment.getApplication(), Profile2FAActivity::class.java)
            .putExtra(Profile2FAActivity.EXTRA_ENTITY_TYPE, "phone")
        val activity = Robolectric.buildActivity(Profile2FAActivity::class.java, intent).setup().get()
        val keyboard = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        // Focus and keyboard requests may be posted, so the looper is idled before they are
        // checked.
        ShadowLooper.idleMainLooper()
        val contact = activity.supportFragmentManager.fragments.single() as UpdateContact2FAFragment
        assertTrue(contact.binding!!.inputField.editText.isFocused)
        assertTrue(keyboard.isSoftInputVisible)
        // The box says what it takes.
        assertEquals("Phone number", contact.binding!!.inputField.editText.hint?.toString())

        contact.binding!!.inputField.editText.setText("9812345678")
        // The keyboard is hidden before Continue, so the later check proves the code step raised
        // it again rather than it staying up from the first step.
        activity.getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(contact.view!!.windowToken, 0)
        contact.binding!!.continueButton.performClick()
        waitFor { activity.supportFragmentManager.fragments.singleOrNull() is Otp2FAFragment }
        // The new fragment's focus and keyboard requests need another idle before they are
        // asserted.
        ShadowLooper.idleMainLooper()
        val otp = activity.supportFragmentManager.fragments.single() as Otp2FAFragment
        assertTrue(otp.binding!!.otpEditText.isFocused)
        assertTrue(keyboard.isSoftInputVisible)
    }

    @Test
    fun theNewNumberIsReturnedOnceTheCodeSentToItIsConfirmed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), Profile2FAActivity::class.java)
            .putExtra(Profile2FAActivity.EXTRA_ENTITY_TYPE, "phone")
        val controller = Robolectric.buildActivity(Profile2FAActivity::class.java, intent).setup()
        // A partial number is typed before recreate() to check that the text survives a
        // configuration change.
        controller.get().supportFragmentManager.fragments.single().let { it as UpdateContact2FAFragment }.binding!!.inputField.editText.setText("98123")
        // Turned, the box still holds what was typed.
        controller.recreate()
        val activity = controller.get()
        val contact = activity.supportFragmentManager.fragments.single() as UpdateContact2FAFragment
        assertEquals("98123", contact.binding!!.inputField.inputText)
        assertEquals(InputType.TYPE_CLASS_PHONE, contact.binding!!.inputField.editText.inputType)
        contact.binding!!.continueButton.performClick()
        // The five digits "98123" fail validation, and the error text appears instead of the code
        // step.
        waitFor { contact.binding!!.errorText.visibility == View.VISIBLE }
        assertEquals("Enter a valid 10 digit number", contact.binding!!.errorText.text.toString())
        contact.binding!!.inputField.editText.setText("9812345678")
        contact.binding!!.continueButton.performClick()

        waitFor { activity.supportFragmentManager.fragments.singleOrNull() is Otp2FAFragment }
        val otp = activity.supportFragmentManager.fragments.single() as Otp2FAFragment
        assertEquals(View.GONE, otp.binding!!.errorText.visibility)
        // Types the code that LoginEndpoints.phoneCode gives for the same number that was
        // submitted.
        otp.binding!!.otpEditText.setText(LoginEndpoints.phoneCode("9812345678"))
        otp.binding!!.verifyButton.performClick()

        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result model names both the kind of contact ("phone") and the new value.
        val model = shadowOf(activity).resultIntent.getSerializableExtra(Profile2FAActivity.RESULT_INIT_MODEL) as Otp2FAInitModel
        assertEquals("phone", model.entityType)
        assertEquals("9812345678", model.entityValue)
    }

    @Test
    fun theCodeStepRestoredAfterProcessDeathStillConfirmsTheCodeSentToTheNewNumber() {
        val intent = Intent(RuntimeEnvironment.getApplication(), Profile2FAActivity::class.java)
            .putExtra(Profile2FAActivity.EXTRA_ENTITY_TYPE, "phone")
        val controller = Robolectric.buildActivity(Profile2FAActivity::class.java, intent).setup()
        val contact = controller.get().supportFragmentManager.fragments.single() as UpdateContact2FAFragment
        contact.binding!!.inputField.editText.setText("9812345678")
        contact.binding!!.continueButton.performClick()
        waitFor { controller.get().supportFragmentManager.fragments.singleOrNull() is Otp2FAFragment }
        // The code step's message echoes the number the code went to, and it is checked again
        // after restore.
        val sent = (controller.get().supportFragmentManager.fragments.single() as Otp2FAFragment).binding!!.message.text.toString()
        assertEquals("We sent a code to 9812345678", sent)

        val state = Bundle()
        // Saving into a Bundle and then destroying the activity matches what the system keeps
        // across process death.
        controller.pause().saveInstanceState(state).stop().destroy()
        // A fresh controller from the same intent, set up with the saved state, must come back on
        // the code step, not the number step.
        val activity = Robolectric.buildActivity(Profile2FAActivity::class.java, intent).setup(state).get()
        val otp = activity.supportFragmentManager.fragments.single() as Otp2FAFragment
        assertEquals(sent, otp.binding!!.message.text.toString())
        otp.binding!!.otpEditText.setText(LoginEndpoints.phoneCode("9812345678"))
        otp.binding!!.verifyButton.performClick()

        waitFor { activity.isFinishing }
        val model = shadowOf(activity).resultIntent.getSerializableExtra(Profile2FAActivity.RESULT_INIT_MODEL) as Otp2FAInitModel
        assertEquals("9812345678", model.entityValue)
    }
}
