/*
 * Routes one View click to one of many snippet views, view holders or fragments, chosen by an
 * integer code fixed when the listener is built. onClick casts the stored target to the class
 * paired with that code. It then usually passes the target's current data, or a click action read
 * from it, to the target's interaction callback, and skips the call when interaction is null. A
 * few codes call a method on the target itself, or do tracking, haptic feedback or ripple handling
 * first. Each code must be paired with a target of the matching class, because every branch relies
 * on an unchecked cast.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.view.HapticFeedbackConstants
import android.view.View

import androidx.camera.core.TargetActionRunnable

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetType30View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ZV2ImageTextSnippetType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ZV3ImageTextSnippetType54
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1Container
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultiLineTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.utils.rv.ErrorType1ViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RightActionViewHolder
import com.zomato.ui.lib.utils.ActivityUtils2

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag

/** Click listener shared by several views; [type] selects how [target] handles the click. */
class MultiTypeClickListener(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * Every branch begins with an `as` cast, so a target whose class does not match type throws
     * ClassCastException when the click happens, not when the listener is constructed.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val horizontalListActionView = target as ZHorizontalListActionView
                // The runnable runs 200 ms later, so the ripple change below is applied before it,
                // during the same click.
                horizontalListActionView.postDelayed(TargetActionRunnable(horizontalListActionView, 22), 200L)
                // Null current data counts as not true, so the ripple is removed in that case.
                if (horizontalListActionView.currentData?.shouldAddRippleEffect == true) {
                    ActivityUtils2.addRippleEffect(view)
                } else {
                    ActivityUtils2.removeRippleEffect(view)
                }
            }

            1 -> {
                val zv2ImageTextSnippetType13 =
                    target as ZV2ImageTextSnippetType13
                zv2ImageTextSnippetType13.interaction?.onV2Type13ItemClicked(
                    zv2ImageTextSnippetType13.currentData
                )
            }

            2 -> {
                val v2ImageTextSnippetType30 = target as V2ImageTextSnippetType30View
                v2ImageTextSnippetType30.interaction?.onV2ImageTextSnippetType30Clicked(
                    v2ImageTextSnippetType30.currentData
                )
            }
            3 -> {
                val zv2ImageTextSnippetType59 =
                    target as ZV2ImageTextSnippetType59
                // Tracking happens before the interaction callback. It is skipped if the provider
                // or its tracking provider is null, and the interaction call below still runs.
                AtomicLibInit.provider?.getTrackingProvider()?.let { trackingProvider ->
                    trackingProvider.trackClick(zv2ImageTextSnippetType59.currentData)
                }
                zv2ImageTextSnippetType59.interaction
                    ?.onV2ImageTextSnippetDataType59Clicked(
                        zv2ImageTextSnippetType59.currentData
                    )
            }
            4 -> {
                val zv2ImageTextSnippetType72 = target as ZV2ImageTextSnippetType72
                // The target handles the click through its own method, so no data is forwarded
                // from this branch.
                zv2ImageTextSnippetType72.handleClick()
            }
            5 -> {
                val zv3ImageTextSnippetType13 =
                    target as ZV3ImageTextSnippetType13
                // Only the nested button's click action is passed. It is null when the button, its
                // data or the action is missing.
                zv3ImageTextSnippetType13.interaction
                    ?.onZV3ImageTextSnippetType13ButtonClick(
                        zv3ImageTextSnippetType13.button?.currentData?.clickAction
                    )
            }

            6 -> {
                val zv3ImageTextSnippetType22 =
                    target as ZV3ImageTextSnippetType22
                // The haptic tap plays even when interaction is null, as long as a feedback view
                // exists.
                zv3ImageTextSnippetType22.feedbackView?.performHapticFeedback(
                    HapticFeedbackConstants.KEYBOARD_TAP
                )
                zv3ImageTextSnippetType22.interaction
                    ?.onV3ImageTextSnippetType22RightIconClick(
                        zv3ImageTextSnippetType22.currentData?.rightIcon?.clickAction
                    )
            }

            7 -> {
                val zv3ImageTextSnippetType54 =
                    target as ZV3ImageTextSnippetType54
                zv3ImageTextSnippetType54.interaction
                    ?.onV3ImageTextSnippetType54ButtonClicked(
                        zv3ImageTextSnippetType54.currentData?.clickAction
                    )
            }

            8 -> {
                val imageTimerSnippetType1Container =
                    target as ImageTimerSnippetType1Container
                // Only forwards the click when the tag carries a click action
                val imageTimerData = imageTimerSnippetType1Container.currentData?.run {
                    if (tag?.clickAction != null) {
                        this
                    } else {
                        null
                    }
                } ?: return

                // The early return above means this point is reached only with non-null data whose
                // tag had a click action. Both that action and the whole data object are handed to
                // onTagClicked.
                imageTimerSnippetType1Container.interaction?.onTagClicked(
                    imageTimerSnippetType1Container.currentData?.tag?.clickAction!!,
                    imageTimerData
                )
            }
            9 -> {
                val multiLineTextSnippetType2 = target as MultiLineTextSnippetType2
                multiLineTextSnippetType2.interaction?.onMultilineType2SnippetClick(
                    multiLineTextSnippetType2.currentData
                )
            }

            10 -> {
                val textSnippetType3 = target as TextSnippetType3
                textSnippetType3.interaction?.onTextSnippetType3Click(textSnippetType3.currentData)
            }

            11 -> {
                val errorType1ViewHolder = target as ErrorType1ViewHolder
                // Only the button from the holder's error data is passed, not the whole current
                // data.
                errorType1ViewHolder.interaction?.onErrorButtonClicked(
                    errorType1ViewHolder.currentData!!.errorData.button!!
                )
            }

            12 -> {
                val baseViewHolder = target as RightActionViewHolder
                baseViewHolder.interaction
                    ?.onRightActionClicked(baseViewHolder.currentData)
            }
            13 -> {

                val paymentSnippetType1View = target as PaymentSnippetType1View

                // A null anywhere in this chain leaves rightIcon null, and the container callback
                // runs instead.
                val rightIcon = paymentSnippetType1View.currentData?.subtitleData
                    ?.suffixIcon?.clickAction

                // For example, a subtitle with a suffix icon action reports only the icon click.
                // Without one, the whole current data, which may be null, goes to the container
                // callback.
                if (rightIcon != null) {
                    paymentSnippetType1View.interaction
                        ?.onPaymentSnippetType1RightIconClicked(rightIcon)
                } else {
                    paymentSnippetType1View.interaction
                        ?.onPaymentSnippetType1ContainerClicked(paymentSnippetType1View.currentData)
                }
            }
            14 -> {
                val paymentOptionsFragment = target as PaymentOptionsFragment
                // Passes false to the view model's handler; nothing happens if viewModel is null.
                paymentOptionsFragment.viewModel?.handleClick(false)
            }
            else -> {
                // Any code not listed above, including negative values or values above 14, reaches
                // this fallback and calls the listener without a null check.
                val bankTransferVerificationFrag = target as BankTransferVerificationFrag
                bankTransferVerificationFrag.listener.onActionClicked()
            }
        }
    }
}
