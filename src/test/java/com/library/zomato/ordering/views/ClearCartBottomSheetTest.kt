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

    @Test
    fun aButtonHandsItsActionOverAndClosesTheSheetWithoutADismissReport() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clear = ActionItemData("clear_cart", null)
        val heard = mutableListOf<String>()
        val sheet = ClearCartBottomSheet().apply {
            data = ClearCartBottomSheetData(
                title = TextData("Clear cart?"),
                topButton = ButtonData().apply { text = "Clear"; clickAction = clear },
                bottomButton = ButtonData().apply { text = "Keep" },
            )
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

        sheet.requireView().findViewById<ZButton>(R.id.clear_cart_top_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("button:clear_cart"), heard)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theBottomButtonHandsItsActionOverAndClosesTheSheetWithoutADismissReport() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val sheet = ClearCartBottomSheet().apply {
            data = ClearCartBottomSheetData(bottomButton = ButtonData().apply { text = "Keep"; clickAction = ActionItemData("keep_cart", null) })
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

        sheet.requireView().findViewById<ZButton>(R.id.clear_cart_bottom_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("button:keep_cart"), heard)
        assertFalse(sheet.isAdded)
    }
}
