/*
 * Declares the form-encoded POST that asks the server for a bank transfer's state by its track id.
 */
package payments.zomato.paymentkit.verification.network

import payments.zomato.paymentkit.upicollect.dto.model.UPICollectStatusResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The payments server's bank transfer calls. */
interface BankTransferApi {
    /**
     * Retrofit leaves out the track_id field when trackId is null.
     */
    @FormUrlEncoded
    @POST("v2/payments/bank_transfer/status")
    fun getBankTransferStatus(@Field("track_id") trackId: String?): Call<UPICollectStatusResponse>
}
