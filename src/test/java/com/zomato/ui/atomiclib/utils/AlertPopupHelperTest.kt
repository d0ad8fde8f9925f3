/*
 * Checks AlertPopupHelper.showAlertPopup. The AlertData title and positive ButtonData become an
 * AlertDialog whose positive button shows the data's text. A blocking alert is not cancelable.
 * Tapping the button hands the same ButtonData instance back to the callback.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertPopupHelperTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aTappedButtonHandsItsDataToItsCallbackAndABlockingAlertCannotBeCancelled() {
        val retry = ButtonData().apply { text = "Retry" }
        val data = AlertData().apply {
            title = TextData("Something went wrong")
            positiveAction = retry
            blocking = true
        }
        var tapped: ButtonData? = null
        // The lambda stores whatever ButtonData the helper passes on a tap; !! fails the test if
        // no dialog is returned.
        val dialog = AlertPopupHelper.showAlertPopup(data, activity, { tapped = it })!!

        assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // AlertDialog delivers button clicks through a posted message, so the looper is idled
        // before the callback is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame requires the very object given in the data, not an equal copy.
        assertSame(retry, tapped)
    }
}
