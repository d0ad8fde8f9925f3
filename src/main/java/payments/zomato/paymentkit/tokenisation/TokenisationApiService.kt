/*
 * Declares the one tokenisation call: a POST that sends a prebuilt body naming the card and is
 * answered with an OptInResponse.
 */
package payments.zomato.paymentkit.tokenisation

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The payments server's card tokenisation calls. */
interface TokenisationApiService {
    @POST("v2/payments/card_tokenisation/opt_in")
    fun optInCardTokenisation(@Body body: RequestBody): Call<OptInResponse>
}
