/*
 * Routes a click to one of nine handlers chosen by the integer kind fixed at construction. Each
 * handler casts first and second to the types it expects, then forwards to that object's callback,
 * helper or tracker. Kinds 0 through 7 each have their own branch, and any other value falls to
 * the text-header branch. Callers must pass first and second in the order and types that their
 * kind's branch expects, because each branch casts without checking and a mismatch throws
 * ClassCastException when the click happens, not when the listener is built.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.view.View
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.ordering.crystalrevolution.jumbo.CrystalJumboTracker
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.PromoAppliedViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderItem
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

// Shared click listener: kind selects the handler, first and second carry its receiver and data.
class PrintSettingClickListener(private val kind: Int,
                                private val first: Any?,
                                private val second: Any?) : View.OnClickListener {
    /**
     * The clicked view v is never read; every branch works only from kind, first and second.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // PrintSettingView's left frame in a "side" row uses this branch. A null second passes
            // a null choiceType, and a null interaction makes the click do nothing.
            0 -> {
                (first as PrintSettingView).interaction?.onSideSettingClicked((second
                        as PrintSettingData.SettingData.RightSectionData.ChoiceData?)?.choiceType)
            }
            1 -> {
                val fragment = first as DinePaymentStatusFragment
                val buttonData = second as ButtonData
                // If the fragment has no interactor, the button's clickAction is dropped silently.
                fragment.interactor?.handleClickAction(buttonData.clickAction)
            }
            2 -> {
                val failureData = first as DineCartPaymentFailureUIData?
                val fragment = second as DineSuborderCartFragment
                // A null failureData skips the retry, but the failure view is still hidden on the
                // next line.
                failureData?.retryPaymentLambda?.invoke()
                fragment.pgFailure.visibility = View.GONE
            }
            3 -> {
                val tagData = first as TagData
                val fragment = second as HomeListFragment
                val clickAction = tagData.clickAction
                if (clickAction != null) {
                    val actionType = clickAction.actionType
                    // Only a "scroll_to_top" action does anything, and a null clickAction or any
                    // other action type makes the click a no-op. The order is fixed: the tracking
                    // call runs first, then the button is hidden, then the parent listener is
                    // notified, if the parent has one.
                    if (actionType != null && actionType == "scroll_to_top") {
                        SearchTrackingHelper.trackTagClick(tagData, fragment.getTrackingSource(), fragment.trackingExtras)
                        fragment.scrollToTopView?.visibility = View.GONE
                        fragment.getFromParent(HomeListFragment.ScrollToTopListener::class.java)?.onScrollToTopClicked()
                    }
                }
            }
            4 -> {
                val holder = first as PromoAppliedViewHolder
                val promoData = second as CartPromoAppliedData
                // The popup and state are both read from the promo data at click time, not when
                // the listener was built.
                holder.listener.onPromoClicked(promoData.popupObject, promoData.state)
            }
            5 -> {
                val activity = first as OrderSummaryActivity
                val actionItemData = second as ActionItemData?
                OrderSummaryActivity.trackSummaryEvent(activity.orderId, activity.trackingResId, "support")
                CrystalJumboTracker.trackSupportClick(activity.trackingSource, activity.orderId, activity.trackingResId,
                    activity.trackingStatus, activity.trackingMode, activity.trackingPage, "Order Details", "", "", "")
                // With an action item, the shared action helper resolves it under the crystal flow
                // type. Without one, chat opens with "order_summary" as its source and the
                // activity's tabId.
                if (actionItemData != null) {
                    ActionClickHelper.handleActionItem(actionItemData, activity, null, null, null, null,
                        FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
                } else {
                    UnifiedChatHelper.openChat(activity, null, "order_summary", activity.tabId)
                }
            }
            6 -> {
                val snippetData = first as V2ImageTextSnippetDataType10
                val snippet = second as ZV2ImageTextSnippetType10
                // The tracked object is the snippet's rightButton, not the snippet data; the
                // interaction then receives the whole snippet data.
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(snippetData.rightButton)
                snippet.interaction?.onImageTextType7V10ActionClick(snippetData)
            }
            7 -> {
                val layoutData = first as BGLayoutType4Data
                val holder = second as HorizontalListOverlayViewHolder
                // Tracking receives the whole layout data, while the interaction receives only its
                // clickAction, which may be null.
                AtomicLibInit.provider?.getTrackingProvider()?.trackClick(layoutData)
                holder.interaction?.onBGActionButtonClicked(layoutData.clickAction)
            }
            else -> {
                // Reached for any kind outside 0 to 7, for example 8 or -1. A null listener makes
                // the click do nothing, but second must still be a TextHeaderItem or the cast
                // fails.
                val listener = first as TextHeaderViewHolder.ClickListener?
                val item = second as TextHeaderItem
                listener?.onTextHeaderClicked(item)
            }
        }
    }
}
