/*
 * Taps the cancel button of a DineActionProgressView set up with a 1000 ms duration, then lets
 * more than that time pass. It expects only the cancel lambda to have run, the view to be GONE and
 * its progress bar reset to 0.
 */
package com.application.zomato.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.anim.DineActionProgressView
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActionClickListenerTest {

    @Test
    fun cancelStopsTheCountdownHidesItAndRunsOnlyTheCancelAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val progressView = DineActionProgressView(activity)
        val events = ArrayList<String>()
        progressView.setItem(
            DineActionProgressData(
                durationMillis = 1000,
                cancelButton = ButtonData().apply { text = "Cancel" },
                animCancelLambda = { events.add("cancelled") },
                animEndLambda = { events.add("placed") }
            )
        )
        progressView.cancelButton.performClick()
        // Advancing the main looper by 1200 ms, past the 1000 ms duration, means a countdown still
        // running after the tap would have called animEndLambda and recorded "placed".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))

        assertEquals(listOf("cancelled"), events)
        assertEquals(View.GONE, progressView.visibility)
        // Progress 0 shows the bar was reset, not just left where the countdown stopped.
        assertEquals(0, progressView.progressBar.progress)
    }
}
