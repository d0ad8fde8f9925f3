/*
 * Shows a cart onboarding tour anchored on the list snippet that matches the tour's id. The only
 * when branch is else, so every kind takes this path. It finds the snippet's adapter index, and if
 * the snippet is completely visible it shows the tour through the helper for that id and returns.
 * Otherwise it smooth-scrolls toward the snippet when the index is valid, then posts
 * DeferredScrollAction 400 ms later with the shared view holder so the tour can be tried again.
 */
package com.google.android.exoplayer2.source.rtsp

import android.os.Handler
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.recommendation.DeferredScrollAction
import com.library.zomato.ordering.menucart.tours.DeliveryInstructionTourHelper
import com.library.zomato.ordering.menucart.tours.OfseTourHelper
import com.library.zomato.ordering.menucart.tours.OtofTourHelper
import com.library.zomato.ordering.menucart.tours.PriorityDeliveryTourHelper
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import com.zomato.ui.lib.organisms.snippets.tour.TourType
import kotlin.jvm.internal.Ref

/**
 * Runs one of several posted actions on [target] with the arguments [firstArg] and [secondArg]; [kind] selects the action.
 * Arms 0-3 (RTSP, Play tasks, Firestore, Firebase Performance internals) are in CartTourRunnableLibraryBranches (src/pending).
 */
class CartTourRunnable(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?):Runnable {
    override fun run() {
        // Each branch casts target, firstArg and secondArg to its own types, so a run whose arguments do not match its
        // kind throws when it runs.
        when (kind) {
            else -> {
                val baseCartFragment = target as BaseCartFragment
                val data = firstArg as TourData
                val window = secondArg as Window
                val context = baseCartFragment.getHostActivity()
                // With no host activity, or one that is finishing, nothing is shown and no retry
                // is posted.
                if (context != null && !context.isFinishing) {
                    // This is -1 when the layout manager is not a LinearLayoutManager or when no
                    // item is completely visible.
                    val lastVisibleItem: Int =
                        (baseCartFragment.recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findLastCompletelyVisibleItemPosition() ?: -1
                    val firstVisibleItem: Int =
                        (baseCartFragment.recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findFirstCompletelyVisibleItemPosition() ?: -1
                    // The result is -1 when no item matches. OTOF and priority delivery tours both
                    // match CartOnTimeOrFreeData, so both anchor on the first item of that type.
                    val snippetPosition: Int =
                        baseCartFragment.getCartAdapter().items.indexOfFirst {
                            (data?.id == TourType.OFSE_TOUR && it is CartUserInfoData) ||
                                    (data?.id == TourType.OTOF_TOUR && it is CartOnTimeOrFreeData) ||
                                    (data?.id == TourType.PRIORITY_DELIVERY_TOUR && it is CartOnTimeOrFreeData) ||
                                    (data?.id == TourType.DELIVERY_INSTRUCTION_TOUR && it is CartDeliveryInstructionData)
                        }
                    // The holder is shared with the retry action, which receives whatever view is
                    // found here, or null.
                    val snippetView = Ref.ObjectRef<View>()
                    // For example, with first 2 and last 6, a snippet at 4 is looked up here,
                    // while one at 8 or -1 goes to the else branch.
                    if (firstVisibleItem != -1 && snippetPosition >= firstVisibleItem && lastVisibleItem != -1 && snippetPosition <= lastVisibleItem) {
                        // The view is looked up by its adapter position through the layout manager.
                        snippetView.element = baseCartFragment.recyclerView.layoutManager?.findViewByPosition(snippetPosition)
                        // findViewByPosition can return null, and then control falls through to
                        // posting the retry without any scroll.
                        if (snippetView.element != null) {
                            // A null id matches no helper but still reaches the return below.
                            when (data?.id) {
                                TourType.OFSE_TOUR -> {
                                    OfseTourHelper.showTour(context, snippetView.element, window, data)
                                }
                                TourType.OTOF_TOUR -> {
                                    OtofTourHelper.showTour(context, snippetView.element, window, data)
                                }
                                TourType.PRIORITY_DELIVERY_TOUR -> {
                                    PriorityDeliveryTourHelper.showTour(
                                        context,
                                        snippetView.element,
                                        window,
                                        data
                                    )
                                }
                                TourType.DELIVERY_INSTRUCTION_TOUR -> {
                                    DeliveryInstructionTourHelper.showTour(
                                        context,
                                        snippetView.element,
                                        window,
                                        data
                                    )
                                }
                                null -> {}
                            }
                            // Returning here means no retry is posted once the view was found.
                            return
                        }
                    } else if (snippetPosition >= 0 && snippetPosition < baseCartFragment.getCartAdapter()
                            .itemCount
                    ) {
                        // Scroll the snippet into view; the tour is retried after the delay below
                        baseCartFragment.smoothScroller.targetPosition = snippetPosition
                        baseCartFragment.recyclerView.layoutManager?.startSmoothScroll(baseCartFragment.smoothScroller)
                    }
                    // The no-argument Handler uses the calling thread's Looper. The retry is
                    // reached when the snippet is off screen, its view is null, or nothing
                    // matched, and it is posted even when the index is -1.
                    Handler().postDelayed(
                        DeferredScrollAction(
                            baseCartFragment,
                            snippetView,
                            data,
                            context,
                            window,
                            1
                        ),
                        400
                    )
                    return
                }
            }
        }
    }
}
