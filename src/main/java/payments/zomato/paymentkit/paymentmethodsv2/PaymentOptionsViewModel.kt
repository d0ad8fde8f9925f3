package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentOptionsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.POST

/**
 * Loads the payment options page: its header ([headerLD]; null keeps the default title) and, on
 * a failure, the server's message ([errorLD]).
 */
class PaymentOptionsViewModel(
    private val service: Api = RetrofitHelper.createService(Api::class.java, null)
) : ViewModel() {

    interface Api {
        @POST("v2/payments/payment_options")
        fun getPaymentOptions(): Call<PaymentOptionsResponse>
    }

    private val _headerLD = MutableLiveData<Header?>()
    val headerLD: LiveData<Header?> = _headerLD
    private val _errorLD = MutableLiveData<String?>()
    val errorLD: LiveData<String?> = _errorLD
    private var pending: Call<PaymentOptionsResponse>? = null

    fun fetchData() {
        pending?.cancel()
        _errorLD.value = null
        val call = service.getPaymentOptions()
        pending = call
        call.enqueue(object : Callback<PaymentOptionsResponse> {
            override fun onResponse(call: Call<PaymentOptionsResponse>, response: Response<PaymentOptionsResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null && body.status == "success") {
                    _headerLD.postValue(body.header)
                } else {
                    _errorLD.postValue(body?.message ?: GENERIC_ERROR)
                }
            }

            override fun onFailure(call: Call<PaymentOptionsResponse>, t: Throwable) {
                if (!call.isCanceled) _errorLD.postValue(GENERIC_ERROR)
            }
        })
    }

    override fun onCleared() {
        pending?.cancel()
    }

    companion object {
        const val GENERIC_ERROR = "Something went wrong. Please try again."
    }
}
