package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

/** A carousel gallery: its pages in [viewPager]. */
class CarouselGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class GalleryViewPager(context: Context) : ViewPager(context) {
        /** Moves to [page] with the scroll animation. */
        fun scrollToPage(page: Int) = setCurrentItem(page, true)
    }

    val viewPager = GalleryViewPager(context)

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    companion object {
        /**
         * Lays [view] out again, once the pass that was running when the update was posted is over
         * (no file shows what the posted update changes; this build only lays the view out again).
         */
        @JvmStatic
        fun runPendingUpdate(view: CarouselGalleryView) {
            view.requestLayout()
        }
    }
}
