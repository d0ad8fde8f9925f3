package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.ui.android.databinding.MenuCustomisationCarouselBinding
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareView
import java.lang.ref.WeakReference

class MenuCustomisationCarouselVH(
    val binding: MenuCustomisationCarouselBinding,
    val listener: WeakReference<CarouselPageListener>,
    val lifecycleOwner: LifecycleOwner? = null
) : RecyclerView.ViewHolder(binding.root), AttachAwareView, LifecycleEventObserver {
    var carouselData: MenuCustomisationsCarouselData? = null

    /**
     * 2000 ms between automatic page moves.
     */
    val autoScrollDelay = 2000L
    val transitionDuration = 700
    /**
     * The handler runs on the main looper because the runnable changes the ViewPager.
     */
    val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * This runnable moves one page and posts itself again, so the carousel keeps cycling until a
     * touch, pause, stop or detach clears the handler.
     */
    val scrollRunnable: Runnable = Runnable {
        startAutoScrollCarousel()
        handler.postDelayed(scrollRunnable, autoScrollDelay)
    }

    /**
     * True only when carouselData is set and both autoScrollCarousel and shouldScrollCarousel are
     * true.
     */
    fun shouldAutoScroll(): Boolean {
        return carouselData != null && carouselData?.autoScrollCarousel == true && carouselData?.shouldScrollCarousel == true
    }

    // Moves to the next page, wrapping around to the first one after the last page
    private fun startAutoScrollCarousel() {
        val viewpager = binding.itemViewpager
        // Without an adapter there are no pages, so nothing moves.
        val totalPages = viewpager.adapter?.itemCount ?: return
        val currentItem = viewpager.currentItem
        var nextItem = currentItem + 1
        if (nextItem >= totalPages) {
            nextItem = 0
        }
        viewpager.setCurrentItem(nextItem, true)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Resume calls the attach handler and pause clears pending moves, so auto scroll stops
            // while the screen is paused or stopped and starts again on resume.
            Lifecycle.Event.ON_RESUME -> {
                onAttachToWindow()
            }
            Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE -> {
                handler.removeCallbacksAndMessages(null)
            }
            else -> {}
        }
    }

    override fun onAttachToWindow() {
        // Adding an observer that is already registered does nothing in the lifecycle API, so
        // repeated attaches do not register it twice.
        lifecycleOwner?.lifecycle?.addObserver(this)
        if (shouldAutoScroll()) {
            // Pending callbacks are cleared first, so only one scroll is ever waiting.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(scrollRunnable, autoScrollDelay)
        }
    }

    override fun onDetachFromWindow() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        // Callbacks are always cleared, so no pending scroll runs after detach.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val initialValue = 0
    }

    interface CarouselPageListener {
        fun onPageChanged(position: Int)
    }

    /** Drops the page move waiting to run. */
    fun stopAutoScroll() {
        handler.removeCallbacksAndMessages(null)
    }
}
