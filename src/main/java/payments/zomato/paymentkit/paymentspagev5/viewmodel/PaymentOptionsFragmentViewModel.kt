package payments.zomato.paymentkit.paymentspagev5.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel.Companion.GENERIC_ERROR
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsV5Response
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.POST

/**
 * The payment options page (v5): loads the methods offered ([items]; a failure posts the server's
 * message to [error]), and turns a picked method into the [result] handed back to the opener.
 */
class PaymentOptionsFragmentViewModel(
    private val service: Api = RetrofitHelper.createService(Api::class.java, null)
) : ViewModel() {

    interface Api {
        @POST("v2/payments/payment_options_v5")
        fun getPaymentOptions(): Call<PaymentOptionsV5Response>
    }

    private val _items = MutableLiveData<List<UniversalRvData>>()
    val items: LiveData<List<UniversalRvData>> = _items
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error
    private val _result = MutableLiveData<PaymentOptionsUtils.ResultData>()
    val result: LiveData<PaymentOptionsUtils.ResultData> = _result

    private var pending: Call<PaymentOptionsV5Response>? = null

    /** Loads the page again; [showLoader] covers the page with the loader meanwhile. */
    fun refresh(showLoader: Boolean) {
        pending?.cancel()
        _error.value = null
        if (showLoader) _loading.value = true
        val call = service.getPaymentOptions()
        pending = call
        call.enqueue(object : Callback<PaymentOptionsV5Response> {
            override fun onResponse(call: Call<PaymentOptionsV5Response>, response: Response<PaymentOptionsV5Response>) {
                val body = response.body()
                _loading.postValue(false)
                if (response.isSuccessful && body?.status == "success") {
                    _items.postValue(body.paymentOptions.orEmpty())
                } else {
                    _error.postValue(body?.message ?: GENERIC_ERROR)
                }
            }

            override fun onFailure(call: Call<PaymentOptionsV5Response>, t: Throwable) {
                if (call.isCanceled) return
                _loading.postValue(false)
                _error.postValue(GENERIC_ERROR)
            }
        })
    }

    /** The error view's retry button. */
    fun handleClick(showLoader: Boolean) = refresh(showLoader)

    /** A method without a type can't be paid with: picking it does nothing. */
    fun onOptionPicked(data: PaymentSnippetType1Data?) {
        val type = data?.paymentMethodType ?: return
        _result.value = PaymentOptionsUtils.ResultData(type, data)
    }

    override fun onCleared() {
        pending?.cancel()
    }
}
