/*
 * Routes a view click to one of many activities, fragments, sheets, view holders or callbacks,
 * picking the behaviour from an integer action type fixed at construction. onClick casts the
 * stored target to the class that its action type expects and then calls into it. Depending on the
 * type, that call dismisses a sheet, goes back, toggles expand or flash state, forwards to an
 * interaction callback, or sends tracking. The listener keeps no state of its own between clicks
 * beyond the two constructor values, so every state change lands on the target. A wrong target and
 * type pairing is only found when a click arrives.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.view.View
import androidx.camera.core.impl.utils.Threads
import androidx.compose.ui.graphics.MediaKitCommunicatorAccess
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.NavigationActionSheet
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.ProfileHeaderClickAction
import com.application.zomato.user.profile.viewModel.ProfileReviewViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.ImageTextCompoundButton
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitItemViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryListener
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.snippets.viewholder.CrystalSnippetViewHolder
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType13ViewHolder
import com.zomato.ui.android.internal.listeners.DelegatingClickListener
import com.zomato.ui.android.tour.SpotlightView
import com.zomato.ui.android.tour.models.NextTouch
import com.zomato.ui.lib.init.providers.TrackingProviderHelper
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.zdatakit.interfaces.ReviewActionListener
import kotlin.collections.firstOrNull

/**
 * Shared click listener that routes each click by actionType to one target; actionType picks how
 * target is cast, so the pair must match or onClick throws ClassCastException. Any value not 0 to
 * 28 goes to the SpotlightView branch, so a new case must be added before else. Type 7 is the
 * player library's own (MultiActionClickListenerLibraryBranches, not in the build).
 */
