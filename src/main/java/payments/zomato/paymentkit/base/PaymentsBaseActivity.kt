package payments.zomato.paymentkit.base

import androidx.appcompat.app.AppCompatActivity

/** Base of the payments screens; the cart sets its [title]. */
open class PaymentsBaseActivity : AppCompatActivity()
