/*
 * Routes one kind of View click to one of several screen-specific handlers, picked by the integer
 * given at construction. One listener class can then serve many screens, each building an instance
 * with its own index, target and payload. onClick branches on that index, casts the target and
 * payload to the types that branch expects, and calls into the target's interaction, view model,
 * fragment or tracker. The index must match the types passed in, because each branch casts without
 * checking and a mismatch throws ClassCastException when the click happens.
 */
package com.application.zomato.login

import android.view.View

import androidx.core.app.ActivityCompat

import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.ridertip.RiderTipSnippetView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.reviewsFeed.init.ReviewsKit
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.CheckoutBillItemViewHolder
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.menucart.repo.CartOosRecommendationRepo
import com.library.zomato.ordering.menucart.repo.selectedItems
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationGroupTemplateWithImage1VH
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.utils.DineWelcomeEventKey
import com.zomato.android.locationkit.utils.LocationPrefs
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.zomato.library.locations.LocationSettingsActionData
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Fragment
import com.zomato.loginkit.callbacks.LinkAccountCallback
import com.zomato.loginkit.helpers.GoogleAuthHelper
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionHandlerUtils
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ZV2ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.ImageTextSnippetV2Type66
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.utils.ClickAnimationHelper
import com.zomato.zdatakit.utils.Utils

import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder

/**
 * Shared click listener; [caseIndex] selects which screen's handler runs on [target] with [payload].
 */
