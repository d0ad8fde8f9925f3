/*
 * Shows a DineBottomSheet, with a listener, inside a bare FragmentActivity, clicks its button and
 * checks two things. The listener must get the very same data object exactly once, and the sheet
 * must be removed from the fragment manager.
 */
package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DineBottomSheetTest {

    /** The QR scanner's sheet can't be cancelled by the user: its button hands the data to the page and closes it. */
    @Test
    fun aTapOnTheButtonOfANonCancellableSheetReachesTheListenerAndClosesIt() {
        val data = ZDineBottomSheetData()
        val heard = mutableListOf<ZDineBottomSheetData?>()
        val listener = object : DineBottomSheet.ActionListener {
            override fun onButtonClicked(data: ZDineBottomSheetData?) { heard += data }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DineBottomSheet(data, listener, false).show(activity.supportFragmentManager, "DineBottomSheet")
        // Idles so that the show transaction commits and the tag lookup can find the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("DineBottomSheet") as DineBottomSheet

        sheet.requireView().findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, heard.size)
        // assertSame checks that the listener got the original instance, not an equal copy.
        assertSame(data, heard[0])
        // The sheet is no longer found by its tag, so the click closed it.
        assertNull(activity.supportFragmentManager.findFragmentByTag("DineBottomSheet"))
    }
}
