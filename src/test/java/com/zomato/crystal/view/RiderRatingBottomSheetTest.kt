/*
 * Checks that RiderRatingBottomSheet opens the deeplink of its button when tapped and then
 * dismisses itself. The ButtonData is passed under BUTTON_DATA in the sheet's arguments. showNow
 * is used so the sheet's view exists straight away, and the started activity is read from the
 * Robolectric shadow of the host activity.
 */
package com.zomato.crystal.view

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RiderRatingBottomSheetTest {

    @Test
    fun theButtonRunsItsActionAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val button = ButtonData().apply {
            text = "Rate your rider"
            clickAction = ActionItemData("deeplink", "zomato://order_summary?tab_id=5")
        }
        // The button data travels as a Serializable argument, so ButtonData has to remain
        // Serializable for this call to compile.
        val sheet = RiderRatingBottomSheet().apply { arguments = Bundle().apply { putSerializable(RiderRatingBottomSheet.BUTTON_DATA, button) } }
        sheet.showNow(activity.supportFragmentManager, "rider_rating")

        sheet.requireView().findViewById<View>(R.id.button).performClick()
        // Idling the main looper lets the start of the deeplink and the dismissal run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The deeplink string must arrive as the data URI of the next started intent.
        assertEquals("zomato://order_summary?tab_id=5", shadowOf(activity).nextStartedActivity?.data?.toString())
        // isAdded is false once the sheet has been dismissed.
        assertFalse(sheet.isAdded)
    }
}
