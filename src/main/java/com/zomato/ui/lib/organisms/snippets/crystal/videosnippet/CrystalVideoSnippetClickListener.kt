/*
 * Routes a click to a handler picked by the integer clickType given at construction. Each branch
 * casts the target to the type that clickType expects and passes its current data, or an action
 * read from it, to its interaction callback, which in most branches is skipped when the callback
 * is null. Every clickType outside 0 to 11 treats the target as a top-up wallet activity and turns
 * its submit button state into a view model event.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.KeyEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ZImageTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetType50Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.ZV3ImageTextSnippetType77
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetType1Holder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3
import com.zomato.ui.lib.utils.AnimationUtility
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState

/**
 * Shared click listener; [clickType] selects which click handling runs on [target].
 */
class CrystalVideoSnippetClickListener(val target: KeyEvent.Callback, val clickType: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored. Each branch casts target with as, so a target whose type does
     * not match its clickType throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                // Case 0 uses the snippet class's own static click handling instead of an
                // interaction callback.
                CrystalVideoSnippetType1.handleSnippetClick(target as CrystalVideoSnippetType1)
            }
            1 -> {
                val snippet = target as ZImageTextSnippetType33
                // Here the callback is skipped when there is no current data.
                snippet.currentData?.let {
                    snippet.interaction?.onImageTextSnippetType33Clicked(it)
                }
            }
            2 -> {
                val snippet = target as ZImageTextSnippetType7
                snippet.interaction?.onImageTextType7Click(snippet.currentData)
            }
            3 -> {
                val holder = target as V2ImageTextSnippetType23Holder
                holder.interaction?.onV2ImageTextSnippetType23Clicked(holder.currentData, false)
            }
            4 -> {
                val snippet = target as ZV3ImageTextSnippetType10
                // Only the left container's click action is forwarded, and it is null when the
                // data or the container is missing.
                snippet.interaction?.onZV3ImageTextSnippetType10Clicked(snippet.currentData?.leftContainer?.clickAction)
            }
            5 -> {
                val snippet = target as V3ImageTextSnippetType16
                snippet.interaction?.onV3ImageTextSnippetType16ButtonClick(snippet.currentData)
            }
            6 -> {
                val snippet = target as ZV3ImageTextSnippetType34
                snippet.interaction?.onV3ImageTextSnippetType34BottomButtonClicked(snippet.currentData)
            }
            7 -> {
                val holder = target as V3ImageTextSnippetType50Holder
                holder.interaction?.onV3Type50ButtonClicked(holder.currentData?.buttonData?.clickAction)
            }
            8 -> {
                val snippet = target as ZV3ImageTextSnippetType77
                // Haptic feedback runs on every click, whether or not the action turns out to be
                // disabled.
                snippet.hapticFeedbackView?.performHapticFeedback(1, 2)
                // The action counts as disabled only when the flag is exactly 1, so a missing
                // button or flag leaves it enabled.
                val isActionDisabled = snippet.currentData?.bottomContainer?.rightContainer?.buttonData?.isActionDisabled == 1
                if (!isActionDisabled) {
                    // The button's own action takes priority, and the snippet-level action is used
                    // only when the button action is null.
                    snippet.interaction?.onV3ImageTextSnippetType77ButtonClicked(
                        snippet.currentData?.bottomContainer?.rightContainer?.buttonData?.clickAction
                            ?: snippet.currentData?.clickAction
                    )
                } else {
                    // Disabled action: animate the visible view instead of forwarding the click
                    snippet.animationTargetView?.let {
                        if (it.visibility == View.VISIBLE) {
                            AnimationUtility.animateView(it)
                        }
                    }
                }
            }
            9 -> {
                val holder = target as MultilineTextSnippetType1Holder
                holder.interaction?.onMultilineButtonClicked(holder.currentData?.bottomButtonData?.clickAction, holder.currentData)
            }
            10 -> {
                val card = target as ZV2RestaurantCardType10
                // The interaction is cast with as?, so an interaction of another type makes this
                // click do nothing.
                val interaction = card.interaction as? ZV2RestaurantCardType10.Interaction
                interaction?.onRestaurantClick(card.currentData, card.currentData?.clickAction, card.currentData?.secondaryClickAction)
            }
            11 -> {
                val snippet = target as TicketSnippetType3
                snippet.interaction?.onTicketSnippetType3Click(snippet.currentData)
            }
            else -> {
                // Every unmatched clickType ends up here, including negative values and values
                // above 11.
                val activity = target as TopUpWalletActivity
                val viewModel = activity.viewModel
                // The submit state must already be set, because a null value throws at the
                // non-null assertion.
                when (viewModel.submitButtonState.value!!) {
                    SubmitButtonState.ADD_PAYMENT_METHOD, SubmitButtonState.CHANGE_PAYMENT_METHOD -> {
                        // Both payment method states raise the same event by setting the live data
                        // to true for an observer. Any state not listed here is ignored.
                        viewModel.paymentMethodClickLiveData.value = true
                    }
                    SubmitButtonState.PROCEED_TO_ADD_MONEY -> {
                        viewModel.addMoneyClickLiveData.value = true
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
