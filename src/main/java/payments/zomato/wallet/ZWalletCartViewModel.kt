package payments.zomato.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.LatestCallLoader
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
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

    private val loader = LatestCallLoader<ZWalletCartResponse>({ it.status == "success" }, { it.message })
    val walletLD: LiveData<ZWalletCartResponse> = loader.data
    val loadingLD: LiveData<Boolean> = loader.loading
    val errorLD: LiveData<String?> = loader.error

    private var postbackParams: String? = null

    /** The cart's params the next refresh sends. */
    fun setPostbackParams(params: String?) {
        postbackParams = params
    }

    fun refreshWallet(showLoader: Boolean) {
        loader.load(service.getWalletCart(postbackParams.orEmpty()), showLoader)
    }

    override fun onCleared() {
        loader.cancel()
    }
}
