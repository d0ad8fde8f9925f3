/*
 * Checks two ways of building Dialog2. DialogBuilder with a click listener routes button taps to
 * that listener and leaves dismissal to it. The plain Builder, with no listener, dismisses the
 * dialog on a positive tap. The test also checks that a button without text is hidden.
 */
package com.zomato.ui.atomiclib.snippets.dialog

import android.app.Activity
import android.view.View
import com.zomato.ui.atomiclib.snippets.DialogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Dialog2Test {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun buttonTapsGoToTheListenerAndATapWithoutOneDismisses() {
        val taps = mutableListOf<String>()
        val dialog = Dialog2.DialogBuilder(activity).apply {
            title = "No network"
            body = "Try again?"
            positiveButtonText = "Retry"
            clickListener = object : Dialog2.DialogClickListener {
                override fun onPositiveButtonClicked(dialog: Dialog2?) { taps += "positive" }
                override fun onNegativeButtonClicked(dialog: Dialog2?) { taps += "negative" }
            }
        }.show()!!

        assertEquals("No network", dialog.titleView.text.toString())
        assertEquals("Try again?", dialog.messageView.text.toString())
        assertEquals("a button without text is hidden", View.GONE, dialog.negativeButton.visibility)
        dialog.positiveButton.performClick()
        assertEquals(listOf("positive"), taps)
        // canDismiss is checked after the tap, with the dialog the listener did not dismiss.
        assertTrue("the listener decides whether to dismiss", DialogUtils.canDismiss(dialog, activity))

        val plain = Dialog2.Builder(activity).apply { posButtonText = "OK" }.show()!!
        plain.positiveButton.performClick()
        assertFalse(plain.isShowing)
        // After the plain dialog has dismissed itself, canDismiss is expected to be false for it.
        assertFalse(DialogUtils.canDismiss(plain, activity))
    }
}
