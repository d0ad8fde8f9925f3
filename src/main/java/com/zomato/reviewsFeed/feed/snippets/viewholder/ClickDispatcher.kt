/*
 * Routes a click from any of many snippet views, view holders and fragments to the action for that
 * component, so one listener class serves all of them. Each instance holds a target object and an
 * integer kind fixed at construction, and onClick casts the target to the type that kind expects.
 * It reads the target's current data and interaction when the click happens, not when the listener
 * is built. Most branches report the click through the tracking provider from AtomicLibInit, when
 * one exists, and then pass data or a click action to the target's interaction callback; the rest
 * dismiss, toggle or retry directly. Kind and target must be paired correctly, since a mismatch
 * fails the cast with ClassCastException.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSectionButtonViewHolder
import com.zomato.ui.atomiclib.atom.ZButtonWithHLoader
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.dates.DatePickerType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetType71View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetType51
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2ItemView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.V2ResCardType15VideoView
import com.zomato.ui.lib.organisms.snippets.savings.type2.ZSavingSnippetType2
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.retry.RetryFragment

/** Shared click listener; [kind] selects how the click on [target] is handled. */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Only kind chooses the branch, and the clicked View v is used only by kind 2 for haptic
     * feedback, so a dispatcher can be attached to any view that should trigger its target. Any
     * kind outside 0 to 18, negatives included, falls to the else branch and must come with a
     * RetryFragment.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 hands the whole click to the holder, always passing 0.
                val viewHolder = target as FeedSnippetViewHolder
                viewHolder.handleClick(0)
            }
            1 -> {
                // The target is a Ref.ObjectRef, not the tooltip, and element is read only at
                // click time, so the tooltip may be stored into the ref after this listener is
                // created; a null or non-tooltip element fails the non-nullable cast.
                val objectRef = target as Ref.ObjectRef<*>
                val objectRef2 = objectRef.element as NitroTooltip
                objectRef2.dismiss()
            }
            2 -> {
                val viewHolder = target as FeedbackSectionButtonViewHolder
                val interaction = viewHolder.interaction
                val data = viewHolder.data
                // Haptic feedback fires on every click, even when data or interaction is null and
                // nothing else happens.
                v.performHapticFeedback(1)
                if (data != null && interaction != null) {
                    interaction.onFeedbackSectionButtonClicked(data)
                }
            }
            3 -> {
                val loaderButton = target as ZButtonWithHLoader
                // Tracking is optional: without an init provider or tracking provider the click
                // still reaches the action callback below.
                val trackingProvider = AtomicLibInit.initProvider?.getTrackingProvider()
                if (trackingProvider != null) {
                    TrackingProvider.TrackingHelper.trackClick(trackingProvider, loaderButton.buttonData, null, 14)
                }
                val zButtonActionCallback = loaderButton.actionCallback
                if (zButtonActionCallback != null) {
                    zButtonActionCallback.onButtonAction(loaderButton.buttonData)
                }
            }
            4 -> {
                val snippetView = target as DatePickerType1View
                val snippet = snippetView.data
                // One entry of dateInfoData is read through ListUtils2.safeGet; this branch only
                // tracks a click and forwards nothing, and a null data, list, entry or dateButton
                // makes it do nothing at all.
                val dateInfo = snippet?.dateInfoData?.let { ListUtils2.safeGet(1, it) }
                val dateButton = dateInfo?.dateButton
                if (dateButton != null) {
                    val lib = AtomicLibInit.initProvider
                    val trackingProvider = lib?.getTrackingProvider()
                    if (trackingProvider != null) {
                        TrackingProvider.TrackingHelper.trackClick(trackingProvider, dateButton, null, 14)
                    }
                }
            }
            5 -> {
                val snippetView = target as ImageTextSnippetType8
                val interaction = snippetView.interaction
                if (interaction != null) {
                    interaction.onImageTextType8Click(snippetView.data)
                }
            }
            6 -> {
                val viewHolder = target as V2ImageTextSnippetType23Holder
                val snippet = viewHolder.data
                // Expandable images toggle in place and are neither tracked nor forwarded. With
                // isExpanded null or false, the new state is true and expandImage runs; with true,
                // it becomes false and collapseImage runs.
                if (snippet?.imageData?.shouldExpand == true) {
                    val data = viewHolder.data
                    val imageData = data?.imageData
                    val newExpanded = !(imageData?.isExpanded ?: false)
                    val data2 = viewHolder.data
                    val imageData2 = data2?.imageData
                    imageData2?.isExpanded = newExpanded
                    if (newExpanded) {
                        viewHolder.expandImage(false)
                    } else {
                        viewHolder.collapseImage(false)
                    }
                } else {
                    // Any other click is tracked with the full snippet data and then forwarded
                    // with that data and false.
                    val trackingProvider = AtomicLibInit.provider?.getTrackingProvider()
                    if (trackingProvider != null) {
                        TrackingProvider.TrackingHelper.trackClick(trackingProvider, viewHolder.data, null, 14)
                    }
                    viewHolder.interaction?.onV2ImageTextSnippetType23Clicked(viewHolder.data, false)
                }
            }
            7 -> {
                val snippetView = target as ZV2ImageTextSnippetType58
                val trackingProvider = AtomicLibInit.initProvider?.getTrackingProvider()
                if (trackingProvider != null) {
                    // Tracking and the callback both get the bottom container's button data, which
                    // is null when data or bottomContainer is null; the callback is still called
                    // then.
                    TrackingProvider.TrackingHelper.trackClick(
                        trackingProvider,
                        snippetView.data?.bottomContainer?.buttonData,
                        null,
                        14
                    )
                }
                val interaction = snippetView.interaction
                if (interaction != null) {
                    interaction.v2ImageTextSnippetType58ButtonClick(snippetView.data?.bottomContainer?.buttonData)
                }
            }
            8 -> {
                val snippetView = target as V2ImageTextSnippetType71View
                val listener = snippetView.interaction
                if (listener != null) {
                    listener.onV2Type71SnippetClick(snippetView.data)
                }
            }
            9 -> {
                val snippetView = target as ZV3ImageTextSnippetType10
                val clickAction = snippetView.interaction
                val rightContainerData2 = snippetView.data?.rightContainerData
                val rightContainerData = rightContainerData2?.getButtonData()
                // The callback gets the click action of the right container's button data, or null
                // if any link in that chain is null.
                clickAction?.onZV3ImageTextSnippetType10Clicked(rightContainerData?.clickAction)
            }
            10 -> {
                val snippetView = target as ZV3ImageTextSnippetType34
                val data = snippetView.data
                // Only a switch with exactly two items is handled. A null data, switchData or
                // items makes the size null, which never equals 2.
                val isSwitchSnippet =
                    (data?.switchData?.items?.size == 2) && (snippetView.data?.switchData != null) && (snippetView.data?.switchData?.items != null)
                if (isSwitchSnippet) {
                    val items2 = snippetView.data?.switchData?.items
                    if (items2 != null) {
                        // The first item whose isApplied is not true (false or null) is reported,
                        // and the return ends the loop, so at most one item is sent per click.
                        // Example: items [applied true, applied null] send the second; with both
                        // applied nothing is sent.
                        val iterator = items2.iterator()
                        while (iterator.hasNext()) {
                            val switchItem = iterator.next()
                            val isApplied = switchItem.isApplied
                            if (isApplied != true) {
                                val switchInteraction = snippetView.interaction
                                switchInteraction?.onV3ImageTextSnippetType34SwitchItemClicked(
                                    switchItem,
                                    snippetView.data?.id
                                )
                                return
                            }
                        }
                    }
                }
            }
            11 -> {
                val snippetView = target as ZV3ImageTextSnippetType51
                val clickAction2 = snippetView.interaction
                val v3ImageTextSnippetType51 = snippetView.data
                val bottomButton = v3ImageTextSnippetType51?.bottomButton
                // The bottom button's click action wins; the snippet's own clickAction is used
                // when bottomButton or its clickAction is null, for example a bottom button with
                // no action falls back to the snippet's.
                val clickAction =
                    (if (bottomButton != null) bottomButton.clickAction else null) ?:
                    v3ImageTextSnippetType51?.clickAction
                clickAction2?.onV3Type51ButtonClicked(clickAction)
            }
            12 -> {
                val snippetView = target as MultiLineTextSnippetType10
                val interaction = snippetView.interaction
                val data = snippetView.data
                if (interaction != null) {
                    // The callback runs even when data or bottomTag is null, and then receives
                    // null.
                    interaction.onMultiLineTextSnippetType10BottomTagClicked(data?.bottomTag?.clickAction)
                }
            }
            13 -> {
                val snippetView = target as PlanWidgetSnippetType2ItemView
                val itemData = snippetView.data
                // Unlike most branches, nothing is forwarded while the item data is null.
                if (itemData != null) {
                    val interaction = snippetView.interaction
                    if (interaction != null) {
                        interaction.onPlanItemClicked(itemData)
                    }
                }
            }
            14 -> {
                val snippetView = target as ZV2ResCardType11
                // Kind 14 relies wholly on the card's own click handling.
                snippetView.onCardClick()
            }
            15 -> {
                val snippetView = target as V2ResCardType15VideoView
                val interaction = snippetView.interaction
                if (interaction != null) {
                    // currentData is passed with null as the second argument and its
                    // secondaryClickAction as the third, so the secondary action is what travels
                    // with this click.
                    interaction.onRestaurantClick(snippetView.currentData, null, snippetView.currentData?.secondaryClickAction)
                }
            }
            16 -> {
                val snippetView = target as ZSavingSnippetType2
                val clickAction = snippetView.interaction
                val data = snippetView.data
                // The bottom button's click action is sent, or null when data or bottomButton is
                // missing; a null interaction skips the call.
                clickAction?.onZSavingSnippetType2BottomButtonClicked(data?.bottomButton?.clickAction)
            }
            17 -> {
                val snippetView = target as PaymentSnippetType1View
                val interaction = snippetView.interaction
                if (interaction != null) {
                    // The whole snippet data is passed, even when it is null.
                    interaction.onPaymentSnippetType1ContainerClicked(snippetView.data)
                }
            }
            18 -> {
                val fragment = target as AlertBoxFragment
                val callBack = fragment.callback
                if (callBack != null) {
                    // The callback runs before dismiss, so fragment.dialog is still the live dialog when
                    // the callback gets it.
                    callBack.onAlertBoxClicked(fragment.dialog, fragment.alertBoxData)
                }
                // Dismiss runs whether or not a callback is set, so the alert always closes on
                // click.
                fragment.dismiss()
            }
            else -> {
                val fragment = target as RetryFragment
                // The retry is given the view model's own retryData, read at the moment of the
                // click.
                fragment.retryViewModel.retry(fragment.retryViewModel.retryData)
            }
        }
    }
}
