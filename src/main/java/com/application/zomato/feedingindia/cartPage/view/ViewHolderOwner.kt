/*
 * A single View.OnClickListener serves click handling for many unrelated screens, sheets, dialogs
 * and list rows. Each instance pairs a target object with an integer kind, both fixed at
 * construction. When a view is clicked, onClick switches on kind, casts target to the type that
 * kind expects and calls that component's own members, listeners or view models. Nothing else is
 * kept between clicks, so one instance can be attached to any number of views.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import com.application.zomato.language.LanguageItemViewHolder
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.user.FoodiesFollowActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippetView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.daldelia.quickdelivery.common.ToolbarCallback
import com.library.zomato.jumbo2.tables.JumboEvent
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder5
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewItemViewHolder
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatCoreTracker
import com.zomato.chatsdk.chatuikit.molecules.ChatMoleculeView
import com.zomato.chatsdk.chatuikit.snippets.ChatActionSnippet
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem

/**
 * The kind decides which type target must be. Pairing a kind with a target of a different type
 * only fails at click time, with a ClassCastException thrown from the cast in that branch.
 */
class ViewHolderOwner(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * Every branch returns right after its own work, so a click never reaches a second branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                var holder = target as CartCheckBoxViewHolder
                val data = holder.data
                if (data != null) {
                    val selectable = data as SelectableItem
                    // A row that is already selected is left alone. The click only turns selection
                    // on and never toggles it off, so the listener hears about the change just
                    // once.
                    if (selectable.isSelected == false) {
                        selectable.isSelected = true
                        val checkBox = holder.checkBox
                        checkBox.isChecked = true
                        // The listener gets the check box's new state, which is true here,
                        // together with the row data that was just changed.
                        holder.checkBoxListener?.onCheckBoxChanged(checkBox.isChecked, data)
                    }
                }
                return
            }
            1 -> {
                var holder = target as LanguageItemViewHolder
                holder.listener?.onLanguageSelected(holder.language)
                return
            }
            2 -> {
                var holder = target as ResMenuCartActivity
                // When initModel or its resId is missing, the event is still sent, with the value
                // "0".
                val resId = holder.initModel?.resId ?: 0
                val event = JumboEvent.Builder()
                event.eventName = "O2MenuHeaderTapped"
                event.eventValue = resId.toString()
                event.send()
                return
            }
            3 -> {
                var holder = target as ShowcaseActivity
                holder.onShowcaseActionClicked()
                return
            }
            4 -> {
                var holder = target as FoodiesFollowActivity
                holder.finish()
                return
            }
            5 -> {
                var holder = target as UserProfileHeaderView
                val viewModel = holder.viewModel
                // The header click only reaches the listener on the current user's own profile,
                // and only while the view model is not processing.
                if (viewModel != null && viewModel.isCurrentUser() && !viewModel.isProcessing) {
                    viewModel.listener?.onHeaderClicked()
                }
                return
            }
            6 -> {
                var fragment = target as ZFEOnboardingFragment
                // The bottom sheet appears only once the view model's live data holds a value. A
                // null view model or an empty value makes the click do nothing.
                fragment.viewModel?.getMealPlanInfoBottomData()?.value?.let {
                    fragment.showMealPlanInfo(it)
                }
                return
            }
            7 -> {
                var holder = target as CartTipSnippetView
                // Clicking anywhere on the snippet behaves as if its action button had been
                // clicked.
                holder.actionButton.callOnClick()
                return
            }
            8 -> {
                var holder = target as ToolbarCallback
                holder.onNavigationClicked()
                return
            }
            9 -> {
                var holder = target as DineBottomSheet
                // The listener is told before the sheet is dismissed, and it receives the sheet's
                // current data.
                holder.listener?.onButtonClicked(holder.data)
                holder.dismiss()
                return
            }
            10 -> {
                var holder = target as DineTimelineActivity
                holder.onBackPressed()
                return
            }
            11 -> {
                var holder = target as OrderPromoViewHolder
                // The tap on the promo tag is tracked first, with the three trailing arguments
                // null. Even when orderPromo is null, the tracker is still called, with null tag
                // data.
                UiKitTracker.trackTagData(holder.orderPromo?.displayCodeTagData, "tap", null, null, null)
                holder.handlePromoClick()
                return
            }
            12 -> {
                var holder = target as CartItemViewHolder5
                val data = holder.cartItemData
                if (data != null) {
                    val shouldShowCustomized = data.shouldShowCustomized
                    val interaction = holder.interaction
                    // A customised item that shows a compact image opens customisation editing.
                    // For example, shouldShowCustomized true, showImage true and useExpandedImage
                    // false goes to onClickEditCustomizations. Any other mix, such as showImage
                    // false, falls through to onImageClick.
                    if (shouldShowCustomized && holder.cartItemData!!.showImage && !holder.cartItemData!!.useExpandedImage) {
                        interaction?.onClickEditCustomizations(holder.cartItemData!!.orderItem, holder.getItemIndex(), false)
                        return
                    }
                    // This call uses adapterPosition, while the customisation branch above uses
                    // getItemIndex().
                    interaction?.onImageClick(holder.cartItemData!!.orderItem, holder.adapterPosition)
                }
                return
            }
            13 -> {
                var fragment = target as EDVFragment
                val viewModel = fragment.viewModel
                // Dismissal needs a view model that does not forbid it and a fragment that is
                // still added. dismissAllowingStateLoss lets the dismissal happen even after the
                // host's state has been saved, where a plain dismiss would throw.
                if ((viewModel != null && !viewModel.shouldPreventDismiss()) && fragment.isAdded) {
                    fragment.dismissAllowingStateLoss()
                }
                return
            }
            14 -> {
                val data = target as PromoVHData
                // The voucher code is read but not used.
                data.voucher.voucherCode
                return
            }
            15 -> {
                var fragment = target as UserPreferenceBottomSheetFragment
                // The view model records that the dismissal came from the cross before the sheet
                // closes.
                fragment.viewModel?.handleDismiss("cross")
                fragment.dismiss()
                return
            }
            17 -> {
                var dialog = target as ZCustomAlertDialog
                // The action listener gets null where other callers may pass an argument.
                dialog.viewModel?.clickListener?.onActionClicked(null)
                return
            }
            18 -> {
                var sheet = target as GenericFormBottomSheet
                val clickAction = sheet.viewModel?.getBottomSheetData?.bottomButton?.clickAction
                if (clickAction != null) {
                    // The button click is tracked and both flags are set before either path below
                    // runs, so they hold whether validation or the action comes next.
                    AtomicLibInit.provider?.getClickTracker()?.trackButtonClick(sheet.viewModel?.getBottomSheetData?.bottomButton)
                    sheet.shouldTrackDismiss = false
                    sheet.isBottomButtonClicked = true
                    // A form whose fields are not all valid goes through validateAndHandle instead
                    // of running the action directly. A sheet with no form fields always runs the
                    // action.
                    if (sheet.hasFormFields() && !sheet.areAllFieldsValid()) {
                        sheet.validateAndHandle(clickAction)
                        return
                    }
                    sheet.handleAction(clickAction)
                    return
                }
                // With no bottom-button click action, the sheet just closes, without tracking or
                // changing any flag.
                sheet.closeSheet()
                return
            }
            19 -> {
                (target as () -> Unit).invoke()
                return
            }
            20 -> {
                var fragment = target as ZStoriesParentFragment
                fragment.onCloseClicked()
                return
            }
            21 -> {
                var fragment = target as ZStoryFragmentType5
                fragment.onCtaClicked()
                return
            }
            22 -> {
                var holder = target as CameraPreviewItemViewHolder
                val itemData = holder.itemData
                if (itemData != null) {
                    // The listener is only called when the row has bound item data.
                    holder.listener.onPreviewClicked(itemData)
                }
                return
            }
            23 -> {
                var activity = target as ChatSdkShareLocationActivity
                // The location sent is the map camera's target, the point at the centre of the
                // visible map, not the device's position.
                val targetPosition = activity.googleMap?.cameraPosition?.target
                val viewModel = activity.viewModel
                if (targetPosition != null && viewModel != null) {
                    viewModel.sendLocation(targetPosition.latitude, targetPosition.longitude)
                } else {
                    // The event logs which link in the chain was missing. For example, a map with
                    // no camera position logs isMapNull "false", isCameraPositionNull "true" and
                    // LOCATION_TARGET_NULL "true". If all three are present but the view model is
                    // null, every flag is "false".
                    ChatCoreTracker.logEvent(
                        "API_DATA_NOT_AVAILABLE",
                        mapOf(
                            Pair("functionName", "sendLocationButtonOnClick"),
                            Pair("isMapNull", (activity.googleMap == null).toString()),
                            Pair("isCameraPositionNull", (activity.googleMap?.cameraPosition == null).toString()),
                            Pair("LOCATION_TARGET_NULL", (activity.googleMap?.cameraPosition?.target == null).toString())
                        )
                    )
                }
                return
            }
            24 -> {
                var holder = target as ChatMoleculeView
                holder.handleClick()
                return
            }
            25 -> {
                var fragment = target as ChatActionSnippet
                fragment.interaction?.onSnippetClicked()
                return
            }
            26 -> {
                var fragment = target as ZPayDiningStatusFragment
                val actionItemData = fragment.viewModel?.getHeaderData()?.value?.actionItemData
                val viewModel = fragment.viewModel
                // A header action, when there is one, takes priority over closing the page.
                if (actionItemData != null && viewModel != null) {
                    viewModel.handleActionItem(actionItemData, null)
                } else {
                    val status = fragment.viewModel?.getStatusPageData()?.status
                    // The page closes for any status other than "pending", including when the
                    // status or the view model is null.
                    if (status != "pending") {
                        fragment.interaction?.closePage()
                    }
                }
                return
            }
            27 -> {
                var fragment = target as HCLobbyFragment
                val clickAction = fragment.viewModel?.currentResponse?.value?.headerData?.bottomButton?.clickAction
                // The bottom button's click action is passed even when it resolved to null, and
                // the view model decides how to handle that.
                fragment.viewModel?.handleActionItemData(clickAction, null)
                return
            }
            28 -> {
                var fragment = target as LocationMapFragment
                // The tap is tracked through the weakly held interaction before the map moves. If
                // that reference has been cleared, tracking is skipped but the move still happens.
                fragment.interactionRef?.get()?.getLocationInteraction()?.trackScreenEvent("LocationMapScreenCurrentLocationTapped")
                fragment.moveToCurrentLocation()
                return
            }
            else -> {
                // Any kind not matched above lands here, so its target has to be a
                // LocationSearchFragment.
                var fragment = target as LocationSearchFragment
                // The back click is forwarded only if the weak callback reference still holds an
                // object.
                fragment.callbackRef?.get()?.getSearchInteraction()?.onSearchBackClicked()
                return
            }
        }
    }
}
