/*
 * Drives EditProfileActivity through Robolectric to check the phone field, the photo button and
 * the subtitle tap. With a profile loaded in UserManager, a phone tap starts the two-step contact
 * change; without one, it starts plain phone verification. Each answer is fed back with
 * receiveResult and must show in both the phone text and the phone input. The picked photo and the
 * changed number must survive recreate(). The After hook clears the shared user so that no test
 * sees a profile set by another.
 */
package com.application.zomato.user

import android.app.Activity
import android.content.Intent
import com.application.zomato.R
import com.application.zomato.main.UserProfile
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAInitModel
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.user.usermanager.UserManager
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {

    @After
    fun signOut() {
        UserManager.user.value = null
    }

    /**
     * openPage builds the intent with a null second argument and runs the activity through setup
     * to the resumed state.
     */
    private fun openPage(): EditProfileActivity {
        val intent = EditProfileActivity.newIntent(RuntimeEnvironment.getApplication(), null)
        return Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
    }

    @Test
    fun theNumberTheTwoStepChangeVerifiedIsShownInThePhoneField() {
        // A loaded profile with a phone number sends the tap below through the two-step flow
        // instead of plain verification.
        UserManager.user.value = UserProfile(id = 7, name = "Asha", phone = "9812345678")
        val intent = EditProfileActivity.newIntent(RuntimeEnvironment.getApplication(), null)
        val controller = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup()
        val page = controller.get()
        // Nothing fills the subtitle line above the photo button: it stays hidden, leaving no empty line
        assertEquals(android.view.View.GONE, page.binding.subtitle.visibility)
        page.binding.phoneNumberText.performClick()
        // The tap opens the phone change in two steps.
        val started = shadowOf(page).nextStartedActivityForResult
        // The request code 4105 and the target class tell this flow apart from the plain
        // verification flow, which uses 2020.
        assertEquals(4105, started.requestCode)
        assertEquals(Profile2FAActivity::class.java.name, started.intent.component?.className)
        assertEquals("phone", started.intent.getStringExtra(Profile2FAActivity.EXTRA_ENTITY_TYPE))
        // Building the two-step activity from the same intent checks that the phone entity type
        // makes it show UpdateContact2FAFragment; single() fails if there are no fragments or more
        // than one.
        val twoFactor = Robolectric.buildActivity(Profile2FAActivity::class.java, started.intent).setup().get()
        assertEquals(UpdateContact2FAFragment::class.java, twoFactor.supportFragmentManager.fragments.single().javaClass)

        // The verified model carries the new number 9898989898, which must replace the profile's
        // 9812345678 on the page.
        val verified = Otp2FAInitModel("phone", "9898989898", "+91", 1, 42)
        shadowOf(page).receiveResult(
            started.intent, Activity.RESULT_OK, Intent().putExtra(Profile2FAActivity.RESULT_INIT_MODEL, verified)
        )

        assertEquals("9898989898", page.binding.phoneNumberText.text.toString())
        assertEquals("9898989898", page.binding.phoneInput.text.toString())
        // recreate() destroys the activity and builds a new instance, so the changed number must
        // outlive the rebuilt views.
        val turned = controller.recreate().get()
        assertEquals("9898989898", turned.binding.phoneNumberText.text.toString())
    }

    @Test
    fun withoutALoadedProfileThePhoneTapVerifiesTheNumberAndShowsIt() {
        // Setting the user to null here forces the path that has no loaded profile.
        UserManager.user.value = null
        val page = openPage()

        page.binding.phoneNumberText.performClick()

        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(2020, started.requestCode)
        assertEquals(PhoneVerificationActivity::class.java.name, started.intent.component?.className)
        // The verification type extra must be 2, and the default of 0 makes a missing extra fail
        // this check.
        assertEquals(2, started.intent.getIntExtra(PhoneVerificationActivity.VERIFICATION_TYPE_KEY, 0))
        // The verification answer returns the number under PHONE_NUMBER_BUNDLE_KEY, and that
        // number must fill both phone fields.
        shadowOf(page).receiveResult(
            started.intent, Activity.RESULT_OK,
            Intent().putExtra(PhoneVerificationActivity.PHONE_NUMBER_BUNDLE_KEY, "9812345678")
        )

        assertEquals("9812345678", page.binding.phoneNumberText.text.toString())
        assertEquals("9812345678", page.binding.phoneInput.text.toString())
    }

    @Test
    fun aPhotoPickedFromAddPhotoBecomesTheProfilePhoto() {
        UserManager.user.value = UserProfile(id = 7, name = "Asha", phone = "9812345678")
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.newIntent(app, null)).setup()
        val page = controller.get()
        // With no profile photo the button reads add_photo, and after a pick it must read
        // edit_photo.
        assertEquals(app.getString(R.string.add_photo), page.binding.changePhotoButton.text.toString())

        page.binding.changePhotoButton.performClick()

        val started = shadowOf(page).nextStartedActivityForResult
        // Request code 850 and SelectMediaActivity show that the button opens the media picker for
        // a result.
        assertEquals(850, started.requestCode)
        assertEquals(SelectMediaActivity::class.java.name, started.intent.component?.className)
        shadowOf(page).receiveResult(
            started.intent, Activity.RESULT_OK,
            Intent().putExtra(MediaUtils.KEY_SELECTED_PHOTOS, arrayListOf(Photo("content://media/external/images/1")))
        )

        assertEquals("content://media/external/images/1", page.controller.model.profileData.user.image)
        assertEquals(app.getString(R.string.edit_photo), page.binding.changePhotoButton.text.toString())
        // After recreate, the new instance's model still holds the image and its button still
        // reads edit_photo.
        val turned = controller.recreate().get()
        assertEquals("content://media/external/images/1", turned.controller.model.profileData.user.image)
        assertEquals(app.getString(R.string.edit_photo), turned.binding.changePhotoButton.text.toString())
    }

    @Test
    fun tappingTheSubtitleOpensTheFormAtTheName() {
        val page = openPage()

        // performClick runs the subtitle's click listener directly, and that listener must show
        // the form container and put focus on the name input.
        page.binding.subtitle.performClick()

        assertEquals(android.view.View.VISIBLE, page.binding.profileContainer.visibility)
        assertEquals(true, page.binding.nameInput.isFocused)
    }
}
