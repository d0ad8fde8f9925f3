package payments.zomato.paymentkit.paymentspagev5.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.zomato.commons.network.LatestCallLoader
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsV5Response
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import retrofit2.Call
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

    private val loader = LatestCallLoader<PaymentOptionsV5Response>({ it.status == "success" }, { it.message })
    val items: LiveData<List<UniversalRvData>> = loader.data.map { it.paymentOptions.orEmpty() + it.inputOptions.orEmpty() }
    val stickyHeader: LiveData<StickyHeader?> = loader.data.map { it.stickyHeader }
    val loading: LiveData<Boolean> = loader.loading
    val error: LiveData<String?> = loader.error
    private val _result = MutableLiveData<PaymentOptionsUtils.ResultData>()
    val result: LiveData<PaymentOptionsUtils.ResultData> = _result

    /** Loads the page again; [showLoader] covers the page with the loader meanwhile. */
    fun refresh(showLoader: Boolean) = loader.load(service.getPaymentOptions(), showLoader)

    /** The error view's retry button. */
    fun handleClick(showLoader: Boolean) = refresh(showLoader)

    /** A method without a type can't be paid with: picking it does nothing. */
    fun onOptionPicked(data: PaymentSnippetType1Data?) {
        val type = data?.paymentMethodType ?: return
        _result.value = PaymentOptionsUtils.ResultData(type, data)
    }

    override fun onCleared() {
        loader.cancel()
    }
}
