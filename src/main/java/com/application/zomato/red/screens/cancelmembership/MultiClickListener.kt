/*
 * Routes one View.OnClickListener to one of several behaviours chosen by an integer code, so a
 * single class can serve many screens and snippets. Each branch casts target and payload to the
 * types it expects. It then passes the click to an interaction callback, a tracker, the event bus
 * or the host screen. The code and the two values must be built as a matching set: a mismatched
 * pair throws a cast exception when the view is clicked, not when the listener is created. Any
 * code outside 0 to 14 falls to the payment-option branch.
 */
package com.application.zomato.red.screens.cancelmembership

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.FeatureData
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard.TypeGridCategoryCardView
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.menucart.rv.viewholders.OfferStripContract
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.DineWelcomeEventKey
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetViewType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.ImageTextSnippetV2Type66
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8VH
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10View
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.zdatakit.utils.Utils
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionAdapter
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/**
 * Click listener that picks its handler by [clickType]; [target] and [payload] are the values the handler works on.
 */
class MultiClickListener(
    val clickType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    /**
     * Dispatches on clickType. The clicked view v is used only by code 12 (haptic feedback) and by
     * the fallback branch, which passes it on as non-null.
     */
    override fun onClick(v: View?) {
        when (this.clickType) {
            // Code 0: target is the host activity and payload the action item it finishes with.
            // Both casts are to non-null types, so a null value throws here.
            0 -> {
                (target as GoldRefundSuccessActivity).let { goldRefundSuccessActivity ->
                    (payload as ActionItemData).let { actionItemData ->
                        goldRefundSuccessActivity.finishWithAction(actionItemData)
                    }
                }
            }
            1 -> {
                // Code 1: only the know-more bottom-sheet part of the FeatureData reaches the
                // snippet's interaction, and nothing happens when interaction is null.
                val featureData = payload as FeatureData
                (target as PrintIntroductionSnippet).interaction?.onPrintKnowMoreClicked(featureData.bottomSheetKnowMore)
            }
            2 -> {
                // Code 2: here target is the interaction itself, cast as nullable so a null target
                // makes the click a no-op. Payload is the card view whose cardData is forwarded.
                val cardView = payload as TypeGridCategoryCardView
                (target as TypeGridCategoryCardView.Interaction?)?.onTypeGridCategoryCardClicked(cardView.cardData)
            }
            // Code 3: forwards the button's click action, or null when the button is null, to the
            // fragment's interaction, then posts a navigation event.
            3 -> {
                (target as DineWelcomeFragment).let { dineWelcomeFragment ->
                    dineWelcomeFragment.interaction?.handleClickAction(
                        (payload as ButtonData?)?.clickAction
                    )
                    // The event is posted even when the interaction or the button is null, so
                    // DineWelcomeEventKey listeners hear of every click on this view.
                    EventBus.post(EventData2(DineWelcomeEventKey, "dine_event_welcome_screen_navigation"))
                }
            }
            4 -> {
                // Code 4: the strip's actionData goes to the contract's interaction, which is read
                // without a null check.
                val offerStripData = payload as CartOfferAvailableStripData
                (target as OfferStripContract).interaction.handleActionData(offerStripData.actionData)
            }
            // Code 5: target is a Kotlin Ref box whose element holds the item to track, so the
            // caller can fill or replace that item after building the listener. Payload is the
            // menu fragment.
            5 -> {
                (target as Ref.ObjectRef<*>).let { actionTextData ->
                    (payload as MenuFragment).let { menuFragment ->
                        UiKitTracker.trackEvent(actionTextData.element as TrackableItem?, "tap", null, null, null)
                        // After the tap is tracked, the bottom button container is hidden. If the
                        // fragment has no such view, the hide is skipped.
                        menuFragment.bottomButtonContainerView?.visibility = View.GONE
                    }
                }
            }
            // Code 6: target is a shared boolean box and payload the tooltip helper.
            6 -> {
                (target as Ref.BooleanRef).let { booleanRef ->
                    val nitroTooltipHelper = payload as NitroTooltipHelper
                    // The flag is set before the dismiss call, so it reads true even when there is
                    // no tooltip left to dismiss.
                    booleanRef.element = true
                    nitroTooltipHelper.tooltip?.dismiss()
                }
            }
            // Code 7: only a non-null action button is forwarded to the closing banner's
            // interaction. Otherwise the click does nothing.
            7 -> {
                (target as ActionableButtonWithSubtitle).let { actionButtonWithSubtitle ->
                    val closingBannerView = payload as ClosingBannerViewType1
                    actionButtonWithSubtitle.actionButton?.let { actionableButton ->
                        closingBannerView.interaction?.onActionButtonClicked(actionableButton)
                    }
                }
            }
            // Code 8: handles the location prompt's secondary button in this order: tracking, then
            // navigation, then optional dismissal.
            8 -> {
                (target as UpdateLocationPromptFragment).let { updateLocationPromptFragment ->
                    val initModel = payload as UpdateLocationPromptFragment.LocationPromptInitModel?
                    updateLocationPromptFragment.context?.let { context ->
                        val trackableButton = (initModel?.secondaryButton as? TrackableItem)?.takeIf { it.trackingDataList != null }
                        // Tracking uses the button's own data when it is a TrackableItem with a
                        // non-null tracking list. Otherwise a precise-location event is sent with
                        // 0 and the prompt type, passed through CollectionUtils.emptyIfNull.
                        if (trackableButton != null) {
                            UpdateLocationPromptFragment.trackButtonEvent(trackableButton, "tap")
                        } else {
                            ZConsumerTracker.sendPreciseLocationClicked(0, CollectionUtils.emptyIfNull(initModel?.type))
                        }
                        val deeplink = (initModel?.secondaryButton?.clickAction?.actionData as? DeeplinkActionData)?.url?.takeIf { url ->
                            url.isNotBlank()
                        }
                        // A non-blank deeplink URL wins: it is opened directly and the interaction
                        // is skipped. A blank or missing URL, or an action that is not
                        // DeeplinkActionData, goes to onSecondaryActionClicked instead.
                        if (deeplink != null) {
                            Utils.openDeeplink(context, deeplink, null)
                        } else {
                            updateLocationPromptFragment.interaction?.onSecondaryActionClicked(initModel?.secondaryButton?.clickAction)
                        }
                    }
                    // Dismissal sits outside the context block, so it still happens when the
                    // fragment has no context and tracking and navigation were skipped.
                    if (initModel?.dismissOnSecondaryActionClick == true) {
                        updateLocationPromptFragment.dismiss()
                    }
                }
            }
            // Code 9: the icon's own clickAction is used, and the snippet's current data action is
            // the fallback when the icon has none.
            9 -> {
                (target as CrystalSnippetViewType5).let { crystalSnippetViewType5 ->
                    (payload as IconData).let { iconData ->
                        crystalSnippetViewType5.interaction?.handleClickAction(
                            iconData.clickAction ?: crystalSnippetViewType5.currentData?.clickAction
                        )
                        // Click tracking runs after the action, and only when the icon has not
                        // disabled it.
                        if (iconData.disableClickTracking().not()) {
                            AtomicLibInit.provider?.getTrackingProvider()?.trackClick(iconData)
                        }
                    }
                }
            }
            10 -> {
                // Code 10: target is the nullable interaction and payload the snippet whose
                // currentData is passed on.
                val snippet = payload as ImageTextSnippetType29
                (target as ImageTextSnippetType29.Interaction?)?.onType29ItemClicked(snippet.currentData)
            }
            11 -> {
                // This snippet has no click handling; only the values are checked
                target as ImageTextSnippetV2Type66
                // The casts still run, so a wrongly typed pair throws here even though nothing
                // else happens.
                payload as TextData
            }
            // Code 12: target is the card data and payload the view holder, the reverse of the
            // view-first order used by codes 13 and 14.
            12 -> {
                (target as V2RestaurantCardDataType8).let { restaurantCardDataType8 ->
                    (payload as V2RestaurantCardType8VH).let { v2RestaurantCardVH ->
                        v?.performHapticFeedback(1, 2)
                        // The steps run in order: haptic pulse, tracking of the bottom-right
                        // image, then the story-open callback with that image's click action.
                        AtomicLibInit.providers?.getTrackingProvider()?.trackClick(restaurantCardDataType8.bottomRightImage)
                        v2RestaurantCardVH.interaction?.onV2ResCardType8StoryOpenClicked(restaurantCardDataType8.bottomRightImage.clickAction)
                    }
                }
            }
            // Code 13: the whole data object goes to the view's interaction, if one is set.
            13 -> {
                (target as TextSnippetType10View).let { textSnippetType10VR ->
                    (payload as TextSnippetType10Data).let { textSnippetType10Data ->
                        textSnippetType10VR.interaction?.onTextSnippetType10Clicked(textSnippetType10Data)
                    }
                }
            }
            // Code 14: the right icon's action is forwarded even when the icon is null, in which
            // case the callback receives null.
            14 -> {
                (target as TimelineType2VH).let { timelineType2VH ->
                    (payload as FooterContainer).let { footerContainer ->
                        timelineType2VH.interaction.onTimelineFooterRightIconClicked(footerContainer.rightIcon?.clickAction)
                        // Tracks only a non-null icon whose disableClickTracking returns false. A
                        // null icon or a null flag counts as disabled.
                        footerContainer.rightIcon.takeIf { it?.disableClickTracking()?.not() ?: false }?.also { trackingData ->
                            AtomicLibInit.provider?.getTrackingProvider()?.trackClick(trackingData)
                        }
                    }
                }
            }
            else -> {
                // Fallback for every other code: payload is the payment option and target the
                // nullable click listener, which also receives the view.
                val paymentOption = payload as PaymentOption
                (target as PaymentMethodOptionAdapter.PaymentOptionClickListener?)?.onPaymentOptionClicked(v!!, paymentOption)
            }
        }
    }

}
