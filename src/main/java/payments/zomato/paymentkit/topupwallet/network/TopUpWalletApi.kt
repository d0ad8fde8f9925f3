package payments.zomato.paymentkit.topupwallet.network

import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Adds [amount] to the wallet, paid with the method of [paymentMethodType]. */
interface TopUpWalletApi {
    @FormUrlEncoded
    @POST("v2/payments/wallet/topup")
    fun topUp(
        @Field("wallet_id") walletId: String?,
        @Field("amount") amount: String?,
        @Field("payment_method_type") paymentMethodType: String?
    ): Call<MakePaymentResponse>
}
