package com.library.zomato.ordering.views

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClearCartBottomSheetTest {

    /** Shows a sheet with [sheetData] on a new activity; its listener writes what it hears into [heard]. */
    private fun showSheet(sheetData: ClearCartBottomSheetData, heard: MutableList<String>): ClearCartBottomSheet {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ClearCartBottomSheet().apply {
            data = sheetData
            listener = object : ClearCartBottomSheet.IClearCartDialogListener {
                override fun onButtonClicked(clickAction: ActionItemData?) {
                    heard += "button:" + clickAction?.actionType
                }

                override fun onDismissed() {
                    heard += "dismissed"
                }
            }
        }
        sheet.show(activity.supportFragmentManager, "clear_cart")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun aButtonHandsItsActionOverAndClosesTheSheetWithoutADismissReport() {
        val clear = ActionItemData("clear_cart", null)
        val heard = mutableListOf<String>()
        val sheet = showSheet(
            ClearCartBottomSheetData(
                title = TextData("Clear cart?"),
                topButton = ButtonData().apply { text = "Clear"; clickAction = clear },
                bottomButton = ButtonData().apply { text = "Keep" },
            ),
            heard,
        )

        sheet.requireView().findViewById<ZButton>(R.id.clear_cart_top_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("button:clear_cart"), heard)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theBottomButtonHandsItsActionOverAndClosesTheSheetWithoutADismissReport() {
        val heard = mutableListOf<String>()
        val sheet = showSheet(
            ClearCartBottomSheetData(bottomButton = ButtonData().apply { text = "Keep"; clickAction = ActionItemData("keep_cart", null) }),
            heard,
        )

        sheet.requireView().findViewById<ZButton>(R.id.clear_cart_bottom_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("button:keep_cart"), heard)
        assertFalse(sheet.isAdded)
    }
}
