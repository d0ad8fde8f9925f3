/*
 * Builds a table button model with two states, "ready" and "sanitised", and shows the sanitisation
 * bottom sheet on a Robolectric activity. It moves the sheet's button to the sanitised look, then
 * reports a failure through DineTableCompletionListener. The test checks that the button's current
 * data is the exact ButtonData instance stored under "ready".
 */
package com.library.zomato.ordering.dine.welcome.view

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButtonItem
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DineTableCompletionListenerTest {

    /** The sheet's button shows the sanitised state while its call runs; a failed call puts back the button it was tapped on. */
    @Test
    fun aFailedCallPutsTheSheetsButtonBackToTheStateItWasTappedIn() {
        // The call's state key "sanitised" matches the second map key. The same call object goes
        // into the ready button's click action and into the listener.
        val call = ApiActionDataWithState("sanitised", ApiCallActionData(url = "dine/table/sanitise"))
        val ready = ButtonData().apply { text = "Mark table as sanitised"; clickAction = ActionItemData("api_call_with_state", call) }
        val sanitised = ButtonData().apply { text = "Table sanitised" }
        // Map keys are state names. assertSame below requires the listener to restore the very
        // ButtonData held under "ready", not an equal copy.
        val model = DineTableStateButton(mapOf("ready" to DineTableStateButtonItem(ready), "sanitised" to DineTableStateButtonItem(sanitised)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = DineTableSanitizationBottomSheet()
        sheet.show(activity.supportFragmentManager, "DineTableSanitizationBottomSheet")
        // Idling the main looper runs the show transaction, so the sheet's view and button exist
        // before updateButton is called.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.updateButton(sanitised)

        // Both onFailure arguments are null, so the outcome can depend only on the model, call and
        // sheet given to the listener.
        DineTableCompletionListener(model, call, sheet).onFailure(null, null)

        assertSame(ready, sheet.button.currentData)
    }
}
