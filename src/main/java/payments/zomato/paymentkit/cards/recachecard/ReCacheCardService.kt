package payments.zomato.paymentkit.cards.recachecard

import okhttp3.RequestBody
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The payments server's call that caches a saved card's CVV again, so the card can be paid with. */
interface ReCacheCardService {
    @POST("v2/payments/card/recache_cvv")
    fun recacheCardCvv(@Body body: RequestBody): Call<MakePaymentResponse>
}
