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
     * The kind value decides which concrete type target is cast to. A kind that does not match the
     * type of target throws ClassCastException on click, not at construction.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val h = target as FeedSnippetViewHolder
                h.handleClick(0)
            }
            1 -> {
                val objectRef = target as Ref.ObjectRef<*>
                val objectRef2 = objectRef.element as NitroTooltip
                objectRef2.dismiss()
            }
            2 -> {
                val h = target as FeedbackSectionButtonViewHolder
                val interaction = h.interaction
                val data = h.data
                // Haptic feedback fires on every tap, even when data or interaction is null and no
                // handler is called.
                v.performHapticFeedback(1)
                if (data != null && interaction != null) {
                    interaction.onFeedbackSectionButtonClicked(data)
                }
            }
            3 -> {
                val h = target as ZButtonWithHLoader
                // Tracking runs before the action callback, so the click is recorded even if the
                // callback throws. The tracking step is skipped when no provider is set up, but
                // the callback still runs.
                val trackingProvider = AtomicLibInit.initProvider?.getTrackingProvider()
                if (trackingProvider != null) {
                    TrackingProvider.TrackingHelper.trackClick(trackingProvider, h.buttonData, null, 14)
                }
                val zButtonActionCallback = h.actionCallback
                if (zButtonActionCallback != null) {
                    zButtonActionCallback.onButtonAction(h.buttonData)
                }
            }
            4 -> {
                val h = target as DatePickerType1View
                val snippet = h.data
                // Only the entry at index 1 is read. safeGet yields null for a short or empty
                // list, so nothing is tracked then.
                val dateInfo = snippet?.dateInfoData?.let { ListUtils2.safeGet(1, it) }
                val dateButton = dateInfo?.dateButton
                if (dateButton != null) {
                    val lib = AtomicLibInit.initProvider
                    val p = lib?.getTrackingProvider()
                    if (p != null) {
                        TrackingProvider.TrackingHelper.trackClick(p, dateButton, null, 14)
                    }
                }
            }
            5 -> {
                val h = target as ImageTextSnippetType8
                val interaction = h.interaction
                if (interaction != null) {
                    interaction.onImageTextType8Click(h.data)
                }
            }
            6 -> {
                val h = target as V2ImageTextSnippetType23Holder
                val snippet = h.data
                // An image that can expand toggles in place and is not tracked. Only the other
                // path records a click and notifies the interaction.
                if (snippet?.imageData?.shouldExpand == true) {
                    val data = h.data
                    val imageData = data?.imageData
                    // A missing isExpanded counts as collapsed, so the first tap expands the
                    // image.
                    val newExpanded = !(imageData?.isExpanded ?: false)
                    val data2 = h.data
                    val imageData2 = data2?.imageData
                    imageData2?.isExpanded = newExpanded
                    if (newExpanded) {
                        h.expandImage(false)
                    } else {
                        h.collapseImage(false)
                    }
                } else {
                    val trackingProvider = AtomicLibInit.provider?.getTrackingProvider()
                    if (trackingProvider != null) {
                        TrackingProvider.TrackingHelper.trackClick(trackingProvider, h.data, null, 14)
                    }
                    h.interaction?.onV2ImageTextSnippetType23Clicked(h.data, false)
                }
            }
            7 -> {
                val h = target as ZV2ImageTextSnippetType58
                // The same bottom button data is both tracked and passed on. It may be null,
                // because nothing here checks it.
                val trackingProvider = AtomicLibInit.initProvider?.getTrackingProvider()
                if (trackingProvider != null) {
                    TrackingProvider.TrackingHelper.trackClick(
                        trackingProvider,
                        h.data?.bottomContainer?.buttonData,
                        null,
                        14
                    )
                }
                val interaction = h.interaction
                if (interaction != null) {
                    interaction.v2ImageTextSnippetType58ButtonClick(h.data?.bottomContainer?.buttonData)
                }
            }
            8 -> {
                val h = target as V2ImageTextSnippetType71View
                val listener = h.interaction
                if (listener != null) {
                    listener.onV2Type71SnippetClick(h.data)
                }
            }
            9 -> {
                val h = target as ZV3ImageTextSnippetType10
                val clickAction = h.interaction
                val rightContainerData2 = h.data?.rightContainerData
                val rightContainerData = rightContainerData2?.getButtonData()
                clickAction?.onZV3ImageTextSnippetType10Clicked(rightContainerData?.clickAction)
            }
            10 -> {
                val h = target as ZV3ImageTextSnippetType34
                val data = h.data
                // The switch is handled only when there are exactly two items. Any other count, or
                // a null list, leaves the click with no effect.
                val isSwitchSnippet =
                    (data?.switchData?.items?.size == 2) && (h.data?.switchData != null) && (h.data?.switchData?.items != null)
                if (isSwitchSnippet) {
                    val items2 = h.data?.switchData?.items
                    if (items2 != null) {
                        val iterator = items2.iterator()
                        while (iterator.hasNext()) {
                            val switchItem = iterator.next()
                            val isApplied = switchItem.isApplied
                            // A null isApplied counts as not applied. The first item that is not
                            // applied is reported, and the return stops the loop, so at most one
                            // item is sent per click. If every item is applied, nothing is sent.
                            if (isApplied != true) {
                                val switchInteraction = h.interaction
                                switchInteraction?.onV3ImageTextSnippetType34SwitchItemClicked(
                                    switchItem,
                                    h.data?.id
                                )
                                return
                            }
                        }
                    }
                }
            }
            11 -> {
                val h = target as ZV3ImageTextSnippetType51
                val clickAction2 = h.interaction
                val v3ImageTextSnippetType51 = h.data
                val bottomButton = v3ImageTextSnippetType51?.bottomButton
                // The bottom button's action wins. The snippet's own action is used only when
                // there is no button or the button's action is null. The callback may still get
                // null.
                val clickAction =
                    (if (bottomButton != null) bottomButton.clickAction else null) ?:
                    v3ImageTextSnippetType51?.clickAction
                clickAction2?.onV3Type51ButtonClicked(clickAction)
            }
            12 -> {
                val h = target as MultiLineTextSnippetType10
                val interaction = h.interaction
                val data = h.data
                if (interaction != null) {
                    interaction.onMultiLineTextSnippetType10BottomTagClicked(data?.bottomTag?.clickAction)
                }
            }
            13 -> {
                val h = target as PlanWidgetSnippetType2ItemView
                val itemData = h.data
                // Without item data the interaction is not called, so the handler never gets null.
                if (itemData != null) {
                    val interaction = h.interaction
                    if (interaction != null) {
                        interaction.onPlanItemClicked(itemData)
                    }
                }
            }
            14 -> {
                val h = target as ZV2ResCardType11
                h.onCardClick()
            }
            15 -> {
                val h = target as V2ResCardType15VideoView
                val interaction = h.interaction
                if (interaction != null) {
                    // The primary action is passed as null, so only the secondary click action
                    // goes to the handler.
                    interaction.onRestaurantClick(h.currentData, null, h.currentData?.secondaryClickAction)
                }
            }
            16 -> {
                val h = target as ZSavingSnippetType2
                val clickAction = h.interaction
                val data = h.data
                clickAction?.onZSavingSnippetType2BottomButtonClicked(data?.bottomButton?.clickAction)
            }
            17 -> {
                val h = target as PaymentSnippetType1View
                val interaction = h.interaction
                if (interaction != null) {
                    interaction.onPaymentSnippetType1ContainerClicked(h.data)
                }
            }
            18 -> {
                val h = target as AlertBoxFragment
                val callBack = h.callback
                if (callBack != null) {
                    // The callback runs before dismiss, so h.dialog is still the live dialog when
                    // the callback gets it.
                    callBack.onAlertBoxClicked(h.dialog, h.alertBoxData)
                }
                // The fragment is dismissed even when no callback is set.
                h.dismiss()
            }
            else -> {
                val h = target as RetryFragment
                // The retry data is read from the same view model that performs the retry.
                h.retryViewModel.retry(h.retryViewModel.retryData)
            }
        }
    }
}
