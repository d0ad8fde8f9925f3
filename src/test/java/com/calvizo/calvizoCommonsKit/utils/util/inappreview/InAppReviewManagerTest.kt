/*
 * Tests that InAppReviewManager calls Callback.onComplete exactly once, both when the Play review
 * flow runs and when no flow can be obtained. The first test uses Play's FakeReviewManager; the
 * second uses a ReviewManager whose request fails and which counts launch attempts.
 */
package com.calvizo.calvizoCommonsKit.utils.util.inappreview

import android.app.Activity
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppReviewManagerTest {

    @Test
    fun theCallbackHearsOnceTheReviewFlowIsOver() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var completed = 0
        val manager = InAppReviewManager(FakeReviewManager(activity), object : InAppReviewManager.Callback {
            override fun onComplete() {
                completed++
            }
        })
        manager.showReview(activity)
        // Task listeners are delivered on the main thread, so the looper is idled before counting
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, completed)
    }

    @Test
    fun theCallbackHearsWhenPlayGivesNoReviewFlow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var completed = 0
        var launched = 0
        val refusing = object : ReviewManager {
            // Tasks.forException returns a task that has already failed, so no ReviewInfo is ever
            // produced.
            override fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forException(IllegalStateException("no flow"))

            override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
                launched++
                return Tasks.forResult(null)
            }
        }
        val manager = InAppReviewManager(refusing, object : InAppReviewManager.Callback {
            override fun onComplete() {
                completed++
            }
        })
        manager.showReview(activity)
        shadowOf(Looper.getMainLooper()).idle()

        // With no ReviewInfo the flow is never launched, yet the callback still fires once.
        assertEquals(0, launched)
        assertEquals(1, completed)
    }
}
