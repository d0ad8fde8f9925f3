package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zomato.commons.network.LatestCallLoader
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentOptionsResponse
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import retrofit2.Call
import retrofit2.http.POST

/**
 * Loads the payment options page: its header ([headerLD]; null keeps the default title), the
 * offered methods as rows ([optionsLD]) and, on a failure, the server's message ([errorLD]).
 */
class PaymentOptionsViewModel(
    private val service: Api = RetrofitHelper.createService(Api::class.java, null)
) : ViewModel() {

    interface Api {
        @POST("v2/payments/payment_options")
        fun getPaymentOptions(): Call<PaymentOptionsResponse>
    }

    private val loader = LatestCallLoader<PaymentOptionsResponse>({ it.status == "success" }, { it.message })
    val headerLD: LiveData<Header?> = loader.data.map { it.header }
    val errorLD: LiveData<String?> = loader.error

    /** A row stands for the user's wallet (its id the wallet's) or UPI. */
    val optionsLD: LiveData<List<PaymentOption>> = loader.data.map { page ->
        page.paymentMethods.orEmpty().map { method ->
            PaymentOption().apply {
                optionObject = method.wallet ?: method.upi
                id = method.wallet?.wallet_id ?: method.upi?.upiId
                title = method.title
                paymentMethodType = method.paymentMethodType
            }
        }
    }

    /** The page's wallet removal state. */
    val repository = PaymentOptionsRepository()

    fun fetchData() {
        loader.load(service.getPaymentOptions(), showLoader = false)
    }

    override fun onCleared() {
        loader.cancel()
    }
}
