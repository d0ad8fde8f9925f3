package payments.zomato.paymentkit.verification.view

import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * The page that waits while a UPI payment is verified; its progress view is
 * `R.id.renamedprogress_view`.
 */
class UPIVerificationActivity : PaymentsBaseActivity() {

    /** The verification ended (its state 0 or 1): the page closes. */
    fun handleVerificationState() {
        finish()
    }
}
