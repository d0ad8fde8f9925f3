package payments.zomato.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Loads the wallet section of a cart with the cart's postback params: [walletLD] on success,
 * [errorLD] (the server's message) otherwise; [loadingLD] while a refresh that shows the loader runs.
 */
class ZWalletCartViewModel(
    private val service: Api = RetrofitHelper.createService(Api::class.java, null)
) : ViewModel() {

    interface Api {
        @FormUrlEncoded
        @POST("v2/payments/zwallet/cart")
        fun getWalletCart(@Field("postback_params") postbackParams: String): Call<ZWalletCartResponse>
    }

    private val _walletLD = MutableLiveData<ZWalletCartResponse>()
    val walletLD: LiveData<ZWalletCartResponse> = _walletLD
    private val _loadingLD = MutableLiveData<Boolean>()
    val loadingLD: LiveData<Boolean> = _loadingLD
    private val _errorLD = MutableLiveData<String?>()
    val errorLD: LiveData<String?> = _errorLD

    private var postbackParams: String? = null
    private var pending: Call<ZWalletCartResponse>? = null

    /** The cart's params the next refresh sends. */
    fun setPostbackParams(params: String?) {
        postbackParams = params
    }

    fun refreshWallet(showLoader: Boolean) {
        pending?.cancel()
        if (showLoader) _loadingLD.value = true
        _errorLD.value = null
        val call = service.getWalletCart(postbackParams.orEmpty())
        pending = call
        call.enqueue(object : Callback<ZWalletCartResponse> {
            override fun onResponse(call: Call<ZWalletCartResponse>, response: Response<ZWalletCartResponse>) {
                val body = response.body()
                _loadingLD.postValue(false)
                if (response.isSuccessful && body != null && body.status == "success") {
                    _walletLD.postValue(body)
                } else {
                    _errorLD.postValue(body?.message ?: GENERIC_ERROR)
                }
            }

            override fun onFailure(call: Call<ZWalletCartResponse>, t: Throwable) {
                if (call.isCanceled) return
                _loadingLD.postValue(false)
                _errorLD.postValue(GENERIC_ERROR)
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
