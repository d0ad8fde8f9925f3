/*
 * One observer class serves four screens. It picks a branch by type and casts both receivers and
 * the emitted value to that branch's types, so a mismatched pairing throws. It redraws the cart
 * button when the disabled state changes, hands payment results on, toggles an address field's
 * error, and rebuilds terms text with a tappable link.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.domain.CartPaymentController
import com.zomato.ui.lib.utils.AnimationUtility
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity.TncClickableSpan
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult

// type selects which of the observed sources this instance handles
class CartUiObserver(val type: Int,val receiver1: Any, val receiver2: Any) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type){
            0 -> with(receiver2 as CartPaymentController){
                val safeReceiver = receiver1 as FeedingIndiaCartFragment
                val safeParam0 = data  as Boolean?
                FeedingIndiaCartFragment.Companion.run { safeReceiver.updateCartButton(cartButtonDataLD.value, safeParam0 ?: false, cartButtonError.value ?: "")}
            }
            1 -> with(receiver1 as com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl){
                receiver2 as androidx.lifecycle.MediatorLiveData<Any?>
                val safeParam0 = (data  as PaymentHelperResult?)
                handlePaymentResult(receiver2)
            }
            2 -> with(receiver1 as com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder2){
                val safeReceiver = receiver2 as com.zomato.library.locations.address.v2.viewmodels.AddressFieldItemViewModel?
                val safeParam0 = data  as Boolean?
                if (safeParam0 == true){
                    fieldView.editAddress.isErrorEnabled = true
                    fieldView.editAddress.error = safeReceiver?.addressField?.errorMessage
                    // The error text view is looked up by id and animated only when the layout
                    // contains it.
                    fieldView.editAddress.findViewById<View>(R.id.textinput_error)?.let { AnimationUtility.animateView(it) }
                } else {
                    fieldView.editAddress.error = null
                    fieldView.editAddress.isErrorEnabled = false
                }
            }
            else -> with(receiver1 as payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity){
                val safeReceiver = receiver2 as payments.zomato.paymentkit.databinding.AdcbTncBinding
                val safeParam0  = data as String?
                val targetSpan = SpannableString(" " + getString(R.string.payments_TnC))
                targetSpan.setSpan(TncClickableSpan(this), 0, targetSpan.length, 0b00100001)
                // The text is replaced before the link is appended, so repeated emissions don't
                // stack links. LinkMovementMethod is what lets the span receive taps, and the
                // transparent highlight hides the tap background.
                safeReceiver.textView.run { text = safeParam0; append(targetSpan); movementMethod = LinkMovementMethod.getInstance(); highlightColor = Color.TRANSPARENT }
            }
        }
    }
}
