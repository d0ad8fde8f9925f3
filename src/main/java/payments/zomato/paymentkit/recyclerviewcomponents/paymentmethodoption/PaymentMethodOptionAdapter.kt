package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.View

/** The list of payment options; a tapped option goes to the page's [PaymentOptionClickListener]. */
class PaymentMethodOptionAdapter {

    interface PaymentOptionClickListener {
        fun onPaymentOptionClicked(view: View, option: PaymentOption)

        fun onOptionClicked(option: PaymentOption)
    }
}
