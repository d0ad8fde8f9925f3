/*
 * Checks that the prompt sheet sizes itself to its content. The bottom sheet's peek height and the
 * sheet view's layout height must both equal the measured close-button container height plus the
 * content layout height. The sheet is reached the same way as in the tab test, reusing its
 * TabFragment host.
 */
package com.zomato.library.locations.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.zomato.android.locationkit.data.ZomatoLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateLocationPromptFragmentTest {

    @Test
    fun theSheetPeeksItsCloseButtonAndContent() {
        // A prompt with only a title is enough to give the content a measurable height.
        val prompt = Gson().fromJson("""{"title": {"text": "Location is off"}}""", ZomatoLocation.LocationPrompt::class.java)
        val tab = ConsumerLocationFragmentTest.TabFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        assertTrue(tab.showLocationPrompt(prompt))
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = tab.childFragmentManager.findFragmentByTag("UpdateLocationPromptFragment") as UpdateLocationPromptFragment
        // The expected height is the sum of the two measured parts; the sheet is checked against
        // this sum, not against a fixed number.
        val expected = sheet.crossButtonContainer.measuredHeight + sheet.constraintLayout.measuredHeight
        // Guards against the equalities passing trivially when nothing was measured and every
        // value is 0.
        assertTrue(expected > 0)
        // The BottomSheetBehavior belongs to the sheet view's parent, so it is read from there
        // rather than from the sheet view.
        assertEquals(expected, BottomSheetBehavior.from(sheet.requireView().parent as View).peekHeight)
        assertEquals(expected, sheet.requireView().layoutParams.height)
    }
}
