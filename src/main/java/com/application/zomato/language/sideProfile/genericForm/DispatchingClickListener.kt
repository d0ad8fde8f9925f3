/*
 * Routes one shared View.OnClickListener to many screen-specific click behaviours. The constructor
 * pairs a target object with an integer action code, and onClick casts the target to the type that
 * code expects, then runs that screen's logic on it. Codes 0 through 28 each name one target type,
 * and any other code treats the target as a ZMenuGallery. The listener holds only its two
 * constructor values, and every branch reads and changes state on its target: flags, view models
 * and interaction callbacks. Each code must be paired with an instance of the matching type,
 * because the `as` cast throws ClassCastException at click time otherwise.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.os.Build
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.photocake.cropper.ui.CropImageFragment
import com.application.zomato.photocake.cropper.ui.CropImageUiAction
import com.application.zomato.photocake.cropper.ui.CropImageUiState
import com.application.zomato.photocake.cropper.utils.CropperAnalytics
import com.application.zomato.tabbed.home.NotificationPermissionsFragment
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.contactPermissions.view.BottomButtonActionCallback
import com.application.zomato.user.contactPermissions.view.ContactPermissionsTabFragment
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitHolder
import com.daldelia.blinkitanalytics.events.core.CoreAnalyticsEvent
import com.daldelia.quickdelivery.databinding.FragmentOrderCancelBinding
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet.UploadFileBottomSheetFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationGroupImageV2VH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemV3VH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSnippetViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.NutritionalInfoVH
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.utils.BottomButtonBinder
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatRetryViewHolder
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.crystal.view.CrystalMapView
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.tracking.DiningFilterTracker
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.notifications.permission.NotificationPermissionUtils
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.dialog.Dialog2
import kotlinx.coroutines.flow.update

/**
 * Shared click listener; [actionCode] selects which screen's handler runs on [target].
 */
class DispatchingClickListener(val target: Any, val actionCode: Int) : View.OnClickListener {

