package payments.zomato.paymentkit.paymentspagev5.ui

import android.os.Bundle
import payments.zomato.paymentkit.base.PaymentsBaseActivity

/** Hosts the payment options page (v5); its opener gets the picked method as the result. */
class PaymentsOptionsActivityV5 : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PaymentOptionsFragment())
                .commit()
        }
    }
}
