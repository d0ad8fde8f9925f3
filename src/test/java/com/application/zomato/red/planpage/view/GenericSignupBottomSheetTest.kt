package com.application.zomato.red.planpage.view

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericSignupBottomSheetTest {

    @Test
    fun submitGoesToTheListenerOnlyWithBothNames() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var submits = 0
        val sheet = GenericSignupBottomSheet().apply {
            listener = object : GenericSignupBottomSheet.Listener {
                override fun onSubmitClicked() { submits++ }
            }
        }
        sheet.showNow(activity.supportFragmentManager, "signup")
        shadowOf(Looper.getMainLooper()).idle()
        val holder = sheet.holder!!

        holder.firstName.setText("Asha")
        holder.btnSubmit.performClick()
        assertEquals(0, submits)
        assertTrue(holder.btnSubmit.isEnabled)

        holder.lastName.setText("Rao")
        holder.btnSubmit.performClick()
        assertEquals(1, submits)
        assertFalse(holder.btnSubmit.isEnabled)
    }
}
