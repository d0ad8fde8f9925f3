/*
 * Dispatches clicks from many unrelated screens through one listener chosen by an integer type.
 * For each type, index and object2 are cast to the specific classes that branch expects. A
 * mismatch between the type and the constructor arguments throws ClassCastException at click time,
 * not at construction. Most branches hand a click action to a listener, view model or helper held
 * by the second object, often after recording a tracking call. Type 12 instead builds an
 * address-options popup. Type 4, and any value without its own branch, falls through to the
 * timeline branch.
 */
package com.application.zomato.notification

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import com.application.zomato.R
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitHolder
import com.daldelia.blinkitanalytics.events.core.CoreAnalyticsEvent
import com.library.zomato.ordering.crystal.viewholder.CrystalViewHolder
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.menucart.rv.MenuCartButtonHeader
import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder5
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.offline.OfflineOrderData
import com.zomato.android.zcommons.aerobar.offline.OfflineOrderViewHolder
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.TopContainer
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
import com.zomato.library.locations.search.recyclerview.views.AddressOptionClickListener
import com.zomato.library.locations.search.recyclerview.views.LocationSearchViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingViewHolder
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.molecules.ZSwitch
import com.zomato.ui.lib.organisms.snippets.interactions.ResCardActionItemListener
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3

/**
 * Click listener shared by several views; [type] selects which click is handled
 * and how [index] and [object2] are interpreted.
 */
class ViewClickHandler(val type: Int, val index: Any?, val object2: Any?): View.OnClickListener {

