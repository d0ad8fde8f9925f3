package payments.zomato.paymentkit.paymentmethodsv2.response

import java.io.Serializable

/** A banner of the payment methods page. */
class BannerData : Serializable
