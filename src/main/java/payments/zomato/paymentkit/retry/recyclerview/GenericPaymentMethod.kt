package payments.zomato.paymentkit.retry.recyclerview

import java.io.Serializable

/** The retry page's "other payment methods" option, which opens the full list of payment options. */
class GenericPaymentMethod : Serializable
