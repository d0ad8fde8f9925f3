/*
 * Tests two special-instruction bottom sheets inside a bare Robolectric FragmentActivity. The V2
 * sheet reports through a listener set on the instance, while the other reports a fragment result
 * under RESULT_KEY. Each test shows a sheet and idles the main looper so its dialog exists. It
 * then taps views by id, idles again so dismissal and callbacks run, and checks what came back and
 * whether the sheet was removed.
 */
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
    fun theV2SheetsDoneHandsOnTheTextUnderItsInstructionId() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each callback is recorded as a new HashMap, so the list holds a snapshot of the map as
        // it was at the time of the call.
        val changed = mutableListOf<Map<String, String>>()
        val sheet = SpecialInstructionsBottomSheetV2().apply {
            arguments = android.os.Bundle().apply {
                // The Bundle key must be the one the V2 sheet reads its data from. With id "i1"
                // and text "less", tapping done without editing should report exactly {"i1" to
                // "less"}.
                putSerializable("special_instruction_data_v2", SpecialInstructionsBottomSheetV2.Data(instructionId = "i1", instructions = "less"))
            }
            listener = object : SpecialInstructionsBottomSheetV2.Listener {
                override fun onInstructionsChanged(instructionId: String?, postbackParams: String?, instructions: HashMap<String, String>) {
                    changed += HashMap(instructions)
                }
            }
        }
        sheet.show(activity.supportFragmentManager, "special_instruction_v2")
        // Idling commits the show transaction and builds the dialog. Without it, sheet.dialog!!
        // below would throw.
        shadowOf(Looper.getMainLooper()).idle()

        sheet.dialog!!.findViewById<android.view.View>(R.id.special_instructions_done).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(mapOf("i1" to "less")), changed)
    }

    @Test
    fun closeTapHandsNothingBackAndDoneTapHandsBackTheTextCutToTheMaxLength() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<String?>()
        // The listener is registered before any sheet is shown and is tied to the activity's
        // lifecycle. It collects the KEY_INSTRUCTIONS string of every result, so an empty list
        // proves no result was sent.
        activity.supportFragmentManager.setFragmentResultListener(SpecialInstructionsBottomSheet.RESULT_KEY, activity) { _, b ->
            results += b.getString(SpecialInstructionsBottomSheet.KEY_INSTRUCTIONS)
        }
        // The last argument, 10, is the length cap the test name refers to. Typing "no onions, no
        // garlic" should come back as its first 10 characters, "no onions,".
        val data = OpenSpecialInstructionData("Cooking instructions", "Add a note", null, "less", 10)
        val closed = SpecialInstructionsBottomSheet.newSheetInstance(data)
        closed.show(activity.supportFragmentManager, "closed")
        shadowOf(Looper.getMainLooper()).idle()
        closed.dialog!!.findViewById<android.view.View>(R.id.special_instructions_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, closed.isAdded)
        assertEquals(emptyList<String?>(), results)

        // A fresh instance under a different tag is needed because the closed sheet is no longer
        // added.
        val done = SpecialInstructionsBottomSheet.newSheetInstance(data)
        done.show(activity.supportFragmentManager, "done")
        shadowOf(Looper.getMainLooper()).idle()
        val input = done.dialog!!.findViewById<EditText>(R.id.special_instructions_input)
        // The input starts out holding the text passed in the data.
        assertEquals("less", input.text.toString())
        input.setText("no onions, no garlic")
        done.dialog!!.findViewById<android.view.View>(R.id.special_instructions_done).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>("no onions,"), results)
        assertEquals(false, done.isAdded)
    }
}
