/*
 * Runs the dine action progress animation on a freshly inflated PayBillAnimContainerBinding plus a
 * separate page button, and hands every view to the helper as a weak reference. handleProgress
 * shows the container and hides the page button. Advancing the looper 1100 ms, past the 1000 ms
 * duration, lets the bar fill, which runs the end lambda and brings the page button back. A second
 * run with the action button tapped runs the cancel lambda instead, adds no "placed" event after
 * the same wait, and hides the container.
 */
package com.zomato.android.zcommons.anim

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.zomato.android.zcommons.databinding.PayBillAnimContainerBinding
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DineActionAnimationHelperTest {

    @Test
    fun theActionRunsWhenTheBarFillsUnlessCancelledAndTheButtonComesBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = PayBillAnimContainerBinding.inflate(LayoutInflater.from(activity), null, false)
        val pageButton = Button(activity)
        // The test's local values keep strong references to these views, so the weak references
        // stay set for the whole test.
        val helper = DineActionAnimationHelper(
            WeakReference(container.titleText), WeakReference(container.progressBar), WeakReference(container.actionButton),
            WeakReference(pageButton), WeakReference(container.root)
        )
        val events = ArrayList<String>()
        // The same cancel button data is used by both runs.
        val cancel = ButtonData().apply { text = "Cancel" }

        helper.handleProgress(DineActionProgressData(durationMillis = 1000, cancelButton = cancel, animCancelLambda = { events.add("cancelled") }, animEndLambda = { events.add("placed") }))
        assertEquals(View.VISIBLE, container.root.visibility)
        assertEquals(View.INVISIBLE, pageButton.visibility)
        // 1100 ms is 100 ms past the 1000 ms duration, so the fill finishes within this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(listOf("placed"), events)
        assertEquals(View.VISIBLE, pageButton.visibility)

        helper.handleProgress(DineActionProgressData(durationMillis = 1000, cancelButton = cancel, animCancelLambda = { events.add("cancelled") }, animEndLambda = { events.add("placed") }))
        // The action button carries the cancel button data during a run, so tapping it mid-fill
        // cancels.
        container.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Only one "placed" event appears, from the first run; the cancelled run adds "cancelled"
        // and no second "placed" after the same 1100 ms.
        assertEquals(listOf("placed", "cancelled"), events)
        assertEquals(View.GONE, container.root.visibility)
    }
}
