/*
 * Runs deferred main-thread work of two sorts: a smooth scroll to a recommended item, and a cart
 * tour bubble. Every input arrives untyped and is cast in run() by kind, so callers must pass the
 * exact types each branch expects or run() throws ClassCastException. Neither branch keeps state.
 * Results leave through the listener, the smooth scroller, the shared view holder and the tour
 * helpers.
 */
package com.library.zomato.ordering.menucart.recommendation

import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.tours.DeliveryInstructionTourHelper
import com.library.zomato.ordering.menucart.tours.OfseTourHelper
import com.library.zomato.ordering.menucart.tours.OtofTourHelper
import com.library.zomato.ordering.menucart.tours.PriorityDeliveryTourHelper
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import com.zomato.ui.lib.organisms.snippets.tour.TourType
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// Kind 0 runs the delayed scroll to recommended items; any other kind shows the cart tour
// anchored on the first list item matching the tour type.
class DeferredScrollAction(
    val owner: Any?,
    val view: Any?,
    val data: Serializable?,
    val controller: Any?,
    val container: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val helper = owner as MenuFOWRecommendationUiHelper
                val rv = view as RecyclerView?
                val scrollData = data as RecommendedItemScrollData
                val scroller = controller as LinearSmoothScroller?
                val adapter = container as UniversalAdapter?
                helper.listener?.get()?.onScrollPrepare()
                rv?.let {
                    val pos = scrollData.position
                    val lm = it.layoutManager as LinearLayoutManager
                    val curPos = lm.findFirstVisibleItemPosition()
                    // When the target is more than 10 rows from the first visible row, the list
                    // jumps to 10 rows short of it so the smooth scroll stays short. First visible
                    // 50 with target 5 jumps to 15; first visible 2 with target 30 jumps to 20.
                    if(abs(curPos - pos)>10) {
                        if(curPos > pos) it.scrollToPosition(pos + 10)
                        else it.scrollToPosition(pos - 10)
                    }
                    // Set even when the range check below fails, but the scroller is only started
                    // inside that check.
                    scroller?.targetPosition = pos

                    // A null adapter counts as zero items, so no smooth scroll happens.
                    if (pos >= 0 && pos < (adapter?.itemCount ?: 0)) {
                        scroller?.let { smoothScroller ->
                            helper.listener?.get()?.onScrollToPosition(pos)
                            it.layoutManager?.startSmoothScroll(smoothScroller)
                        }
                    }
                }
            }
            else -> {
                val fragment = owner as BaseCartFragment
                // The holder's element is written below, so whoever shares this holder sees the
                // anchor view.
                val viewRef = view as Ref.ObjectRef<View>
                val tourData = data as TourData
                val activity = controller as FragmentActivity
                val window = container as Window?
                val position =
                    fragment.getCartAdapter().items.indexOfFirst {
                        (tourData.id === TourType.OFSE_TOUR && it is CartUserInfoData) ||
                                (tourData.id === TourType.OTOF_TOUR && it is CartOnTimeOrFreeData) ||
                                (tourData.id === TourType.PRIORITY_DELIVERY_TOUR && it is CartOnTimeOrFreeData) ||
                                (tourData.id === TourType.DELIVERY_INSTRUCTION_TOUR && it is CartDeliveryInstructionData)
                    }
                // indexOfFirst gives -1 when no item matches, and the lookup returns null when the
                // row has no view holder, for example when it is off screen; then no tour is
                // shown. OTOF and priority delivery tours both anchor on the first
                // CartOnTimeOrFreeData row.
                viewRef.element = fragment.recyclerView.findViewHolderForAdapterPosition(position)?.itemView
                viewRef.element?.let {
                    // A tour with no type is ignored.
                    when (tourData.id) {
                        TourType.OFSE_TOUR -> OfseTourHelper.showTour(activity, it, window, tourData)
                        TourType.OTOF_TOUR -> OtofTourHelper.showTour(activity, it,window,tourData)
                        TourType.PRIORITY_DELIVERY_TOUR -> PriorityDeliveryTourHelper.showTour(activity,it,window,tourData)
                        TourType.DELIVERY_INSTRUCTION_TOUR ->
                            DeliveryInstructionTourHelper.showTour(activity,it,window,tourData)
                        null -> {}
                    }
                }
            }
        }
    }
}
