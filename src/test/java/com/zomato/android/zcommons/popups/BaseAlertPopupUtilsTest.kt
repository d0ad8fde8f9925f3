/*
 * Shows an alert through the popup utility, with a click-action handler registered under a module
 * key. Checks that only one alert shows at a time and that the positive button's click action
 * reaches that handler. The shared isDialogShowing flag is true while the first alert is up, so a
 * second showAlert returns null. The flag is false again after the button closes the dialog.
 */
package com.zomato.android.zcommons.popups

import android.app.Activity
import android.app.AlertDialog
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseAlertPopupUtilsTest {

    @Test
    fun oneAlertAtATimeAndItsButtonRunsItsActionThroughTheModuleHandler() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ran = ArrayList<String?>()
        // The same key is passed to showAlert, so the button's action is expected to reach this
        // handler, which records only the action type.
        ClickActionHandlerRegistry.register("alert_test", object : BaseCommonsClickActionHandler {
            override fun handleClickAction(actionItemData: ActionItemData?, activity: Activity?, callback: ActionItemCallback?, configData: Any?, flowType: FLOW_TYPE) {
                ran.add(actionItemData?.actionType)
            }
        })
        val alert = AlertData().apply {
            title = TextData("Remove item?")
            positiveAction = ButtonData().apply { text = "Remove"; clickAction = ActionItemData("remove_item") }
        }

        val dialog = BaseAlertPopupUtils.showAlert("alert_test", activity, activity, alert, null)!!
        assertTrue(BaseAlertPopupUtils.isDialogShowing)
        assertNull("a second alert waits for the first", BaseAlertPopupUtils.showAlert("alert_test", activity, activity, alert, null))

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets any work the click posted run before the flag and the
        // recorded actions are checked.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<String?>("remove_item"), ran)
        assertFalse(BaseAlertPopupUtils.isDialogShowing)
    }
}
