/*
 * Sends clicks from many unrelated screens and views through one View.OnClickListener. The
 * constructor's kind picks a branch, and that branch casts target to the type it expects. Kind and
 * target must be paired correctly when the listener is built, or the cast fails at click time.
 * Each branch reads state from its target and hands off the work: it toggles a checkable view,
 * starts an activity, closes a screen, records a Jumbo event or calls a listener interface. Kinds
 * 0 to 28 have their own branches, and every other value falls to the ImageTextSnippetType40Item
 * branch.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.application.zomato.tabbed.home.HomeLocationFragment
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.HeaderActionClickHandler
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.ProductBuyMoreItemView
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZTab
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.order.OrderChangedDialogFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.views.ZCheckableStripWithTags
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.viewmodel.CameraActivityViewModal
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.commons.helpers.ListUtils
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.search.ui.LocationSearchListener
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12ViewHolder
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.internal.listeners.ViewClickDelegate
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.lib.atom.ZTvSwitch
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetType27Item
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetType40Item
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.order.ordersummary.OrderSummaryListener
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.library.locations.address.ui.UserAddressesAdapter

/**
 * Shared click listener; [kind] selects which handler runs on [target].
 */
class SwitchClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    /**
     * Only kinds 5 and 23 use the clicked view; every other branch acts on target alone.
     */
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val citizenShipCheckboxView = target as CitizenShipCheckboxView
                if (citizenShipCheckboxView.currentData != null) {
                    // performClick toggles the box and fires its SwitchCheckListener, which
                    // updates the model and notifies. With no data bound, the row tap does
                    // nothing.
                    citizenShipCheckboxView.checkBox.performClick()
                }
            }
            1 -> {
                val genericFormActivityV2 = target as GenericFormActivityV2
                val intent = Intent(genericFormActivityV2, SelectMediaActivity::class.java)
                intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                // The picked media comes back to the activity's result callback under request code
                // 850, with the source extra set to EDIT_PROFILE.
                genericFormActivityV2.startActivityForResult(intent, 850)
                // The photo options panel is closed once the picker has been started.
                genericFormActivityV2.togglePhotoOptions(false)
            }
            2 -> {
                val genericSignupBottomSheet = target as GenericSignupBottomSheet
                val keyboardUtils = genericSignupBottomSheet.keyboardUtils
                if (keyboardUtils != null) {
                    val rootView = keyboardUtils.rootView
                    if (rootView != null) {
                        // The layout listener is removed while the root view is still known.
                        // Clearing both fields afterwards leaves the helper holding no view from
                        // the closing sheet.
                        rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardUtils.globalLayoutListener)
                    }
                    keyboardUtils.rootView = null
                    keyboardUtils.globalLayoutListener = null
                }
                // The keyboard is hidden before the dismiss. dismissAllowingStateLoss avoids the
                // exception a plain dismiss throws after the state has been saved.
                KeyboardUtils.hideKeyboard(genericSignupBottomSheet.getActivity())
                genericSignupBottomSheet.dismissAllowingStateLoss()
            }
            3 -> {
                val homeLocationFragment = target as HomeLocationFragment
                // The event name comes from the fragment and is tagged with the current location
                // session id, and it is recorded before the search opens.
                val goldPlanTrackingEvent = TableEventTracker.GoldPlanTrackingEvent()
                goldPlanTrackingEvent.eventName = homeLocationFragment.trackingEventName
                goldPlanTrackingEvent.sessionId = LocationSessionHandler.getSessionId()
                Jumbo.recordEvent(goldPlanTrackingEvent.build())
                HomeLocationFragment.openLocationSearch(homeLocationFragment)
            }
            4 -> {
                val zFloatingVideoView = target as ZFloatingVideoView
                val videoAllControlsType1VM = zFloatingVideoView.videoViewModel
                if (videoAllControlsType1VM != null) {
                    val videoTimerProcessor = videoAllControlsType1VM.playable
                    // A missing playable counts as not playing, so the tap starts playback; a
                    // playing video is paused. Without a view model the tap is ignored.
                    if (videoTimerProcessor == null || !videoTimerProcessor.isPlaying()) {
                        VideoControlsListener.Companion.setPlaying(videoAllControlsType1VM, true)
                    } else {
                        VideoControlsListener.Companion.setPlaying(videoAllControlsType1VM, false)
                    }
                }
            }
            5 -> {
                val userProfileHeaderView = target as UserProfileHeaderView
                val userProfileHeaderViewModel = userProfileHeaderView.viewModel
                if (userProfileHeaderViewModel != null) {
                    // The click is handled only when a view model exists and its header data has a
                    // click action; the clicked view goes to the delegate.
                    val y = userProfileHeaderViewModel.headerData?.clickAction
                    if (y != null) {
                        ViewClickDelegate(
                            HeaderActionClickHandler(
                                y
                            )
                        ).handleClick(view)
                    }
                }
            }
            6 -> {
                UpdateContact2FAFragment.onContinueClicked(target as UpdateContact2FAFragment)
            }
            7 -> {
                val productBuyMoreItemView = target as ProductBuyMoreItemView
                // This only ever checks. Tapping an item that is already checked leaves it
                // checked.
                if (!productBuyMoreItemView.checkedState) {
                    productBuyMoreItemView.toggle()
                }
            }
            8 -> {
                val pdpGalleryFragment = target as PdpGalleryFragment
                val fragmentActivity: ComponentActivity? = pdpGalleryFragment.getActivity()
                // A fragment with no activity, which is detached, ignores the tap.
                if (fragmentActivity != null) {
                    fragmentActivity.onBackPressed()
                }
            }
            9 -> {
                // Nothing happens unless the snippet has a listener.
                val orderSummaryListener = (target as BillInfoSnippet).listener
                if (orderSummaryListener != null) {
                    // Reach the presenter of the order summary screen hosting this bill info snippet
                    val presenter = ((orderSummaryListener as OrderSummaryListener).owner.listener as OrderSummaryActivity.InvoiceActionListener).activity.presenter
                    // The view is held weakly and may already be gone. The tracking below still
                    // runs, but the popup step is skipped.
                    val orderSummaryView = presenter.viewReference.get()
                    // Tracking runs only for a restaurant with a positive id.
                    if (presenter.tab.getRestaurant() != null && presenter.tab.getRestaurant().id > 0) {
                        for (item: OrderItem in presenter.tab.order.allOrderItem) {
                            // One event is recorded for each order item typed grand_total,
                            // carrying the restaurant id and that item's display cost.
                            if (item.type.equals("grand_total")) {
                                val id = presenter.tab.restaurant.id
                                val displayCost = item.display_cost
                                val goldPlanTrackingEvent = TableEventTracker.GoldPlanTrackingEvent()
                                goldPlanTrackingEvent.eventName = "JumboEnameO2TaxesAndChargesPopUpShown"
                                goldPlanTrackingEvent.firstValue = id.toString()
                                goldPlanTrackingEvent.secondValue = displayCost
                                Jumbo.recordEvent(goldPlanTrackingEvent.build())
                            }
                        }
                    }
                    if (orderSummaryView != null) {
                        val tab: ZTab? = presenter.tab
                        // Popups are shown only when the tab and its order exist and the popup
                        // list is not empty.
                        if (tab != null && tab.getOrder() != null && !ListUtils.isEmpty(presenter.tab.getOrder().popUpItems)) {
                            orderSummaryView.showPopUpItems(presenter.tab.getOrder().popUpItems)
                        }
                    }
                }
            }
            10 -> {
                (target as MenuStoriesFragment).closeStories()
            }
            11 -> {
                val orderChangedDialogFragment = target as OrderChangedDialogFragment
                // Marked before leaving, so the fragment's state shows that the menu was opened
                // from it.
                orderChangedDialogFragment.menuOpened = true
                val bundle = Bundle()
                bundle.putInt("res_id", orderChangedDialogFragment.resId)
                bundle.putString("preferred_mode", orderChangedDialogFragment.preferredMode)
                bundle.putString(
                    "Flow",
                    "OrderChanged"
                )
                // The menu is opened with the restaurant id, the preferred mode and an
                // OrderChanged flow marker. The host activity is then finished, so going back does
                // not return to it.
                OrderSDK.openMenu(orderChangedDialogFragment.hostActivity, bundle, "Order_Changed_Dialog")
                orderChangedDialogFragment.hostActivity.finish()
            }
            12 -> {
                val zCheckableStripWithTags = target as ZCheckableStripWithTags
                val checkableView: View? = zCheckableStripWithTags.checkableView
                if (checkableView != null) {
                    // The click is passed to the inner checkable view so that its own listener
                    // handles the toggle. If there is no such view, nothing happens.
                    checkableView.performClick()
                }
            }
            13 -> {
                val detailedScratchCardActivityV2 = target as DetailedScratchCardActivityV2
                detailedScratchCardActivityV2.onCloseClicked()
            }
            14 -> {
                // Target may be any function taking no arguments; whatever it returns is thrown
                // away.
                val clickAction = target as Function0<*>
                clickAction.invoke()
            }
            15 -> {
                val cameraActivity = target as CameraActivity
                val cameraActivityViewModal: CameraActivityViewModal? = cameraActivity.cameraViewModel
                if (cameraActivityViewModal != null) {
                    // Switches the camera to video mode; a missing view model makes the tap a
                    // no-op.
                    cameraActivityViewModal.switchCameraMode(CameraMode.VIDEO)
                }
            }
            16 -> {
                val chatSdkShareLocationActivity = target as ChatSdkShareLocationActivity
                // Back is handled first, then the keyboard is hidden and LOCATION_ON_BACK_PRESSED
                // is tracked with no extra values.
                chatSdkShareLocationActivity.onBackPressed()
                ChatKeyboardUtils.hideKeyboard(
                    chatSdkShareLocationActivity,
                    chatSdkShareLocationActivity
                )
                ChatTracker.trackEvent(
                    "LOCATION_ON_BACK_PRESSED",
                    null,
                    null,
                    null
                )
            }
            17 -> {
                val chatSdkDialogFragment = target as ChatSDKDialogFragment
                val dialogClickListener = chatSdkDialogFragment.dialogClickListener
                if (dialogClickListener != null) {
                    // The dialog passes itself to its click listener, if one is set.
                    dialogClickListener.onDialogClicked(chatSdkDialogFragment)
                }
            }
            18 -> {
                val agentDetailsView = target as AgentDetailsView
                val agentDetailsViewRendererListener = agentDetailsView.interaction
                if (agentDetailsViewRendererListener != null) {
                    // Calls the agent-details callback only when an interaction listener is
                    // attached.
                    agentDetailsViewRendererListener.onAgentDetailsClicked()
                }
            }
            19 -> {
                val chatImageBubbleView = target as ChatImageBubbleView
                val ziaImageChatBubbleDataInterface =
                    chatImageBubbleView.data
                // Needs both bound data and a listener. The image container view and the message
                // id are sent so the receiver knows which image was tapped.
                if (ziaImageChatBubbleDataInterface != null) {
                    val ziaImageChatBubbleRendererListener = chatImageBubbleView.interaction
                    if (ziaImageChatBubbleRendererListener != null) {
                        ziaImageChatBubbleRendererListener.onImageClicked(
                            ziaImageChatBubbleDataInterface,
                            chatImageBubbleView.imageContainer,
                            ziaImageChatBubbleDataInterface.messageId
                        )
                    }
                }
            }
            20 -> {
                // The save logic lives in the activity's static handler.
                AddressFormActivity.onSaveButtonClicked(target as AddressFormActivity)
            }
            21 -> {
                // The target must really be a UserAddressesActivity, because the second cast
                // requires it even though the first only needs the listener interface.
                val addressActionListener = target as UserAddressesAdapter.AddressActionListener
                (addressActionListener as UserAddressesActivity).onAddAddressClicked()
            }
            22 -> {
                val locationSearchFragment = target as LocationSearchFragment
                val listenerReference = locationSearchFragment.listenerReference
                if (listenerReference != null) {
                    // The listener is held weakly. If the reference is missing or cleared, the
                    // close notice is skipped, but the view model step below still runs.
                    val locationSearchListener = listenerReference.get() as LocationSearchListener?
                    if (locationSearchListener != null) {
                        locationSearchListener.onSearchClosed()
                    }
                }
                // The view model is reached through a separate weak communicator. It gets its back
                // click after the listener's close notice.
                val viewModelProviderReference = locationSearchFragment.communicatorRef
                if (viewModelProviderReference != null) {
                    val viewModelProvider =
                        viewModelProviderReference.get() as LocationSearchFragment.Communicator?
                    if (viewModelProvider != null) {
                        val searchViewModel = viewModelProvider.getSearchViewModel()
                        if (searchViewModel != null) {
                            searchViewModel.onBackClicked()
                        }
                    }
                }
            }
            23 -> {
                (target as ClickableListener).onClick(view)
            }
            24 -> {
                val viewHolder = target as FeedSnippetType12ViewHolder
                val snippetT = viewHolder.currentData
                // Needs bound data and a listener. The data's feed post tracking list goes with
                // it.
                if (snippetT != null) {
                    val feedItemInteractionListener = viewHolder.interactionListener
                    if (feedItemInteractionListener != null) {
                        feedItemInteractionListener.onFeedSnippetType12LayoutClicked(
                            snippetT,
                            snippetT.feedPostTrackingDataList
                        )
                    }
                }
            }
            25 -> {
                val reviewDisplayFragment = target as ReviewDisplayFragment
                val reviewDisplayViewModel = reviewDisplayFragment.displayViewModel
                if (reviewDisplayViewModel != null) {
                    // Reloads the review data through the view model, if one exists, passing
                    // false.
                    reviewDisplayViewModel.loadReviewData(false)
                }
            }
            26 -> {
                val zTvSwitch = target as ZTvSwitch
                // Acts only when the first option is not yet selected. Repeated taps on it
                // therefore do not notify again, and the listener always receives index 0.
                if (!zTvSwitch.firstOption.isSelected) {
                    zTvSwitch.firstOption.isSelected = true
                    zTvSwitch.secondOption.isSelected = false
                    val optionSelectedListener = zTvSwitch.optionSelectedListener
                    if (optionSelectedListener != null) {
                        optionSelectedListener.onOptionSelected(0)
                    }
                }
            }
            27 -> {
                (target as InteractiveSnippetType1).onSnippetClicked()
            }
            28 -> {
                // Sends the item's data to its type-27 click callback, if one is set.
                val type27Item = target as ImageTextSnippetType27Item
                val snippetActionListener = type27Item.interaction
                if (snippetActionListener != null) {
                    snippetActionListener.onType27ItemClicked(type27Item.itemData)
                }
            }
            else -> {
                // Reached for every kind other than 0 to 28, negative values included, so any
                // unrecognised kind must come with this target type.
                val type40Item = target as ImageTextSnippetType40Item
                val snippetActionListener2 = type40Item.interaction
                if (snippetActionListener2 != null) {
                    snippetActionListener2.onType40ItemClicked(type40Item.itemData)
                }
            }
        }
    }
}
