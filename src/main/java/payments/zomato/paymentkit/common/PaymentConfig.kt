package payments.zomato.paymentkit.common

import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.network.PaymentsApiService
import payments.zomato.paymentkit.network.PaymentsNetworkService
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.tokenisation.TokenisationApiService

/** Settings of the payments module: the service its screens call the server through. */
object PaymentConfig {

    @JvmStatic
    val networkService: PaymentsNetworkService by lazy {
        RetrofitHelper.createService(PaymentsNetworkService::class.java, null)
    }

    /** The wallet calls of the payments server. */
    @JvmStatic
    val apiService: PaymentsApiService?
        get() = RetrofitHelper.createService(PaymentsApiService::class.java, null)

    /** The card tokenisation calls of the payments server. */
    @JvmStatic
    val paymentApiService: TokenisationApiService? by lazy {
        RetrofitHelper.createService(TokenisationApiService::class.java, null)
    }

    /** Whether the payment options page opens in its v5 form; unset, the older page opens. */
    @JvmStatic
    var useV5PaymentsPage: Boolean? = null

    /** The last answer of the Google Pay readiness check; null until one came back. */
    @JvmStatic
    var gpayHealthCheckStatus: Boolean? = null

    /** The tracker the payment screens report their failures to. */
    @JvmStatic
    val paymentsTracker: PaymentTracker? = PaymentTracker
}
