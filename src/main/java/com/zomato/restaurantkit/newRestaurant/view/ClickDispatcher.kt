/*
 * Routes a view click to one of many UI components, chosen by the integer code fixed when the
 * listener is built. Each code casts the stored target to one concrete type, then does one of two
 * things. It either forwards the click, with that component's data as it stands at click time, to
 * the component's listener or interaction, or it acts on the component directly. The creator must
 * pair each code with the matching target type, because a mismatch throws ClassCastException at
 * click time. Any code other than 0 to 21 falls through to the bank-transfer branch.
 */
package com.zomato.restaurantkit.newRestaurant.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutType2Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextType16Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextType2Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextType9Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextType35Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ZV3ImageTextSnippetType54
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1Container
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2Snippet
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultiLineTextSnippetType12
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag

/**
 * Shared click listener; [clickType] selects which kind of [target] is handled.
 */
class ClickDispatcher(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * The clicked view is used only by code 2, which passes it on; every other branch ignores it
     * and reads state from the target instead.
     */
    override fun onClick(v: View?) {
        // Negative codes and codes above 21 also land in the else branch, so they need a
        // BankTransferVerificationFrag target.
        when (clickType) {
            0 -> {
                val ref = target as ZMenuGallery
                // Moves the pager forward by exactly one page from its current position; no
                // wrap-around is done here.
                ref.viewPager.setCurrentItem(ref.viewPager.currentItem + 1)
            }
            1 -> {
                val fragment = target as FeedSnippetViewHolder
                // The argument is always 1 for this code, whatever view was clicked.
                fragment.handleClick(1)
            }
            2 -> {
                val ref = target as ClickableListener?
                ref?.onClick(v)
            }
            3 -> {
                val ref = target as CrystalSnippetType9
                // Nothing happens without an interaction, but a null currentData still reaches it
                // as a null action.
                ref.interaction?.let { listener ->
                    listener.onCrystalSnippetType9Clicked(
                        ref.currentData?.actionItemData
                    )
                }
            }
            4 -> {
                val ref = target as TagLayoutType2Snippet
                ref.listener?.onTagLayoutType2Clicked(ref.tagData)
            }
            5 -> {
                val ref = target as ImageTextType16Snippet
                // The listener is called only when both the data model and the listener are
                // non-null, unlike codes 4 and 6, which pass possibly-null data through.
                ref.dataModel?.also { data ->
                    ref.listener?.also { listener ->
                        listener.onImageTextType16Click(data)
                    }
                }
            }
            6 -> {
                val ref = target as ImageTextType2Snippet
                ref.listener?.onImageTextType2Click(ref.data)
            }
            7 -> {
                val ref = target as ImageTextType9Snippet
                ref.listener?.onImageTextType9Click(ref.data)
            }
            8 -> {
                val ref = target as ZV2ImageTextSnippetType13
                // Both the button and the id come from the same currentData, so both are null
                // together when there is no data.
                ref.interaction?.onV2Type13RightButtonClicked(
                    ref.currentData?.rightButton,
                    ref.currentData?.id
                )
            }
            9 -> {
                val ref = target as ZV2ImageTextSnippetType59
                ref.interaction?.onV2ImageTextSnippetDataType59RightIcon2Clicked(ref.currentData)
            }
            10 -> {
                val ref = target as ZV3ImageTextSnippetType13
                ref.interaction?.onZV3ImageTextSnippetType13Click(ref.data?.clickAction)
            }
            11 -> {
                val ref = target as ZV3ImageTextSnippetType22
                ref.interaction?.onV3ImageTextSnippetType22ButtonClick(ref.currentData?.button)
            }
            12 -> {
                val ref = target as V3ImageTextType35Snippet
                ref.listener?.onV3ImageTextSnippetType35Clicked(ref.data)
            }
            13 -> {
                val ref = target as ZV3ImageTextSnippetType54
                // The button's current click action wins, and the snippet's own is used only when
                // that is null. The listener may still receive null.
                ref.interaction?.onV3ImageTextSnippetType54ButtonClicked(
                    ref.button.currentData?.clickAction ?: ref.currentData?.clickAction
                )
            }
            14 -> {
                val ref = target as ImageTimerSnippetType1Container
                // The callback fires only when the whole chain down to clickAction is non-null;
                // otherwise the click is silently dropped.
                ref.currentData?.imageData?.clickAction?.let {
                    it.also { actionItemData ->
                        ref.interaction?.onImageTimerClicked(actionItemData)
                    }
                }
            }
            15 -> {
                val ref = target as InstructionsV2Snippet
                // The snippet's own right-icon handling runs before the listener is told, so the
                // listener observes whatever that call leaves behind.
                ref.handleRightIconClick()
                ref.listener?.onRightIconClicked(ref.currentData)
            }
            16 -> {
                val ref = target as MultiLineTextSnippetType12
                ref.listener?.onMultiLineTextSnippetType12Clicked(ref.data)
            }
            17 -> {
                val ref = target as PlanWidgetType4Snippet
                // Tracking runs before the listener and does not depend on it; it is skipped only
                // when there is no provider or tracking provider.
                AtomicLibInit.provider?.trackingProvider()?.let {
                    it.track(ref.dataModel?.bottomContainer?.rightButton)
                }
                ref.listener?.also { listener ->
                    listener.onBottomRightButtonClicked(ref.dataModel?.bottomContainer?.rightButton?.clickAction)
                }
            }
            18 -> {
                val ref = target as ScratchCardIntroAnimView
                // Animation is stopped and the helper reset before the view is hidden, and the
                // listener hears about the end only after the view is already GONE.
                ref.clearAnimation()
                ref.animHelper.reset()
                ref.visibility = View.GONE
                ref.listener?.onAnimationEnd()
            }
            19 -> {
                val ref = target as PaymentSnippetType1View
                // `also` returns the action itself, so a non-null right-icon action routes to the
                // icon callback only; the container callback runs only when that action is null.
                ref.currentData?.rightIconData?.clickAction?.also {
                    ref.interaction?.onPaymentSnippetType1RightIconClicked(it)
                } ?: ref.interaction?.onPaymentSnippetType1ContainerClicked(ref.currentData)
            }
            20 -> {
                val ref = target as MultipleEligibleFragment
                // The dismissal event is tracked even if the fragment has no activity, in which
                // case nothing is finished.
                PaymentTracker.trackEvent("SDKPromoPageBottomSheetDismissed")
                ref.activity?.finish()
            }
            21 -> {
                val ref = target as RetryFragment
                val buttonClickAction =
                    ref.retryViewModel.buttonLiveData.value?.clickAction?.actionType
                // Any other action type, or a missing button value, makes this click do nothing.
                if (buttonClickAction == "dismiss_and_place_order") {
                    ref.finishWithResult(Intent(), true)
                }
            }
            else -> {
                // After this cast, target is smart-cast, so the lines below read its members
                // directly.
                target as BankTransferVerificationFrag
                // The account number is used as both the clip label and its text.
                val accountNumber: String = target.viewModel.accountDetails.accountNumber

                (target.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(accountNumber, accountNumber))

                // The toast is shown only after the clipboard has been set, with its text resolved
                // through the view model's application context.
                Toast.makeText(
                    target.context,
                    target.viewModel.appContext.getString(R.string.renamedpayments_copied_account_number),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