class MultiActionClickListener(val target: Any?, val actionType: Int) :
    View.OnClickListener {
    /**
     * Only types 4 and 16 use the clicked view: 4 forwards it to the delegated click handler, and
     * 16 uses it to find the time slot row. All other branches act on target alone.
     */
    override fun onClick(v: View) {
        when (actionType) {
            0 -> (target as GenericFormActivityV2).handleClose(false)
            1 -> (target as NavigationActionSheet).dismiss()
            2 -> {
                val activity = target as ResMenuCartActivity
                // A tap that arrives while the activity is already finishing does nothing, so
                // onBackPressed is not called a second time during the exit.
                if (!activity.isFinishing) {
                    activity.onBackPressed()
                }
            }
            3 -> (target as BottomSheetGoldRefundInfo).dismiss()
            4 -> {
                val headerView = target as UserProfileHeaderView
                val viewModel = headerView.viewModel
                // Nothing happens until the header has both a view model and header data. The
                // click is then handed, with the same view, to a ProfileHeaderClickAction wrapped
                // in DelegatingClickListener.
                if (viewModel != null) {
                    val headerData = viewModel.headerData
                    if (headerData != null) {
                        DelegatingClickListener(ProfileHeaderClickAction(headerData)).handleClick(v)
                    }
                }
            }
            5 -> {
                val viewHolder = target as TimelineType2VH
                // Only collapsible items react. For all others the click changes nothing and sends
                // no tracking.
                if (viewHolder.data?.isCollapsible == true) {
                    val currentData = viewHolder.data
                    if (currentData != null) {
                        val expanded = currentData.isExpanded
                        // A null isExpanded becomes true, so the first click on a collapsible
                        // item whose state was never set expands it.
                        currentData.isExpanded = if (expanded != null) !expanded else true
                    }
                    // The icon and the three section updates below read the already toggled state,
                    // so they must stay after the toggle. If data is null by now, the icon is set
                    // as collapsed.
                    val rightIcon = viewHolder.binding.rightIconTimelineType2
                    val isExpanded = viewHolder.data?.isExpanded ?: false
                    TimelineHelper.setExpandIconState(rightIcon, isExpanded)
                    viewHolder.updateSubtitleViews()
                    viewHolder.updateItemsVisibility()
                    viewHolder.updateBottomViews()
                    val header = viewHolder.data?.header
                    if (header != null) {
                        val rightIconData = header.rightIcon
                        if (rightIconData != null && !rightIconData.disableClickTracking()) {
                            val trackingDataList = rightIconData.trackingDataList
                            // Tracking uses only the first entry of the right icon's tracking
                            // list. Its commonPayload is parsed into a map, and an event goes out
                            // only when that parse returns a non-null map.
                            val commonPayload = if (trackingDataList != null) trackingDataList.firstOrNull()?.commonPayload else null
                            val map = BaseGsonParser.fromJson(commonPayload, HashMap<Any?, Any?>().javaClass, "QuickDelivery")
                            if (map != null) {
                                val clickTrackingList = rightIconData.trackingDataList
                                // The tap payload also comes from the first tracking entry's event
                                // names and may be null when the list or entry is missing.
                                val tapPayload = if (clickTrackingList != null) clickTrackingList.firstOrNull()?.eventNames?.tapPayload else null
                                // This writes into the map before trackClick is given it, so var6
                                // appears in the sent event. The value is taken after the
                                // toggle above, so it names the new state.
                                map["var6"] = if (viewHolder.data?.isExpanded == true) "expand" else "collapse"
                                TrackingProviderHelper.trackClick(tapPayload, map)
                            }
                        }
                    }
                }
            }
            6 -> {
                val button = target as ImageTextCompoundButton
                // toggle() runs first, so checkedState already holds the new value. Checked
                // buttons get theme colour attributes, and unchecked ones get a fixed white
                // background and a grey border.
                button.toggle()
                if (button.checkedState) {
                    button.updateColors(backgroundAttr = R.attr.themeColor100, borderAttr = R.attr.themeColor400)
                } else {
                    button.updateColors(backgroundColor = R.color.sushi_white, borderColor = R.color.sushi_grey_300)
                }
            }
            8 -> {
                val listener = (target as BillInfoSnippet).listener
                if (listener != null) {
                    // The presenter is reached through a chain of casts. The snippet's listener
                    // must be an OrderSummaryListener whose host callback is an
                    // OrderSummaryActivity.BillInfoCallback, read through its this$0; any other
                    // listener type throws here.
                    val presenter = ((listener as OrderSummaryListener).host.callback as OrderSummaryActivity.BillInfoCallback).`this$0`.presenter
                    // If viewRef.get() returns null, no popup is shown.
                    val summaryView = presenter.viewRef.get()
                    if (summaryView != null) {
                        val tab = presenter.tab
                        // The charges popup appears only when the tab, its order and a non-empty
                        // cancellationPopUpItems list are all present.
                        if (tab != null && tab.order != null &&
                            !ListUtils.isNullOrEmpty(presenter.tab.order.cancellationPopUpItems)
                        ) {
                            val cancellationPopUpItems = presenter.tab.order.cancellationPopUpItems
                            summaryView.showCancellationCharges(
                                ResourceUtils.getString(R.string.cancellation_charges),
                                cancellationPopUpItems
                            )
                        }
                    }
                }
            }
            9 -> {
                val viewHolder = target as ExpandableHeaderViewHolder
                val headerData = viewHolder.headerData
                if (headerData != null) {
                    // The new state is the inverse of headerData.expanded, so false becomes true.
                    // The view is updated first, then onExpansionChanged receives the same value.
                    val expanded = !headerData.expanded
                    viewHolder.setExpandedState(expanded)
                    viewHolder.onExpansionChanged(headerData, expanded)
                }
            }
            10 -> {
                val viewHolder = target as SuperHitItemViewHolder
                val itemData = viewHolder.itemData
                if (itemData != null) {
                    // A fixed 0 is passed as the second argument, whatever the holder's place in
                    // the list.
                    viewHolder.interaction.onMenuItemClicked(itemData, 0)
                }
            }
            11 -> {
                val fragment = target as BaseCartFragment
                // The cart view model is told the cart is closed before the host activity goes
                // back. Either step is skipped when its object is null.
                fragment.getCartViewModel()?.updateCartOpened(false)
                fragment.getHostActivity()?.onBackPressed()
            }
            12 -> (target as MenuCartActivity).onHeaderBackClicked()
            13 -> {
                val fragment = target as MenuFragment
                val button = fragment.getMenuButton()
                // An expanded menu button is collapsed, with the "ar_menu" source when AR menu is
                // enabled. Otherwise both FAB versions get onFabToggled(null). The FAB family is
                // hidden in either case.
                if (button != null && button.isExpanded) {
                    if (fragment.isArMenuEnabled()) {
                        fragment.getMenuButton()?.collapse(source = "ar_menu")
                    } else {
                        fragment.getMenuButton()?.collapse()
                    }
                } else {
                    fragment.getMenuFab().fabClickListener?.onFabToggled(null)
                    fragment.getMenuFabV2()?.fabClickListener?.onFabToggled(null)
                }
                fragment.setFabFamilyVisible(false)
            }
            14 -> {
                val fragment = target as MenuStoriesFragment
                // onStoryTapped receives the current paused flag: a paused story passes true and a
                // playing one passes false.
                if (fragment.isStoryPaused) {
                    fragment.onStoryTapped(true)
                } else {
                    fragment.onStoryTapped(false)
                }
            }
            15 -> (target as OfferItemSelectionSheetFragment).dismiss()
            16 -> {
                val fragment = target as OrderSchedulingTabFragment
                // If v is not inside a row of rvTimeSlots, the position falls back to -1, and that
                // value is still passed to smoothScrollToPosition.
                fragment.rvTimeSlots.smoothScrollToPosition(fragment.rvTimeSlots.findContainingViewHolder(v)?.layoutPosition ?: -1)
            }
            17 -> {
                val fragment = target as SearchV14Fragment
                // When the header live data has no value, or its value has no click action, the
                // code falls through to handleHeaderClick(false).
                val value = fragment.getViewModel().headerDataLD.value as AutoSuggestionStateProviderData?
                if (value != null) {
                    val clickAction = value.clickAction
                    if (clickAction != null) {
                        // Once a click action exists, the branch returns in every case and
                        // handleHeaderClick is never reached. The action runs only when the
                        // fragment is added and its activity is neither finishing nor destroyed.
                        val addedFragment = if (fragment.isAdded) fragment else null
                        if (addedFragment != null) {
                            val activity = addedFragment.activity
                            if (activity == null ||
                                (if (!activity.isFinishing && !activity.isDestroyed) activity else null) == null
                            ) {
                                return
                            }
                            ActionClickHelper.handleActionItem(
                                clickAction,
                                activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                        return
                    }
                }
                fragment.handleHeaderClick(false)
            }
            // The target must be a function taking no arguments. Its return value is discarded.
            18 -> (target as Function0<*>).invoke()
            19 -> {
                val activity = target as CameraActivity
                val cameraHelper = activity.cameraHelper
                // Nothing changes when there is no camera helper or no controller, or when the
                // flash mode is outside 0 to 2.
                if (cameraHelper != null) {
                    val controller = cameraHelper.cameraController
                    // Threads.checkMainThread() runs just before the controller's flash mode is read; it is not called
                    // when there is no controller.
                    val flashMode: Number? = if (controller != null) {
                        Threads.checkMainThread()
                        controller.imageCaptureFlashMode
                    } else {
                        null
                    }
                    if (flashMode != null) {
                        // Cycles the flash mode: 0 -> 2, 1 -> 0, 2 -> 1
                        when (flashMode.toInt()) {
                            // Each case notifies the media kit communicator, sets the helper's
                            // flash mode, then updates the icon with that same mode. A null
                            // cameraHelper at that point skips only the set.
                            0 -> {
                                MediaKitCommunicatorAccess.communicator.onFlashToggled()
                                activity.cameraHelper?.setFlashMode(2)
                                activity.updateFlashIcon(2)
                            }
                            1 -> {
                                MediaKitCommunicatorAccess.communicator.onFlashToggled()
                                activity.cameraHelper?.setFlashMode(0)
                                activity.updateFlashIcon(0)
                            }
                            2 -> {
                                MediaKitCommunicatorAccess.communicator.onFlashToggled()
                                activity.cameraHelper?.setFlashMode(1)
                                activity.updateFlashIcon(1)
                            }
                        }
                    }
                }
            }
            20 -> {
                val iconView = target as AttachmentIconView
                val iconType = iconView.data?.iconType
                if (iconType != null) {
                    // A missing icon type or a null interaction drops the click.
                    iconView.interaction?.onAttachmentIconClicked(iconType)
                }
            }
            21 -> (target as ChatSDKNoContentView).interaction?.onActionClicked()
            22 -> {
                val bubbleView = target as ChatImageBubbleView
                // The image counts as clicked only once it is on the device (downloaded or
                // uploaded). With no data the click is ignored.
                val state = bubbleView.data?.imageNetworkState
                // Any other state, including a null state when there is no data, ignores the
                // click.
                if (state == ImageNetworkState.DOWNLOADED || state == ImageNetworkState.UPLOADED) {
                    val bubbleData = bubbleView.data
                    if (bubbleData != null) {
                        bubbleView.interaction?.onImageClicked(bubbleData)
                    }
                }
            }
            // A null view model makes the refresh tap do nothing.
            23 -> (target as CrystalFragmentV2).viewModel?.onRefreshClicked()
            24 -> {
                val fragment = target as CrystalTopFragmentV2
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // Missing customer coordinates become empty strings, so
                    // onCustomerLocationClicked is still called, with "" and "" when the map live
                    // data holds no value. Longitude is read through fragment.viewModel again
                    // rather than through the local copy.
                    val latitude = viewModel.crystalMapLiveData?.value?.customerDetails?.latitude?.toString() ?: ""
                    val longitude = fragment.viewModel?.crystalMapLiveData?.value?.customerDetails?.longitude?.toString() ?: ""
                    viewModel.onCustomerLocationClicked(latitude, longitude)
                }
            }
            25 -> {
                val viewHolder = target as CrystalSnippetViewHolder
                // The holder's data is passed on as it is, with no null check before the call.
                viewHolder.interaction.onSnippetClicked(viewHolder.data)
            }
            26 -> {
                val fragment = target as LocationMapFragment
                // The tracking event is sent only when a callback and its search model both exist.
                // moveToCurrentLocation runs either way.
                val callback = fragment.callbackRef?.get() as LocationMapFragment.Callback?
                callback?.getSearchModel()?.trackEvent("LocationMapScreenCurrentLocationTapped")
                fragment.moveToCurrentLocation()
            }
            27 -> {
                // The target is cast as nullable, so a null target does nothing. A non-null target
                // must be a ProfileReviewViewModel.ReviewClickListener, and its val$a listener
                // opens the photo viewer at index 0 with the photos of its this$0.
                val listener = target as ReviewActionListener?
                if (listener != null) {
                    val reviewListener = listener as ProfileReviewViewModel.ReviewClickListener
                    val photoListener = reviewListener.`val$a`
                    if (photoListener != null) {
                        photoListener.openPhotoViewer(0, reviewListener.`this$0`.photos)
                    }
                }
            }
            28 -> {
                val viewHolder = target as FeedSnippetType13ViewHolder
                val snippetData = viewHolder.data
                if (snippetData != null) {
                    // The snippet data and its own feedPostTrackingDataList are forwarded
                    // together. A null interaction or null data drops the click.
                    viewHolder.interaction?.onFeedSnippetType13LayoutClicked(snippetData, snippetData.feedPostTrackingDataList)
                }
            }
            else -> {
                val spotlightView = target as SpotlightView
                // isNextClicked is set before the next-click listener receives currentStep. The
                // touch is then handled as one coming from the button.
                spotlightView.isNextClicked = true
                spotlightView.onNextClickListener.invoke(spotlightView.currentStep)
                spotlightView.handleNextTouch(false, NextTouch.BUTTON)
            }
        }
    }
}
