package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftCardClaimFragmentTest {

    @Test
    fun theEyeIconShowsThePinAndHidesItAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GiftCardClaimFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pin = ZTextInputField(activity)
        fragment.pinFields += pin

        fragment.visibilityToggleIcon!!.performClick()
        assertEquals(false, fragment.isHintVisible)
        assertSame(HideReturnsTransformationMethod.getInstance(), pin.inputEditText.transformationMethod)

        fragment.visibilityToggleIcon!!.performClick()
        assertEquals(true, fragment.isHintVisible)
        assertSame(PasswordTransformationMethod.getInstance(), pin.inputEditText.transformationMethod)
    }
}
