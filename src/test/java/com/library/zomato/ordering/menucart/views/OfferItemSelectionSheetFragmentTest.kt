package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OfferItemSelectionSheetFragmentTest {

    class HostActivity : FragmentActivity(), OfferItemSelectionSheetFragment.Communicator {
        var taps = 0
        override fun onBottomButtonClicked() {
            taps++
        }
    }

    @Test
    fun theBottomButtonTellsThePageAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val sheet = OfferItemSelectionSheetFragment().apply {
            arguments = Bundle().apply { putSerializable("item_data", OfferItemSelectionSheetModel(ButtonData().apply { text = "Done" })) }
        }
        sheet.showNow(activity.supportFragmentManager, "OfferItemSelectionSheetFragment")
        val button = sheet.requireView().findViewById<ZButton>(R.id.offer_sheet_bottom_button)
        assertEquals("Done", button.text.toString())

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.taps)
        assertFalse(sheet.isAdded)
    }
}
