package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.ui.android.databinding.MenuCustomisationCarouselBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTouchListenerTest {

    private class Pages : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }
        ) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = 2
    }

    @Test
    fun aTouchOnTheCarouselStopsItsAutoScrollAndLetsTheTouchThrough() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = MenuCustomisationCarouselBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        binding.itemViewpager.adapter = Pages()
        val vh = MenuCustomisationCarouselVH(binding, WeakReference(null))
        vh.carouselData = MenuCustomisationsCarouselData(autoScrollCarousel = true, shouldScrollCarousel = true)
        vh.onAttachToWindow()

        val now = SystemClock.uptimeMillis()
        val consumed = ClickHandlerTouchListener(vh, 0).onTouch(binding.itemViewpager, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))

        assertEquals(false, consumed)
        assertEquals(false, vh.carouselData?.autoScrollCarousel)
        assertEquals("the pending page move was dropped", 0, binding.itemViewpager.currentItem)
        vh.onAttachToWindow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(0, binding.itemViewpager.currentItem)
    }
}
