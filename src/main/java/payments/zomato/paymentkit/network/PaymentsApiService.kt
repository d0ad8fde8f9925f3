package payments.zomato.paymentkit.network

import okhttp3.RequestBody
import payments.zomato.paymentkit.paymentmethodsv2.response.RemoveWalletResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The payments server's wallet calls. */
interface PaymentsApiService {

    /** Removes a linked wallet (form `wallet_id`). */
    @POST("v2/payments/wallet/remove")
    fun removeWallet(@Body body: RequestBody): Call<RemoveWalletResponse>
}
