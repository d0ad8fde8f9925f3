/*
 * Declares the form POST that asks the server for a collect request's state by track id; Retrofit
 * leaves the field out when the id is null.
 */
package payments.zomato.paymentkit.upicollect.network

import payments.zomato.paymentkit.upicollect.dto.model.UPICollectStatusResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The payments server's UPI collect calls. */
interface UPICollectApi {
    @FormUrlEncoded
    @POST("v2/payments/upi_collect/status")
    fun getUPICollectStatus(@Field("track_id") trackId: String?): Call<UPICollectStatusResponse>
}
