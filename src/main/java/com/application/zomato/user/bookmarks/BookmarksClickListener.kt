/*
 * Routes clicks from many unrelated views: menu headers, cart items, order cards, dining screens,
 * rating tags, radio buttons, restaurant cards and timelines. Each branch casts target and payload
 * to the pair of types it expects and forwards the click to an interaction, view model, fragment
 * or view holder, often with click tracking. A wrong pairing of kind and arguments throws
 * ClassCastException only when the view is clicked. Roles are not uniform: kinds 3, 5, 8 and 11
 * take the data item as target and the holder or fragment as payload.
 */
package com.application.zomato.user.bookmarks

import android.view.View
import com.application.zomato.bookmarks.BookmarkTrackingHelper
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.rv.MenuHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.DeliveryMenuHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHeaderVH
import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder5
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.crystal.view.snippets.viewholder.RatingTagViewHolder
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.trBookingFlowV2.BottomContainerData
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickInteraction
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3Data
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

// Shared click listener: clickKind selects how target and payload are interpreted.
class BookmarksClickListener(val clickKind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        val handler = target
        val behavior = payload
        // The branch numbers are the only link between a constructed listener and its behavior, so
        // renumbering changes what every existing listener does.
        when(clickKind) {
            0 -> {
                val actionHandler = handler as BookmarksActionHandler
                val item = behavior as BookmarksButtonData
                // With no clickAction the click is ignored; otherwise tracking runs before the
                // action is handled.
                if (item.clickAction != null) {
                    BookmarkTrackingHelper.trackButtonClick(item)
                    actionHandler.handleAction(item.clickAction)
                }
            }
            1 -> {
                val fragment = handler as DelightFlowFragment
                val item = behavior as OpenDelightFlowActionData
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // A null headerData, rightIcon or clickAction passes null to
                    // handleClickAction, while a null viewModel skips the call.
                    viewModel.handleClickAction(item.headerData?.rightIcon?.clickAction)
                }
            }
            2 -> {
                val viewHolder = handler as MenuHeaderViewHolder
                val item = behavior as MenuHeaderData
                val listener = viewHolder.listener
                if (listener != null) {
                    // Only the header's id is forwarded, not the whole header data.
                    listener.onLinkButtonClick(item.id)
                }
            }
            3 -> {
                val item = handler as DeliveryMenuHeaderItemData
                val viewHolder = behavior as DeliveryMenuHeaderViewHolder
                // Tracking is attempted before the interaction is invoked, and is silently skipped
                // when AtomicLibInit.provider is null.
                AtomicLibInit.provider?.getTracker()?.trackClick(item)
                val interaction = viewHolder.interaction
                if (interaction != null) {
                    interaction.onMenuHeaderButtonClicked(item.clickAction)
                }
            }
            4 -> {
                val fragment = handler as MenuCustomisationHeaderVH
                val item = behavior as MenuCustomisationHeaderData
                // The !! throws NullPointerException when the holder has no callbacks.
                fragment.callbacks!!.onHeaderClicked(item)
            }
            5 -> {
                val headerData = handler as PromoHeaderDataWrapper
                val viewHolder = behavior as PromoHeaderViewHolder
                // The header's own clickAction takes precedence; otherwise the button's
                // clickAction is forwarded and the button is tracked instead of the header.
                if (headerData.promoHeaderData?.clickAction != null) {
                    val interactor = viewHolder.listener
                    if (interactor != null) {
                        interactor.onPromoButtonClicked(headerData.promoHeaderData?.clickAction)
                    }
                    // The tap is tracked even when the holder has no listener.
                    UiKitTracker.trackEvent(headerData.promoHeaderData, "tap", null, null, null)
                } else {
                    val interactor = viewHolder.listener
                    if (interactor != null) {
                        interactor.onPromoButtonClicked(headerData.promoHeaderData?.button?.clickAction)
                    }
                    UiKitTracker.trackEvent(headerData.promoHeaderData?.button, "tap", null, null, null)
                }
            }
            6 -> {
                val viewHolder = handler as CartItemViewHolder5
                val item = behavior as OrderItem
                val interaction = viewHolder.interaction
                if (interaction != null) {
                    // The holder's itemPosition is passed along with true.
                    interaction.onClickEditCustomizations(item, viewHolder.itemPosition, true)
                }
            }
            7 -> {
                val viewHolder = handler as OrderItemViewHolder
                val item = behavior as OrderItemCardData
                val interaction = viewHolder.clickListener
                if (interaction != null) {
                    val tabId = item.tabId
                    // The adapter position is forwarded with 0 as the second argument, through a
                    // cast to CardClickHandler.
                    val adapterPosition = viewHolder.adapterPosition
                    (interaction as OrderHistoryAdapter.CardClickHandler).onCardClicked(adapterPosition, 0)
                }
            }
            8 -> {
                val item = handler as RatingTagData
                val viewHolder = behavior as RatingTagViewHolder
                // This toggles selection, and null counts as unselected: null gives (null != true)
                // = true, true gives false.
                item.isSelected = item.isSelected != true
                val interaction = viewHolder.interaction
                if (interaction != null) {
                    interaction.onSelectionChanged()
                }
                // The interaction hears of the change before the view redraws, with a null rating
                // drawn as 0 and a null selection as false.
                viewHolder.setRatingSelected(item.rating ?: 0, item.isSelected ?: false)
            }
            9 -> {
                val fragment = handler as DiningMapsFragment
                val item = behavior as ImageData
                fragment.setTopImage(item)
            }
            10 -> {
                val fragment = handler as TrBookingFragment
                val item = behavior as BottomContainerData
                view.performHapticFeedback(3)
                // Haptic feedback and the action come before tracking, and a null buttonData
                // passes a null action.
                fragment.handleClickAction(item.buttonData?.clickAction)
                AtomicLibInit.provider?.getTracker()?.trackClick(item.buttonData)
            }
            11 -> {
                // The fully qualified name keeps this zomatoPayV3 type apart from the imported
                // dining BottomContainerData; here the data is the target and the fragment the
                // payload.
                val item = handler as com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
                val fragment = behavior as ZPayDiningStatusFragment
                AtomicLibInit.provider?.getTracker()?.trackClick(item.image)
                val interactor = fragment.viewModel
                if (interactor != null) {
                    // The image's action is handled after tracking, with null as the second
                    // argument.
                    interactor.handleClickAction(item.image?.clickAction, null)
                }
            }
            12 -> {
                val viewHolder = handler as RatingViewHolder
                val item = behavior as ActionItemData
                val interaction = viewHolder.interaction
                interaction.onRatingInfoClicked(item)
            }
            13 -> {
                val viewHolder = handler as RadioButtonType3Snippet
                val item = behavior as ZRadioButton3Data
                val interaction = viewHolder.interaction
                if (interaction != null) {
                    interaction.onRadioButtonSnippet3ButtonClicked(item)
                }
            }
            14 -> {
                val helper = handler as ZResCardBaseHelper.ResCardViewHolder
                val action = behavior as ActionItemData
                (helper.interaction!! as RestaurantClickInteraction).onRestaurantClick(helper.resCardData, null, action)
                AtomicLibInit.provider?.getTracker()?.trackClick(helper.resCardData as? TrackableItem)
                // The safe cast yields null for any other card type, which leaves its scrolling as
                // it was.
                val data = helper.resCardData as? ResCardV2Type3Data
                if (data != null) {
                    val carouselData = data.carouselData
                    if (carouselData != null) {
                        // After a click on a ResCardV2Type3Data, carousel auto-scroll and
                        // scrolling are both turned off.
                        carouselData.shouldAutoScroll = false
                    }
                    data.enableScrolling = false
                }
            }
            15 -> {
                val impl = handler as CircularViewSwitcherViewImpl
                val item = behavior as ResBottomContainer
                val listener = impl.actionHandler
                if (listener != null) {
                    // The bottom container's clickAction is fired with null as the second
                    // argument; a null actionHandler skips it.
                    listener.fireAction(item.clickAction, null)
                }
            }
            16 -> {
                val viewHolder = handler as TimelineType3
                val item = behavior as TimelineData
                val interaction = viewHolder.interaction
                if (interaction != null) {
                    // The holder's position is passed so the interaction knows which timeline
                    // entry to edit.
                    interaction.onTimelineType3InstructionEdit(item, viewHolder.position)
                }
            }
            else -> {
                // Every kind not matched above, including negatives and values over 16, lands
                // here.
                val viewHolder = handler as HorizontalListOverlayViewHolder
                val item = behavior as BGLayoutType4Data
                viewHolder.updateBackground(item.backgroundData)
            }
        }
    }
}
