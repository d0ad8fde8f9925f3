/*
 * Checks the tap rule of the v3 type-32 snippet. With a click action in its data, a tap goes to
 * the click callback with that action. Without one, it goes to the stepper increase callback with
 * the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.app.Activity
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetType32
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetClickListenerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aV3Type32TapIsAClickWithAnActionElseAStepperIncrease() {
        val events = mutableListOf<String>()
        val snippet = ZV3ImageTextSnippetType32(activity).apply {
            listener = object : ZV3ImageTextSnippetType32.Listener {
                override fun onV3ImageTextSnippetType32Click(clickAction: ActionItemData?, data: V3ImageTextSnippetDataType32?) {
                    events += "click ${clickAction?.actionType}"
                }
                override fun onV3ImageTextSnippetType32StepperIncrease(data: V3ImageTextSnippetDataType32?) {
                    events += "increase ${data?.titleData?.text}"
                }
            }
        }
        val gson = Gson()

        // Data with click_action, so this tap should report click open_menu.
        snippet.setData(gson.fromJson("""{"title":{"text":"Dal"},"click_action":{"type":"open_menu"}}""", V3ImageTextSnippetDataType32::class.java))
        snippet.performClick()
        // Rebinding the same title without click_action turns the next tap into an increase.
        snippet.setData(gson.fromJson("""{"title":{"text":"Dal"}}""", V3ImageTextSnippetDataType32::class.java))
        snippet.performClick()

        // One event per tap, in the order the taps were made.
        assertEquals(listOf("click open_menu", "increase Dal"), events)
    }
}
