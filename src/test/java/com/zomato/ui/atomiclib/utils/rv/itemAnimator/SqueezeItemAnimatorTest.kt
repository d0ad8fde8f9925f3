/*
 * Drives a real RecyclerView under Robolectric to check that the squeeze animator grows an
 * inserted row in from zero scale. Once the animation ends, the row must be at full scale and
 * opacity. An anonymous subclass records the row's scaleX in onAddStarting, and the adapter starts
 * with one title row. The main looper is idled before and after the insertion so that the first
 * layout and then the add animation run to completion.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapterTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SqueezeItemAnimatorTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun anAddedRowGrowsInFromNothingAndEndsWhole() {
        var scaleAtStart = -1f
        // Captures scaleX at the moment the add animation starts; the starting -1 shows the hook
        // never ran.
        val animator = object : SqueezeItemAnimator() {
            override fun onAddStarting(item: RecyclerView.ViewHolder) {
                scaleAtStart = item.itemView.scaleX
            }
        }
        val adapter = UniversalAdapter(ArrayList<Any>(listOf(UniversalAdapterTest.TitleVR())))
        adapter.setData(listOf(UniversalAdapterTest.TitleData("a")))
        val rv = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = animator
            this.adapter = adapter
        }
        activity.setContentView(rv)
        shadowOf(Looper.getMainLooper()).idle()

        adapter.addItem(UniversalAdapterTest.TitleData("b"))
        // Advances the main looper by two seconds so the add animation can run to its end before
        // the end-state asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The inserted item sits at index 1, below the single row that was there from the start.
        val added = rv.getChildAt(1)
        assertEquals("the new row starts from nothing", 0f, scaleAtStart, 0.01f)
        assertEquals(1f, added.scaleX, 0.01f)
        assertEquals(1f, added.alpha, 0.01f)
        assertFalse(animator.isRunning)
        // A finished animation has to clear the view's transient state, since RecyclerView does
        // not recycle a view that still has it.
        assertFalse(added.hasTransientState())
    }
}
