package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailedScratchCardActivityTest {

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun scratchingHalfTheCoverRevealsTheCardAndBringsInTheContainerBelowIt() {
        val data = DetailedScratchCardData(
            id = "reward_2",
            title = TextData("Free delivery"),
            bottomContainer = DetailedScratchCardData.BottomContainerData(button = ButtonData().apply { text = "Order now" })
        )
        val intent = DetailedScratchCardActivityV2.newIntent(RuntimeEnvironment.getApplication(), data, null)
        val activity = Robolectric.buildActivity(DetailedScratchCardActivityV2::class.java, intent).setup().get()
        val cover = activity.binding.scratchView
        cover.layout(0, 0, 1000, 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, activity.binding.animationView!!.visibility)

        // A stroke across every other row: four rows leave the card covered, the fifth reveals it.
        for (y in listOf(50f, 250f, 450f, 650f)) {
            touch(cover, MotionEvent.ACTION_DOWN, 0f, y)
            touch(cover, MotionEvent.ACTION_MOVE, 1000f, y)
        }
        assertEquals(View.GONE, activity.binding.animationView!!.visibility)
        assertEquals(View.VISIBLE, cover.visibility)
        touch(cover, MotionEvent.ACTION_DOWN, 0f, 850f)
        touch(cover, MotionEvent.ACTION_MOVE, 1000f, 850f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(View.GONE, cover.visibility)
        assertEquals(View.VISIBLE, activity.binding.animatedView!!.visibility)
        assertEquals("Order now", activity.binding.bottomButton.text.toString())
    }

    @Test
    fun theCloseButtonClosesThePage() {
        val data = DetailedScratchCardData(id = "reward_3", title = TextData("Free dessert"))
        val intent = DetailedScratchCardActivity.newIntent(RuntimeEnvironment.getApplication(), data)
        val activity = Robolectric.buildActivity(DetailedScratchCardActivity::class.java, intent).setup().get()

        activity.binding.closeButton.performClick()

        assertTrue(activity.isFinishing)
    }
}
