package payments.zomato.paymentkit.network

import okhttp3.RequestBody
import payments.zomato.paymentkit.creditlinewallet.data.CreditLineWalletSignUpResponse
import payments.zomato.paymentkit.retry.RetryResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The payments server's calls. */
interface PaymentsNetworkService {

    @POST("v2/payments/credit_line_wallet/sign_up")
    fun signUpCreditLineWallet(@Body body: RequestBody): Call<CreditLineWalletSignUpResponse>

    /** Retries a failed payment (form `track_id`); the answer is the retry page. */
    @POST("v2/payments/retry")
    fun retryPayment(@Body body: RequestBody): Call<RetryResponse>
}
