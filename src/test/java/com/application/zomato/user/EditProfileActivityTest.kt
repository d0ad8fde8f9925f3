package com.application.zomato.user

import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {

    @Test
    fun tappingThePhoneNumberOpensThePhoneChangeInTwoSteps() {
        val intent = EditProfileActivity.newIntent(RuntimeEnvironment.getApplication(), null)
        val page = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()

        page.binding.phoneNumberText.performClick()

        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(4105, started.requestCode)
        assertEquals(Profile2FAActivity::class.java.name, started.intent.component?.className)
        assertEquals("phone", started.intent.getStringExtra(Profile2FAActivity.EXTRA_ENTITY_TYPE))
        val twoFactor = Robolectric.buildActivity(Profile2FAActivity::class.java, started.intent).setup().get()
        assertEquals(UpdateContact2FAFragment::class.java, twoFactor.supportFragmentManager.fragments.single().javaClass)
    }
}