    /**
     * Only code 25 uses the clicked view, forwarding it to the map's recenter listener; the other
     * branches ignore it.
     */
    override fun onClick(view: View) {
        when (actionCode) {
            0 -> {
                // Code 0 asks for confirmation before removing a picture. The dialog is shown and
                // the image options are hidden right away, without waiting for the user's answer.
                // What happens on confirm or cancel is left to the RemovePictureClickListener
                // built with the activity.
                val activity = target as GenericFormActivity
                val builder = Dialog2.Builder(activity)
                builder.setTitle(R.string.remove_picture)
                builder.setMessage(R.string.logout_confirm)
                builder.setPositiveButtonText(R.string.remove)
                builder.setNegativeButtonText(R.string.cancel)
                builder.dialogClickListener = RemovePictureClickListener(activity)
                builder.show()
                activity.setImageOptionsVisible(false)
            }
            1 -> {
                // Code 1 hides the toolbar and then hands off to the host activity's back
                // handling; if the fragment is detached, activity is null and only the toolbar
                // change takes effect.
                val fragment = target as MediaShowCaseFragment
                fragment.setToolbarVisible(false)
                fragment.activity?.onBackPressed()
            }
            2 -> {
                val fragment = target as OTPVerificationFragment
                // Code 2 forwards a resend request, tagged with the OTP page type and button
                // format for login metrics.
                fragment.getOtpViewModel().onResendOtpClicked(
                    OTPLoginMetrics.PageType.PAGE_TYPE_OTP_PAGE,
                    OTPLoginMetrics.ButtonFormat.BUTTON_FORMAT_BUTTON
                )
            }
            3 -> {
                val fragment = target as CropImageFragment
                // Code 3 branches on the fragment's current UI mode. A null state does nothing,
                // the three preview modes make the tap act as save or close, and every other mode
                // makes it act as preview or retry.
                when (fragment.currentUiState?.mode) {
                    null -> Unit
                    CropImageUiState.Mode.PREVIEW,
                    CropImageUiState.Mode.EXISTING_PREVIEW,
                    CropImageUiState.Mode.USER_SELECTED_IMAGE_PREVIEW -> {
                        val viewModel = fragment.viewModel
                        if (viewModel != null) {
                            // The mode is read again from the view model's state flow, so the
                            // posted action follows the view model's latest value. PREVIEW posts
                            // SaveImage with the final template details, while EXISTING_PREVIEW
                            // and USER_SELECTED_IMAGE_PREVIEW both post Close.
                            val state = viewModel.stateFlow.value
                            val currentMode = state.mode
                            val uiAction = viewModel.uiAction
                            if (currentMode == CropImageUiState.Mode.PREVIEW) {
                                uiAction.postValue(CropImageUiAction.SaveImage(state.finalTemplateDetails))
                            } else if (currentMode == CropImageUiState.Mode.EXISTING_PREVIEW) {
                                uiAction.postValue(CropImageUiAction.Close)
                            } else if (currentMode == CropImageUiState.Mode.USER_SELECTED_IMAGE_PREVIEW) {
                                uiAction.postValue(CropImageUiAction.Close)
                            }
                        }
                        // The save-tap analytics and the listener callback run for all three
                        // preview modes, even when the view model is null and no action was
                        // posted.
                        val selectedVariantId = fragment.initModel.selectedVariantId
                        CropperAnalytics.trackEvent(AppDebugEventsTracking.EventName.CROP_IMAGE_SAVE_IMAGE_TAP)
                        CropperAnalytics.listener?.onSaveImageTapped(selectedVariantId)
                    }
                    else -> {
                        // When the current state carries an error, the tap counts as a retry;
                        // otherwise it counts as a first preview request.
                        if (fragment.currentUiState?.hasError == true) {
                            val viewModel = fragment.viewModel
                            if (viewModel != null) {
                                // Clear the error before generating the preview again
                                viewModel.stateFlow.update { it.copy(hasError = false) }
                                viewModel.generatePreview()
                            }
                            // Retry tracking is sent even when there is no view model to
                            // regenerate the preview.
                            CropperAnalytics.trackEvent(AppDebugEventsTracking.EventName.CROP_IMAGE_RETRY_TAP)
                        } else {
                            // With no error, a preview is requested if a view model exists, and
                            // the preview tap is reported to the tracker and to the optional
                            // listener with the selected variant id.
                            fragment.viewModel?.generatePreview()
                            val selectedVariantId = fragment.initModel.selectedVariantId
                            CropperAnalytics.trackEvent(AppDebugEventsTracking.EventName.CROP_IMAGE_PREVIEW_TAP)
                            CropperAnalytics.listener?.onPreviewTapped(selectedVariantId)
                        }
                    }
                }
            }
            4 -> {
                // Code 4 records that the allow button was pressed and makes the screen
                // non-dismissible before any permission handling, then logs the CTA click as
                // coming from the full-screen permission page.
                val fragment = target as NotificationPermissionsFragment
                fragment.setAllowButtonClicked(true)
                fragment.setDismissible(false)
                fragment.notificationTracker?.trackPermissionCtaClicked(
                    true,
                    NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN
                )
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // skip the permission request and go straight to notification settings.
                if (Build.VERSION.SDK_INT >= 33) {
                    try {
                        // shouldShowRequestPermissionRationale returns true when the user has
                        // already denied the request. In that case the user is sent to settings
                        // and the screen closes. Otherwise a permission event is sent through
                        // Jumbo and the system prompt is launched through permissionLauncher.
                        if (fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            val context = fragment.context
                            if (context != null) {
                                fragment.startActivity(NotificationPermissionUtils.getNotificationSettingsIntent(context))
                            }
                            // closeScreen runs even when the context is null and no settings
                            // screen was opened.
                            fragment.closeScreen()
                        } else {
                            val tracker = fragment.notificationTracker
                            if (tracker != null) {
                                val builder = TableEventTracker.builder()
                                builder.eventName = tracker.permissionEventName
                                Jumbo.sendEvent(builder.build())
                            }
                            fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        }
                    } catch (e: Throwable) {
                        // Any throwable from either API-33 path is logged through AtomicLibInit
                        // rather than propagated out of onClick.
                        AtomicLibInit.logException(e)
                    }
                } else {
                    // Below API 33 the settings intent is started from the context. closeScreen
                    // sits outside the try, so the screen closes even if starting settings throws.
                    try {
                        if (fragment.context != null) {
                            val context = fragment.context!!
                            val intent = NotificationPermissionUtils.getNotificationSettingsIntent(context)
                            fragment.context!!.startActivity(intent)
                        }
                    } catch (e: Throwable) {
                        AtomicLibInit.logException(e)
                    }
                    fragment.closeScreen()
                }
            }
            5 -> {
                val fragment = target as TrainOrderingFragment
                // Code 5 only delegates to the host activity's back handling and does nothing when
                // the fragment is detached.
                fragment.activity?.onBackPressed()
            }
            6 -> {
                val fragment = target as ContactPermissionsTabFragment
                val interaction = fragment.interaction
                // Code 6: any link in the bottom-button chain may be null, in which case a null
                // click action is passed on. BottomButtonActionCallback wraps the fragment so the
                // interaction can call back into it.
                val clickAction = fragment.tabResponse?.bottomButton?.clickAction
                interaction.onBottomButtonClicked(clickAction, BottomButtonActionCallback(fragment))
            }
            7 -> {
                val fragment = target as OrderCancelBottomSheetFragment
                // Code 7 sets the cancel flag first, then stops the progress view's animation and
                // resets it to 0. After that it notifies the cancel listener, sends analytics and
                // dismisses the sheet.
                fragment.isCancelClicked = true
                (fragment.getBinding() as FragmentOrderCancelBinding).cancelProgressView.clearAnimation()
                (fragment.getBinding() as FragmentOrderCancelBinding).cancelProgressView.setProgress(0)
                fragment.cancelListener?.onCancelClicked()
                // The event name is stored inside the property map and read back from it, so the
                // tracked event carries the same map it is named from. A tracking exception is
                // logged and does not block the dismiss that follows.
                val map = hashMapOf<String, Any>("event_name" to "Cancel Before Checkout Clicked")
                try {
                    val eventName = map["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.track(CoreAnalyticsEvent(eventName as String, map))
                    }
                } catch (e: Exception) {
                    AnalyticsInitHolder.logger?.logAndPrintException(e)
                }
                fragment.dismiss()
            }
            8 -> {
                val fragment = target as UploadFileBottomSheetFragment
                // Code 8 only dismisses the upload sheet.
                fragment.dismiss()
            }
            9 -> {
                val fragment = target as DinePaymentStatusFragment
                // Code 9 delegates to the payment status view model and does nothing while it is
                // null.
                fragment.paymentStatusViewModel?.onActionButtonClicked()
            }
            10 -> {
                val popupView = target as GoldUnlockPopupView
                // Code 10 sends the dismissal callback only if no action was taken in the popup;
                // the animation is cleared in both cases.
                if (!popupView.isActionTaken) {
                    popupView.interaction?.onDismissed()
                }
                popupView.animationView.clearAnimation()
            }
            11 -> {
                val viewHolder = target as MenuSnippetViewHolder
                // Code 11 forwards the click to the snippet interaction, if one is set.
                viewHolder.interaction?.onSnippetClicked()
            }
            12 -> {
                val viewHolder = target as MenuCustomisationGroupImageV2VH
                // Code 12 forwards the item only when its data exists and the menu item reports
                // visible; null data or a hidden item makes the click do nothing.
                if (viewHolder.data?.zMenuItem?.getIsVisible() == true) {
                    viewHolder.interaction.onItemClicked(viewHolder.data!!)
                }
            }
            13 -> {
                val viewHolder = target as NutritionalInfoVH
                // Code 13 flips currentlyExpanded in place on the shared data object, tells the
                // interaction the snippet position and the new value, and then calls setExpanded
                // with that value. For example, false becomes true, so the calls are
                // onExpansionToggled(position, true) and setExpanded(true, true).
                // nutritionalInfoData must be set, because the later reads assert it is non-null.
                val nutritionalInfo = viewHolder.nutritionalInfoData
                if (nutritionalInfo != null) {
                    nutritionalInfo.currentlyExpanded = !nutritionalInfo.currentlyExpanded
                }
                val interaction = viewHolder.interaction
                if (interaction != null) {
                    val isExpanded = viewHolder.nutritionalInfoData?.currentlyExpanded!!
                    interaction.onExpansionToggled(
                        viewHolder.nutritionalInfoData?.nutritionSnippetPosition,
                        isExpanded
                    )
                }
                viewHolder.setExpanded(viewHolder.nutritionalInfoData?.currentlyExpanded!!, true)
            }
            14 -> {
                val viewHolder = target as MenuRecommendedItemV3VH
                // Code 14 gives haptic feedback and then asks the interaction to replace the item.
                viewHolder.feedbackView?.performHapticFeedback(1)
                val interaction = viewHolder.interaction
                if (interaction != null) {
                    // Missing ids fall back to empty strings and a missing count falls back to 1;
                    // an item with no parent therefore gives replaceItem(id, 1, "").
                    val id = viewHolder.itemData?.id ?: ""
                    val count = viewHolder.itemData?.parentMenuItemData?.count ?: 1
                    val parentId = viewHolder.itemData?.parentMenuItemData?.id ?: ""
                    interaction.replaceItem(id, count, parentId)
                }
            }
            15 -> {
                val activity = target as PromoActivity
                // Code 15 hides the soft keyboard before leaving through the activity's back
                // handling.
                KeyboardUtils.hideKeyboard(activity)
                activity.onBackPressed()
            }
            16 -> {
                val adapter = target as OrderSummaryAdapter
                // Code 16 requires the adapter's listener to be an
                // OrderSummaryActivity.AdapterCallback, which is the only route to the activity
                // and its presenter here.
                val activity = (adapter.listener as OrderSummaryActivity.AdapterCallback).activity
                val presenter = activity.presenter
                val summaryView = presenter.viewReference.get()
                if (summaryView != null) {
                    val tab = presenter.tab
                    // The menu opens only while the presenter's weak view reference still holds a
                    // view and the tab has a restaurant with a positive id.
                    if (tab != null && tab.restaurant != null && presenter.tab.restaurant.id > 0) {
                        // The bundle carries the restaurant id, the preferred mode "delivery" and
                        // request code 1901. A takeaway delivery mode, matched case-insensitively,
                        // adds is_pickup=true, so "TakeAway" sets it and "delivery" does not.
                        val bundle = Bundle()
                        bundle.putInt("res_id", presenter.tab.restaurant.id)
                        bundle.putString("preferred_mode", "delivery")
                        bundle.putInt("REQUEST_CODE", 1901)
                        if ("takeaway".equals(presenter.tab.deliveryMode, ignoreCase = true)) {
                            bundle.putBoolean("is_pickup", true)
                        }
                        val resId = presenter.tab.restaurant.id
                        summaryView.openRestaurantMenu(presenter.tab.queryParams, resId, bundle)
                    }
                }
                // The restaurant-name click is tracked whether or not the menu was opened.
                OrderSummaryActivity.trackClick(activity.tabId, activity.resId, "restaurant_name")
            }
            17 -> {
                val fragment = target as SmartMenuFragment
                // Code 17 works as a toggle: an open menu button is closed, and otherwise the
                // FAB's menu click listener is called with null.
                if (fragment.menuCommunicator?.getMenuButton()?.isMenuOpen == true) {
                    fragment.menuCommunicator?.getMenuButton()?.closeMenu()
                } else {
                    fragment.getMenuFab().menuClickListener?.onMenuClicked(null)
                }
            }
            18 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                // Code 18 hands the close tap to the video player activity.
                activity.onCloseClicked()
            }
            19 -> {
                val viewHolder = target as CartLocationVH
                // Code 19 forwards the info container's click action, which may be null, to the
                // interaction.
                viewHolder.interaction?.onInfoContainerClicked(viewHolder.data?.infoContainer?.clickAction)
            }
            20 -> {
                val activity = target as ReferralScratchCardDetailActivity
                // Code 20 only triggers the activity's back handling.
                activity.onBackPressed()
            }
            21 -> {
                val storyFragment = target as ZStoryFragmentType2
                // Code 21 acts only when the story fragment is added and its activity exists and
                // is neither finishing nor destroyed. The non-short-circuit `and` evaluates both
                // checks but gives the same result as &&.
                val fragment = if (storyFragment.isAdded) storyFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        val iconData = storyFragment.closeIconData
                        if (iconData != null) {
                            storyFragment.handleClickAction(
                                iconData.clickAction,
                                FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                                null
                            )
                            // After the close icon's action is handled, the activity is also
                            // finished when the action type is exactly "dismiss".
                            if (iconData.clickAction?.actionType == "dismiss") {
                                activity.finish()
                            }
                        }
                    }
                }
            }
            22 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                // Code 22 reads the recording duration first. Submission happens only when an
                // audio file path exists and an interaction is set, while tracking and dismissal
                // happen in every case.
                val duration = fragment.viewModel?.recordingDuration?.value
                val mediaMetaData = MediaMetaData(duration = duration)
                val filePath = fragment.viewModel?.audioFilePath?.value
                if (filePath != null) {
                    val listener = fragment.interaction
                    if (listener != null) {
                        val submitData = AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData(
                            fragment.initData?.parentMessageId,
                            filePath,
                            mediaMetaData
                        )
                        // -1 marks a missing pill id. Absent arguments give null and a missing key
                        // gives -1, and both reach the listener as null, while a stored 7 is
                        // passed as 7.
                        val quickReplyPillId = fragment.arguments?.getInt("QUICK_REPLY_PILL_ID", -1)
                        listener.onAudioSubmitted(
                            submitData,
                            fragment.conversationId,
                            fragment.replyData,
                            if (quickReplyPillId != null && quickReplyPillId == -1) null else quickReplyPillId
                        )
                    }
                }
                ChatTracker.trackEvent(
                    "audio_recording_submit_clicked",
                    hashMapOf("recording_time_seconds" to fragment.viewModel?.recorder?.recordingTimeSeconds.toString())
                )
                fragment.dismiss()
            }
            23 -> {
                val viewHolder = target as ChatRetryViewHolder
                viewHolder.interaction?.onRetryClicked()
            }
            24 -> {
                val snippet = target as MessageInputSnippet
                val isInputActive = snippet.isInputActive
                // Code 24: when input is inactive, only the disabled-input callback fires. Sending
                // is skipped only when the input is empty, empty messages are restricted and audio
                // input is off, all at once.
                if (!isInputActive) {
                    snippet.interaction?.onDisabledInputClicked()
                } else if (!(snippet.isInputEmpty() && snippet.restrictEmptyMessage && !snippet.isAudioInputEnabled)) {
                    val interaction = snippet.interaction
                    if (interaction != null) {
                        val text = snippet.editText?.text?.toString()?.trim() ?: ""
                        interaction.onSendClicked(
                            text,
                            snippet.replyData,
                            if (snippet.isAudioInputEnabled && snippet.isInputEmpty()) MessageInputSnippet.RightIconTypes.AUDIO_ICON
                            else MessageInputSnippet.RightIconTypes.SEND_ICON
                        )
                    }
                    // After any allowed send, the send button is disabled and the input cleared,
                    // even when no interaction received the message.
                    snippet.setSendButtonEnabled(false)
                    snippet.clearInput()
                }
            }
            25 -> {
                val mapView = target as CrystalMapView
                // Code 25 recenters the map, forwards the clicked view to any external recenter
                // listener, and then hides the recenter button.
                mapView.mapFragment?.recenterMap()
                mapView.recenterClickListener?.onClick(view)
                mapView.recenterButton.visibility = View.GONE
            }
            26 -> {
                val fragment = target as DiningMapsFragment
                // Code 26 hands the fragment to BottomButtonBinder's back-press handling.
                BottomButtonBinder.handleBackPress(fragment)
            }
            27 -> {
                val fragment = target as DiningFilterFragment
                // Code 27 tracks Apply before notifying the filter interaction, so the action is
                // tracked even when no interaction is set.
                fragment.trackFilterAction(DiningFilterTracker.FilterAction.Apply)
                fragment.filterInteraction?.onApplyClicked()
            }
            28 -> {
                val activity = target as NewUserLocationActivity
                // Code 28 finishes the location activity.
                activity.finish()
            }
            else -> {
                // Any code outside 0 to 28 lands here and requires the target to be a
                // ZMenuGallery.
                val gallery = target as ZMenuGallery
                gallery.closeGallery()
            }
        }
    }
}
