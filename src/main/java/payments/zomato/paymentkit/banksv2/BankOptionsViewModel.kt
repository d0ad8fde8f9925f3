package payments.zomato.paymentkit.banksv2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.banks.ZBank
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/** The payments server's list of banks to pay from, or its [message] when it has none. */
data class BankOptionsResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("banks") @Expose val banks: List<ZBank>? = null
)

/** The payments server's bank list call. */
interface BankOptionsApiService {
    @GET("v2/payments/banks")
    fun getBanks(): Call<BankOptionsResponse>
}

/**
 * The bank options page's model: [fetchData] loads the banks from the payments server into
 * [banks] (a failure puts the message into [error]); a picked bank goes to [bankSelectedEvent].
 */
class BankOptionsViewModel : ViewModel() {

    val banks = MutableLiveData<List<ZBank>>()
    val error = MutableLiveData<String?>()
    val bankSelectedEvent = MutableLiveData<BankSelectedEvent>()

    fun fetchData() {
        error.value = null
        RetrofitHelper.createService(BankOptionsApiService::class.java, null).getBanks().enqueue(object : Callback<BankOptionsResponse> {
            override fun onResponse(call: Call<BankOptionsResponse>, response: Response<BankOptionsResponse>) {
                val body = response.body()
                if (response.isSuccessful && body?.status == "success") banks.postValue(body.banks.orEmpty())
                else error.postValue(body?.message ?: ResourceUtils.getString(R.string.payments_error_message))
            }

            override fun onFailure(call: Call<BankOptionsResponse>, t: Throwable) {
                error.postValue(t.message ?: ResourceUtils.getString(R.string.payments_error_message))
            }
        })
    }

    /** The user picked [bank]; it goes back to the caller under [resultKey]. */
    fun onBankPicked(resultKey: String, bank: ZBank) {
        bankSelectedEvent.value = BankSelectedEvent(resultKey, bank)
    }
}
