package com.library.zomato.ordering.nitro.cart.recyclerview

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.ordering.nitro.cart.instruction.OpenSpecialInstructionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpecialInstructionsBottomSheetTest {

    @Test
    fun doneHandsBackTheTextCutToTheMaxLength() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: String? = null
        activity.supportFragmentManager.setFragmentResultListener(SpecialInstructionsBottomSheet.RESULT_KEY, activity) { _, b ->
            result = b.getString(SpecialInstructionsBottomSheet.KEY_INSTRUCTIONS)
        }
        val sheet = SpecialInstructionsBottomSheet.newSheetInstance(
            OpenSpecialInstructionData("Cooking instructions", "Add a note", null, "less", 10)
        )
        sheet.show(activity.supportFragmentManager, "special_instruction_fragment")
        shadowOf(Looper.getMainLooper()).idle()

        val input = sheet.dialog!!.findViewById<EditText>(R.id.special_instructions_input)
        assertEquals("less", input.text.toString())
        input.setText("no onions, no garlic")
        SpecialInstructionsBottomSheet.onButtonClick(sheet)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("no onions,", result)
    }
}