    /**
     * Each branch reads the constructor arguments fresh on every click; no state is kept between
     * clicks.
     */
    override fun onClick(view: View) {
        val second = object2
        val first = index
        when (type) {
            0 -> {
                val item = first as NotificationToggleItem
                val button = second as ZSwitch
                // The listener is notified only when the clicked view is itself a ZSwitch; the
                // checked state is read from object2's switch.
                if (view is ZSwitch) {
                    item.listener?.onNotificationToggled(button.isChecked)
                }
            }
            1 -> {
                val data = first as ButtonData
                val activity = second as GoldFAQActivity
                val clickAction = data.clickAction
                // A button without a click action makes the click a no-op.
                if (clickAction != null) {
                    ActionClickHelper.handleClickAction(
                        clickAction,
                        activity,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
            2 -> {
                val expandCollapse = first as ImageButton
                val title = second as CharSequence?
                expandCollapse.callOnClick()
                val map = hashMapOf("event_name" to AnalyticsEvent.PrintFAQClicked.event, "title" to title)
                // Tracking failures are caught and logged, so a broken analytics call cannot crash
                // the click after the section has already toggled.
                try {
                    val eventName = map["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.track(CoreAnalyticsEvent(eventName as String, map))
                    }
                } catch (e: Exception) {
                    AnalyticsInitHolder.logger?.logAndPrintException(e)
                }
            }
            // The casts still run, so a wrong index type throws even though nothing else happens.
            3 -> {
                // Only reads the listener; nothing else happens for this type
                (first as CrystalViewHolder).listener
            }
            5 -> {
                val header = first as MenuCartButtonHeader
                val data = second as ButtonData
                // A missing listener silently drops the click.
                header.listener?.onRightButtonClicked(data.clickAction)
            }
            6 -> {
                val viewHolder = first as PromoHeaderViewHolder
                val wrapper = second as PromoHeaderDataWrapper
                viewHolder.listener?.onPromoButtonClicked(wrapper.promoHeaderData?.button?.clickAction)
                // Tracking is recorded even when the listener is null or the header has no button.
                UiKitTracker.trackButton(wrapper.promoHeaderData?.button, "tap", null, null, null)
            }
            7 -> {
                val viewHolder = first as CartItemViewHolder5
                val data = second as ButtonData
                viewHolder.listener?.onClickChangeFreeDishButton(data.clickAction)
            }
            8 -> {
                val viewHolder = first as OrderItemViewHolder
                val data = second as OrderItemCardData
                // adapterPosition is read at click time, so it reflects the holder's current
                // binding and can be RecyclerView.NO_POSITION (-1) if the holder is no longer
                // bound.
                viewHolder.clickListener.onOrderItemClicked(data.tabId, viewHolder.adapterPosition)
            }
            9 -> {
                val item = first as OfflineOrderData
                val viewHolder = second as OfflineOrderViewHolder
                if (item.data != null) {
                    ZCommonsInit.communicator.openDeeplink(
                        viewHolder.root.context.applicationContext,
                        "exampleapp://t/" + item.orderId
                    )
                    AeroBarTrackingHelper.trackErrorPageClick("order_clicked_from_error_page", item.orderId, "", "")
                } else {
                    ZCommonsInit.communicator.openDeeplink(
                        viewHolder.root.context.applicationContext,
                        "exampleapp://chat?service_type=delivery&tab_id=" + item.orderId
                    )
                    AeroBarTrackingHelper.trackErrorPageClick("support_clicked_from_error_page", item.orderId, "", "")
                }
            }
            10 -> {
                val fragment = first as ResPageV2Fragment
                // The container may be null, in which case a null click action and null tag are
                // still passed on to the handler and trackers.
                val container = second as TopContainer?
                val clickAction = container?.bottomTag?.clickAction
                ResPageV2Fragment.handleClickAction(fragment, clickAction, fragment.activity)
                AtomicLibInit.provider?.trackingProvider()?.trackClick(container?.bottomTag)
                AtomicLibInit.provider?.trackingProvider()?.logClick(container?.bottomTag)
            }
            11 -> {
                val data = first as BottomContainerData
                val fragment = second as ZPayDiningStatusFragment
                // Tracking is recorded before the view model handles the action, and it still
                // happens if the view model is null.
                AtomicLibInit.provider?.trackingProvider()?.trackClick(data.bottomButtonContainer)
                fragment.viewModel?.handleClickAction(data.bottomButtonContainer?.clickAction, null)
            }
            12 -> {
                val context = first as Context
                val viewHolder = second as LocationSearchViewHolder
                // The popup is anchored to the clicked view and aligned to its end edge.
                val popupMenu = PopupMenu(context, view, Gravity.END)
                popupMenu.inflate(R.menu.account_page_address_options)
                val itemData = viewHolder.itemData
                if (itemData != null) {
                    val actionsList = itemData.actionsList
                    if (actionsList != null) {
                        val menu = popupMenu.menu
                        // Each action becomes a menu item whose id equals its index in
                        // actionsList, so a selected item maps back to its list position. A null
                        // entry yields an item with no title.
                        for (i in 0 until actionsList.size) {
                            val data = CollectionUtils.getItemAt(i, actionsList) as ButtonData?
                            menu.add(0, i, 0, data?.text)
                        }
                    }
                }
                popupMenu.setOnMenuItemClickListener(AddressOptionClickListener(viewHolder, context))
                popupMenu.show()
            }
            13 -> {
                val viewHolder = first as RatingViewHolder
                val postKey = second as String
                viewHolder.listener.onPostClicked(postKey)
            }
            14 -> {
                val data = first as ButtonData
                val snippet = second as OrderHistoryType2Snippet
                // The click is tracked before the snippet's interaction is notified.
                AtomicLibInit.provider?.trackingProvider()?.trackClick(data)
                snippet.interaction?.onOrderHistoryType2ButtonClicked(snippet.snippetData, data.clickAction)
            }
            15 -> {
                val viewHolder = first as ZResCardBaseHelper.ResCardViewHolder
                val data = second as ButtonData
                (viewHolder.interaction as? ResCardActionItemListener)?.onActionItem2Clicked(data.clickAction)
            }
            16 -> {
                val impl = first as CircularViewSwitcherViewImpl
                val container = second as ResBottomContainer
                // The container's click action is fired through the action handler with no extra
                // data; nothing happens if the handler is null.
                impl.actionHandler?.fireAction(container.clickAction, null)
            }
            else -> {
                // Reached by type 4 and by any other value not listed above, so such handlers must
                // pass a TimelineType3.
                val timeline = first as TimelineType3
                val data = second as TimelineData?
                timeline.interaction?.onTimelineType3RightIconClicked(data, timeline.itemPosition)
            }
        }
    }

}
