package payments.zomato.paymentkit.nativeotp.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Completes a card payment with the bank's OTP, typed in the app. */
interface NativeOTPApi {
    @FormUrlEncoded
    @POST("v2/sdk/complete_payment")
    fun completePayment(@Field("track_id") trackId: String?, @Field("otp") otp: String): Call<CompletePaymentResponse>
}

/** The bank's answer: "success" (paid), "failed" (with the message to show, if any), or another [status]. */
data class CompletePaymentResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("payment_status") @Expose val paymentStatus: Int? = null
)
