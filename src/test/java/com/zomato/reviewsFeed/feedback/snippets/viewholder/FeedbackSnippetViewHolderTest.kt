/*
 * Checks that touching the feedback answer box asks its parent chain to stop intercepting touches
 * when the finger goes down, and withdraws that request when it lifts. It uses a FrameLayout that
 * records each request instead of acting on it.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.MotionEvent
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedbackSnippetViewHolderTest {

    @Test
    fun aTouchOnTheAnswerBoxKeepsTheListFromInterceptingUntilTheFingerLifts() {
        val asked = mutableListOf<Boolean>()
        val list = object : FrameLayout(RuntimeEnvironment.getApplication()) {
            override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                asked.add(disallowIntercept)
            }
        }
        val holder = FeedbackSnippetViewHolder.create(list)
        // Adding the root view makes the list an ancestor of answerView, so the requests travel up
        // to the override.
        list.addView(holder.rootView)

        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; only the
        // action matters here.
        holder.answerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(listOf(true), asked)
        holder.answerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(false, asked.last())
    }
}
