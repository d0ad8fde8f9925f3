package payments.zomato.paymentkit.paymentmethodsv2.response

import java.io.Serializable

/** Stand-in: a banner of the payment methods page. */
class BannerData : Serializable
