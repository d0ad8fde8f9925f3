package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener

/** A carousel gallery: its pages in [viewPager]; a tap on the gallery hands the page shown to the [interaction]. */
class CarouselGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class GalleryViewPager(context: Context) : ViewPager(context) {
        /** Moves to [page] with the scroll animation. */
        fun scrollToPage(page: Int) = setCurrentItem(page, true)
    }

    interface Interaction {
        fun onCarouselGalleryPageClicked(page: Int)
    }

    var interaction: Interaction? = null

    val viewPager = GalleryViewPager(context)

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener(ImageTextClickListener(this, 1))
    }

    companion object {
        /** A tap on [view]: its interaction hears the page shown. */
        @JvmStatic
        fun onViewClicked(view: CarouselGalleryView) {
            view.interaction?.onCarouselGalleryPageClicked(view.viewPager.currentItem)
        }

        /**
         * Lays [view] out again, once the pass that was running when the update was posted is over
         * (no file shows what the posted update changes; this build only lays the view out again).
         */
        @JvmStatic
        fun runPendingUpdate(view: CarouselGalleryView) {
            view.requestLayout()
        }

        /** Takes [view] back to its first page, without the scroll animation. */
        @JvmStatic
        fun reset(view: CarouselGalleryView) {
            view.viewPager.setCurrentItem(0, false)
        }
    }
}