class MultiClickListener(val caseIndex: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * Every branch returns straight after its work, so at most one handler runs per click. The
     * view passed in is used only by the email login and feedback rate branches.
     */
    override fun onClick(view: View?) {

        // Indexes 0 to 16 have their own branches. Any other value, negative ones included, falls
        // through to the banner branch at the end.
        when(caseIndex) {
            // Login options. The button type is matched ignoring case, so "Google" and "GOOGLE"
            // both take the Google path. A type outside facebook, google and email does nothing.
            0 -> {
                val activity = target as ZomatoActivity
                val loginButton = payload as LoginOptionButtonV2
                if ("facebook".equals(loginButton.type, ignoreCase = true)) {
                    // An enabled flag that is null counts as disabled and shows the same
                    // "temporarily disabled" toast as false.
                    if (loginButton.enabled != null && loginButton.enabled == true) {
                        // This runs before the in-progress check, so the activity hears about
                        // every tap on an enabled option, even one that then starts no login.
                        activity.onLoginOptionClicked()
                        if (!activity.loginInProgress) {
                            activity.loginWithFacebook()
                            LoginAnalytics.trackLoginOption("continue_with_facebook", activity.loginSource, activity.getTrackingData())
                        }
                    } else {
                        activity.showToast(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                } else if ("google".equals(loginButton.type, ignoreCase = true)) {
                    if (loginButton.enabled != null && loginButton.enabled == true) {
                        activity.onLoginOptionClicked()
                        if (!activity.loginInProgress) {
                            activity.getLoginTracker().trackEvent("tapped_google")
                            // The Google helper is created on the first tap and kept on the
                            // activity, so later taps reuse the same instance.
                            if (activity.googleAuthHelper == null) {
                                activity.googleAuthHelper = GoogleAuthHelper(activity)
                            }
                            val googleLoginHelper = activity.googleAuthHelper
                            if (googleLoginHelper != null) {
                                googleLoginHelper.login(LinkAccountCallback(activity, null))
                            }
                            LoginAnalytics.trackLoginOption("continue_with_google", activity.loginSource, activity.getTrackingData())
                        }
                    } else {
                        activity.showToast(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                } else if ("email".equals(loginButton.type, ignoreCase = true)) {
                    // Unlike Facebook and Google, the email path has no loginInProgress check, so
                    // it opens the login page even while another login is running.
                    if (loginButton.enabled != null && loginButton.enabled == true) {
                        activity.onLoginOptionClicked()
                        activity.openLoginPage(view)
                        LoginAnalytics.trackLoginOption("continue_with_email", activity.loginSource, activity.getTrackingData())
                    } else {
                        activity.showToast(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                }
                return
            }
            // The activity both receives the action and finishes in one call, so the click closes
            // the refund feedback screen.
            1 -> {
                val activity = target as RefundGoldFeedbackActivity
                val clickAction = payload as ActionItemData
                activity.finishWithAction(clickAction)
                return
            }
            2 -> {
                val interaction = (target as RiderTipSnippetView).interaction
                val data = payload as RiderTipSnippetData
                val clickAction = data.bottomButton.clickAction
                // This stays null unless the bottom button's action data is an OpenTipCartAction.
                // The interaction then gets null, not false, for every other action type or when
                // there is no click action.
                var defaultTipFlag: Boolean? = null
                val actionData = if (clickAction != null) clickAction.actionData else null
                if (actionData is OpenTipCartAction) {
                    defaultTipFlag = actionData.defaultTipFlag
                }
                interaction.onTipRiderButtonClicked(defaultTipFlag)
                return
            }
            // With no interaction set on the view holder, the click is dropped silently. The whole
            // bill item data is passed along with button one's action so the handler knows which
            // row was tapped.
            3 -> {
                val data = payload as ZDineCheckoutBillItemType1Data
                val interaction = (target as CheckoutBillItemViewHolder).interaction
                if (interaction != null) {
                    interaction.onButtonClicked(data.buttonOneData.clickAction, data)
                    return
                }
                return
            }
            // Both the button data and the fragment's interaction may be null. The welcome
            // navigation event is still posted to the EventBus in every case, whether or not a
            // listener handled the action.
            4 -> {
                val dineWelcomeFragment = target as DineWelcomeFragment
                val buttonData = payload as ButtonData?
                val navigationListener = dineWelcomeFragment.interaction
                if (navigationListener != null) {
                    navigationListener.handleClickAction(buttonData?.clickAction)
                }
                EventBus.post(EventData2(DineWelcomeEventKey, "dine_event_welcome_screen_navigation"))
                return
            }
            // The group data is forwarded as it is. The view holder's interaction is read as
            // non-null here.
            5 -> {
                val data = payload as MenuCustomisationGroupTemplateWithImage1Data
                val interaction = (target as MenuCustomisationGroupTemplateWithImage1VH).interaction
                interaction.onItemClicked(data)
                return
            }
            // Resetting isCancelled before the dismiss at the end marks this close as a confirmed
            // choice, not a cancel. Dismiss runs even when the view model is missing.
            6 -> {
                val cartOosRecommendationFragment = target as CartOosRecommendationFragment
                val buttonData = payload as ButtonData?
                cartOosRecommendationFragment.isCancelled = false
                val cartOosRecommendationViewModel = cartOosRecommendationFragment.viewModel
                if (cartOosRecommendationViewModel != null) {
                    // A button with its own click action hands it to the view model's LiveData and
                    // leaves the cart untouched. Without one, the child model's selections are
                    // merged into the parent cart.
                    if (buttonData?.clickAction != null) {
                        cartOosRecommendationViewModel.clickActionEvent.setValue(buttonData.clickAction)
                    } else {
                        val repo: CartOosRecommendationRepo = cartOosRecommendationViewModel.repository
                        val selectedItems = repo.parentSharedModel.selectedItems
                        // For each key the child selected, the parent's entry under that key is
                        // removed first and the child's items are then added with their own
                        // quantities. For example, a parent with key A holding 2 items and a child
                        // with A holding 1 item ends with only the child's item under A. Keys the
                        // child never selected stay as they were in the parent.
                        for ((key, value) in repo.childSharedModel.selectedItems.entries) {
                            if (selectedItems.containsKey(key)) {
                                selectedItems.remove(key)
                            }
                            for (item in value) {
                                repo.parentSharedModel.addItem(item, item.quantity)
                            }
                        }
                        // The refresh runs once, after all child keys have been merged, not once
                        // per item.
                        repo.parentSharedModel.refreshCart()
                    }
                }
                cartOosRecommendationFragment.dismiss()
                return
            }
            // The payload must be the MenuButton that was tapped; the fragment takes over the
            // checkout flow.
            7 -> {
                (target as MenuFragment).onCheckoutClicked(payload as MenuButton)
                return
            }
            // The bottom button's click is tracked even when no action handler is given. Both the
            // handler and the tracker receive a null bottom button without any check here.
            8 -> {
                val actionHandler = target as ActionHandlerUtils?
                val type1Data = payload as HeaderSnippetType1Data
                if (actionHandler != null) {
                    val bottomButton = type1Data.bottomButton
                    actionHandler.handleClickAction(bottomButton?.clickAction)
                }
                val serviceLocator = AtomicLibInit.provider
                if (serviceLocator != null) {
                    val trackingProvider = serviceLocator.getTrackingProvider()
                    if (trackingProvider != null) {
                        trackingProvider.trackButtonClick(type1Data.bottomButton)
                    }
                }
                return
            }
            // The tooltip is dismissed only when a callback exists. With a null callback the click
            // neither notifies anyone nor closes the tooltip.
            9 -> {
                val nitroTooltipHelper = payload as NitroTooltipHelper
                val tooltipCallback = target as NitroTooltip.TooltipCallback?
                if (tooltipCallback != null) {
                    tooltipCallback.onTooltipClicked()
                    val tooltip = nitroTooltipHelper.tooltip
                    if (tooltip != null) {
                        tooltip.dismiss()
                    }
                }
                return
            }
            10 -> {
                // The tapped view plays a click animation, and the rate view then shows the chosen
                // item. The animation does not hold up the call to showItem.
                val rateView = target as FeedbackRateView
                val data2 = payload as FeedbackRateItem
                ClickAnimationHelper(null).animateClick(view, 0.7f, 0.2f, 0.1f)
                rateView.showItem(data2)
                return
            }
            // Location prompt primary button. Nothing inside runs without a context, but the
            // fragment is still dismissed below.
            11 -> {
                val updateLocationPromptFragment = target as UpdateLocationPromptFragment
                val data = payload as UpdateLocationPromptFragment.LocationPromptInitModel?
                val context2 = updateLocationPromptFragment.context
                if (context2 != null) {
                    val trackableItem = data?.primaryButton as? TrackableItem
                    // Button-level tracking is used only when the primary button is a
                    // TrackableItem with a tracking list. Otherwise an event is sent with the
                    // prompt's type, turned into a non-null string when the model or its type is
                    // null.
                    if (trackableItem == null || trackableItem.trackingDataList == null) {
                        ZConsumerTracker.trackEvent(
                            1,
                            CollectionUtils.getNonNullString(if (data != null) data.type else null)
                        )
                    } else {
                        UpdateLocationPromptFragment.trackButtonEvent(trackableItem, "tap")
                    }
                    val dActionData = data?.primaryButton?.clickAction?.actionData as? DeeplinkActionData
                    var url = if (dActionData != null) dActionData.url else null
                    // A blank deeplink URL counts as no URL, so whitespace-only links fall through
                    // to the location settings check instead of opening an empty link.
                    if (url != null && url.isBlank()) {
                        url = null
                    }
                    // Set when the primary button was handled by a deeplink or the location settings flow
                    var handled = false
                    if (url != null) {
                        Utils.openDeepLink(context2, url, null as String?)
                        handled = true
                    } else {
                        val serviceLocator = AtomicLibInit.provider
                        if (serviceLocator != null) {
                            // The action type string is mapped to an action data class through the
                            // service locator. Only a mapping to LocationSettingsActionData takes
                            // the permission or settings path.
                            val type2 =
                                serviceLocator.getActionDataType(data?.primaryButton?.clickAction?.actionType ?: "", null)
                            if (type2 != null && type2 == LocationSettingsActionData::class.java) {
                                val activity2 = updateLocationPromptFragment.activity
                                if (activity2 != null) {
                                    // Without permission, fine location is requested. Request code
                                    // 3 is what the activity's permission-result callback
                                    // receives. With permission already granted, the device's
                                    // location settings are checked instead.
                                    if (!LocationPrefs.isLocationPermissionGranted()) {
                                        ActivityCompat.requestPermissions(
                                            activity2,
                                            arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                                            3
                                        )
                                    } else {
                                        LocationPrefs.getInstance().checkLocationSettings(activity2, false)
                                    }
                                    // This is set only when an activity was present. A detached
                                    // fragment falls back to the listener path below.
                                    handled = true
                                }
                            }
                        }
                    }
                    // When neither the deeplink nor the location settings path ran, the raw
                    // primary action goes to the prompt listener, if any, before the dismiss.
                    if (!handled) {
                        val onUpdateLocationCallback = updateLocationPromptFragment.promptListener
                        if (onUpdateLocationCallback != null) {
                            onUpdateLocationCallback.onPrimaryAction(data?.primaryButton?.clickAction)
                        }
                        updateLocationPromptFragment.dismiss()
                    }
                }
                // The fragment is dismissed on every path through this branch, including when
                // there is no context.
                updateLocationPromptFragment.dismiss()
                return
            }
            // In this branch the target is the data and the payload is the fragment, the reverse
            // of most branches.
            12 -> {
                val deliveryOrderItemData = target as DeliveryOrderItemData
                val writeReviewV2Fragment = payload as WriteReviewV2Fragment
                val clickAction = deliveryOrderItemData.clickAction
                val actionData = clickAction?.actionData
                // The item is forwarded only when its action data is a crystal delivery rating
                // action with a non-empty tab id. The tab id itself is not passed on, only the
                // whole item.
                if (actionData is CrystalDeliveryRatingClickActionData) {
                    val tabId = actionData.tabId
                    if (!tabId.isNullOrEmpty()) {
                        val interaction = writeReviewV2Fragment.interaction
                        if (interaction != null) {
                            interaction.onDeliveryOrderItemClicked(deliveryOrderItemData)
                        }
                    }
                }
                return
            }
            13 -> {
                val reviewActivity = target as ReviewActivity
                val data = payload as ButtonData
                // When no communicator is registered with the reviews kit, the click does nothing.
                val init = ReviewsKit.communicator
                if (init != null) {
                    init.handleActionItem(reviewActivity, data.clickAction)
                }
                return
            }
            // The end button is tracked before the listener is called, so tracking happens even
            // with no listener. Both calls read the snippet's current data at click time, not when
            // the listener was built.
            14 -> {
                val snippet = target as ZV2ImageTextSnippetType29
                val listener = payload as ZV2ImageTextSnippetType29.Listener?
                val serviceLocator = AtomicLibInit.provider
                if (serviceLocator != null) {
                    val trackingProvider = serviceLocator.getTrackingProvider()
                    if (trackingProvider != null) {
                        trackingProvider.trackButtonClick(snippet.currentData?.bottomContainer?.endButtonData)
                    }
                }
                if (listener != null) {
                    listener.onType29ButtonClicked(snippet.currentData?.bottomContainer?.endButtonData?.clickAction)
                    return
                }
                return
            }
            15 -> {
                // The button of this snippet has no click handling here
                target as ImageTextSnippetV2Type66
                payload as ButtonData
                return
            }
            // Here too the target is the data and the payload is the view. A null data object or a
            // missing click action ends the click with no call.
            16 -> {
                val data = target as InfoRailType4Data?
                val view1 = payload as InfoRailType4View
                if (data != null) {
                    val clickAction = data.clickAction
                    if (clickAction != null) {
                        view1.listener.onInfoRailType4Clicked(clickAction)
                        return
                    }
                    return
                }
                return
            }
            else -> {
                val bannerListener = target as BannerViewHolder.BannerListener?
                val bannerData = payload as BannerData
                bannerListener?.onBannerClicked(bannerData)
                return
            }
        }

    }
}
