/*
 * Builds the custom alert dialog over a plain activity and checks that both buttons report to the
 * listener and that the listener decides whether the dialog closes. The negative handler only
 * records the tap, while the positive handler records it and then dismisses, so after both taps
 * the dialog is no longer showing. After the activity is paused, stopped and destroyed, show on a
 * new builder returns null.
 */
package com.zomato.android.zcommons.dialogs

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCustomAlertDialogTest {

    @Test
    fun buttonsReachTheListenerWhichDecidesOnDismissal() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val clicks = ArrayList<String>()
        // show can return null, so the result is forced non-null while the activity is alive.
        val dialog = ZCustomAlertDialog.Builder(controller.get())
            .setTitle("Delete review")
            .setMessage("This cannot be undone")
            .setPositiveButton("Discard")
            .setListener(object : ZCustomAlertDialog.OnClickListener {
                override fun onPositiveClick(dialog: ZCustomAlertDialog?) { clicks.add("positive"); dialog?.dismiss() }
                override fun onNegativeClick(dialog: ZCustomAlertDialog?) { clicks.add("negative") }
            })
            .show()!!

        assertEquals("Delete review", dialog.titleView.text.toString())
        // The negative tap comes first; its handler does not dismiss, so the dialog is still
        // showing when the positive button is tapped.
        dialog.negativeButton.performClick()
        dialog.positiveButton.performClick()
        assertEquals(listOf("negative", "positive"), clicks)
        assertFalse(dialog.isShowing)

        controller.pause().stop().destroy()
        // The controller still returns the same, now destroyed, activity, and the builder refuses
        // to show over it.
        assertNull("no alert over a destroyed page", ZCustomAlertDialog.Builder(controller.get()).show())
    }
}
