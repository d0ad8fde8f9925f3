/*
 * Sends one View click to whichever snippet, holder, activity or fragment is in target, picked by
 * the integer clickType fixed when the listener is built. onClick casts target to the class that
 * matches clickType, then calls that object's listener or its host; some branches also log the
 * click through a tracking provider taken from AtomicLibInit. The two constructor values must
 * agree: if target is not the class the branch expects, the cast throws ClassCastException. Any
 * clickType outside 0 to 10, negatives included, goes to the else branch.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import android.view.View

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.ZV3ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoSnippetType3Holder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1Holder
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2Holder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Holder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH

import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetFragment

/**
 * Click listener shared by several views; [clickType] tells which kind of object [target] is.
 */
class MultiTypeClickListener(val target: Any, val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                (target as ZV3ImageTextSnippetType40).apply {
                    // Nothing is sent when snippetData or its clickAction is null, even if a
                    // listener is set.
                    snippetData?.clickAction?.let {
                        listener?.onV3ImageTextSnippetType40Click(snippetData?.clickAction)
                    }
                }
            }
            1 -> {
                val targetRef = (target as ZV3ImageTextSnippetType59)
                val data3 = targetRef.snippetData
                // Unlike type 0, the call is made even when data3 is null; only a missing listener
                // stops it.
                targetRef.listener?.let {
                    it.onZV3ImageTextSnippetType59Clicked(data3)
                }
            }
            2 -> {
                (target as PromoSnippetType3Holder).apply {
                    if (data?.topContainer?.accordianData != null) {
                        // Flips the expanded state, so true becomes false and false becomes true.
                        // The fallback to true only matters when isExpanded is null, because the
                        // check above already makes sure accordianData exists.
                        data?.topContainer?.accordianData?.isExpanded = data?.topContainer?.accordianData?.isExpanded?.not() ?: true
                    }
                    // Runs after the toggle, so the listener sees the new expanded state.
                    actions?.onKnowMoreClicked(data, data)
                    data?.rebinded = false
                    val tracker = AtomicLibInit.initProvider?.trackingProvider()
                    tracker?.let {
                        TrackingProvider.TrackingHelper.trackClick(it, data?.topContainer?.accordianData)
                    }
                }
            }
            3 -> {
                (target as ZV2ResCardType12).apply {
                    // No callback without cardData. The clickAction comes from the card's rating
                    // container, while the view passed along is the holder's own ratingContainer.
                    cardData?.let { card ->
                        interaction?.onZV2ResType12RightButtonClicked(card.ratingContainerData?.rightButton?.clickAction, ratingContainer)
                    }
                }
            }
            4 -> {
                (target as ScratchCardSnippetType1Holder).apply {
                    // With a clickAction, the scratch-card callback runs. Otherwise the holder's
                    // data and snippetData.data go to the type-40 callback instead.
                    snippetData?.clickAction?.let {
                        listener?.onScratchCardSnippetType1Clicked(snippetData)
                    } ?: listener?.onZV2ImageTextSnippetType40Clicked(data, snippetData?.data)
                }
            }
            5 -> {
                (target as TabularSnippetType2Holder).apply {
                    // Takes the row at index 1, then the item at index 1 inside it; in a 2x2 table
                    // that is the bottom-right cell.
                    listener?.onSingleImageClicked(
                        data?.items?.let { ListUtils2.safeGet(1, it) }?.let { ListUtils2.safeGet(1, it) }?.actionItemData
                    )
                }

                // Tracking gets the whole cell rather than only its actionItemData, and it runs
                // even when the listener is null.
                AtomicLibInit.provider?.trackingProvider()?.let {
                    TrackingProvider.TrackingHelper.trackClick(
                        it,
                        (target as TabularSnippetType2Holder).data?.items?.let { items -> ListUtils2.safeGet(1, items) }?.let { row -> ListUtils2.safeGet(1, row) }
                    )
                }
            }
            6 -> {
                (target as TextSnippetType15Holder).apply {
                    listener?.onTextSnippetType15RightButtonClicked(data)
                    // The listener above is always called, but tracking happens only when
                    // rightButtonData exists and does not turn off click tracking.
                    if (data?.rightButtonData != null && !data?.rightButtonData!!.disableClickTracking()) {
                        AtomicLibInit.provider?.trackingProvider()?.let {
                            TrackingProvider.TrackingHelper.trackClick(it, data?.rightButtonData)
                        }
                    }
                }

            }
            7 -> {
                (target as TitleVH).apply {
                    // No callback when data is null.
                    data?.let {
                        listener?.titleButtonClicked(it)
                    }
                }
            }
            8 -> {
                (target as BankOptionsActivity).apply {
                    // The click only calls viewModel.fetchData(); it reads no view state.
                    viewModel.fetchData()
                }
            }
            9 -> {
                (target as PaymentSnippetType3View).apply {
                    // Passes the expanded container's left button data, which may be null.
                    listener?.onPaymentSnippetType3ExpandedLeftButtonClicked(data?.expandedContainerData?.leftButtonData)
                }
            }
            10 -> {
                (target as PaymentOptionsFragment).apply {
                    // When the fragment has no activity, the click does nothing.
                    activity?.onBackPressed()
                }
            }
            else -> {
                (target as CardTokenisationBottomSheetFragment).apply {
                    // run returns null for an activity that is already finishing or destroyed, so
                    // finish() is called only on a live activity.
                    activity?.run {
                        if (!isFinishing && !isDestroyed) this else null
                    }?.finish()
                }
            }
        }
    }
}
