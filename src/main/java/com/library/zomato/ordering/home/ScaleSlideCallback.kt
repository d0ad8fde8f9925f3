/*
 * Supplies ScaleWithSlideItemAnimator with per-item decisions and deferred work for one adapter
 * and list: which rows slide, which skip scaling, how carousel rows collapse, and which follow-up
 * tasks are posted to the list.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.camera.camera2.internal.RowRebindRunnable
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ExpandStateData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ScaleWithSlideItemAnimator
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3

/**
 * Callbacks for the scale-with-slide item animation.
 */
class ScaleSlideCallback(
    val adapter: UniversalAdapter,
    container: Container,
    val slideOffset: Int
) : ScaleWithSlideItemAnimator.Callback {
    /**
     * Container is assignable to RecyclerView, and every posted task below goes through it.
     */
    val recyclerView: RecyclerView = container

    override fun isSlideTarget(itemView: View) = itemView is ResCardCarouselView

    override fun unsetExpanded(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView
        // Only carousel rows are changed: the Type3 variant also gets setExpanded(false), then
        // every carousel receives a collapsed ExpandStateData, while collapseHolder sends only the
        // data.
        if (itemView is ResCardCarouselView) {
            (itemView as? ZV2ResCardCarouselType3)?.setExpanded(false)
            (holder.itemView as? ResCardCarouselView)?.updateData(ExpandStateData(false))
        }
    }

    override fun isScaleExcluded(itemView: View) =
            (itemView is SnippetHeaderType4View || itemView is ZTagLayout5)

    override fun collapseHolder(holder: RecyclerView.ViewHolder) {
        (holder.itemView as? ResCardCarouselView)?.updateData(ExpandStateData(false))
    }

    override fun scheduleHorizontalScroll(holder: RecyclerView.ViewHolder) {
        // The position is read now, and only a HorizontalRvData item found there schedules a
        // scroll.
        val data = holder.bindingAdapterPosition.let {
            ListUtils.getItemOrNull(it, adapter.items)
        }

        if (data is HorizontalRvData) {
            // slideOffset becomes the runnable's width, so an offset of 400 scrolls the row by 360
            // once the post runs.
            recyclerView.post(HorizontalScrollRunnable(holder, recyclerView, adapter, slideOffset))
        }
    }

    override fun scheduleHolderUpdate(holder: RecyclerView.ViewHolder) {
        // Posting defers the task until after the animator's current call returns.
        recyclerView.post(RowRebindRunnable(recyclerView, 1, adapter, holder))
    }
}
