/*
 * Click listener that picks one of four behaviours by kind, casting payload, host and extra to the
 * types each branch needs, so the caller must pass a matching combination. Kind 0 forwards the
 * negative button of a gold alert, the counterpart of GoldDialogClickListener's positive path.
 * Kind 1 tracks and forwards a cart bottom-container tap. Kind 2 scrolls a game snippet to a view
 * and schedules a delayed follow-up, and any other kind tracks a button click and forwards it from
 * a restaurant card. Wrong types surface as a ClassCastException only when clicked.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.view.View
import androidx.room.DeferredActionRunnable
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldActionCommunicator
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder4
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippet
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScrollTouchListener
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class GoldMultiClickListener(
    val payload: Any?,
    val kind: Int,
    val host: Any?,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val payload = payload as AlertActionData
                val host = host as GoldActionCommunicator?
                val extra = extra as GoldActionData
                // Forwards only when a negative item exists and is not a default action; a null
                // item or a default one leaves the tap with no effect here.
                if (payload.negativedialogActionItem?.isDefaultAction() == false) {
                    host?.onGoldDialogActionClicked(extra.source, payload.negativedialogActionItem?.type)
                }
            }
            1 -> {
                val payload = payload as OnTimeOrFree.BottomContainer
                val host = host as CartItemViewHolder4
                val extra = extra as ActionItemData
                UiKitTracker.trackingProvider.trackEvent(
                    payload,
                    "tap"
                )
                host.interaction.onBottomContainerClicked(extra)
            }
            2 -> {
                val payload = payload as GameSnippet
                // The view is read through the ref's element at click time, so whatever the ref
                // holds when tapped is the scroll target.
                val host = host as Ref.ObjectRef<View>
                val extra = extra as AssetPosition

                // The target x is the view's x rounded to an int minus two item margins; with x =
                // 412.6 and itemMargin = 8 the scroll goes to 413 - 16 = 397.
                val cardMargin: Int = GameSnippet.itemMargin * 2
                payload.scrollView?.smoothScrollTo(host.element.x.roundToInt() - cardMargin, 0)
                payload.scrollView?.setOnTouchListener(ScrollTouchListener())
                // The scrollView and handler calls are null-safe; with no handler nothing is
                // scheduled, otherwise the runnable built from the snippet, 5, the asset position
                // and the view ref runs after a 100 ms delay.
                payload.handler?.postDelayed(
                    DeferredActionRunnable(payload, 5,
                        extra, host), 100
                )
            }
            else -> {
                // Extra may be null here; tracking is skipped when no provider is set, and the
                // forward is skipped when the card has no interaction.
                val payload = payload as ButtonData
                val host = host as ZV2RestaurantCardType4
                val extra = extra as ActionItemData?
                AtomicLibInit.provider
                    ?.getTrackingProvider()?.trackClick(payload)
                host.interaction?.onBottomButtonClicked(extra)
            }
        }
    }
}
