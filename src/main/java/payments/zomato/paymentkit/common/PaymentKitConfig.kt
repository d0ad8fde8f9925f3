package payments.zomato.paymentkit.common

/** What the app sets up for every payment it starts: its service and country, and its Amazon Pay merchant. */
object PaymentKitConfig {

    @JvmStatic
    var globalServiceType: String? = null

    @JvmStatic
    var globalCountryId: Int? = null

    @JvmStatic
    var amazonPayMerchantId: String? = null
}
