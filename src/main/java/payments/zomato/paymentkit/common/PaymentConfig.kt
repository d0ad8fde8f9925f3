package payments.zomato.paymentkit.common

import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.network.PaymentsNetworkService

/** Settings of the payments module: the service its screens call the server through. */
object PaymentConfig {

    @JvmStatic
    val networkService: PaymentsNetworkService by lazy {
        RetrofitHelper.createService(PaymentsNetworkService::class.java, null)
    }
}
