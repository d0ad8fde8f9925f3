/*
 * Submits an OTP for one payment and exposes three values the OTP screen observes: a loading flag,
 * the paid track id and a failure outcome. Only one submission runs at a time, and the response's
 * status decides which value is set.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.nativeotp.data.CompletePaymentResponse
import payments.zomato.paymentkit.nativeotp.data.NativeOTPApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the OTP of the payment [trackId] to the bank: a paid payment posts its track id to
 * [paidTrackId]; any other answer posts how it ended to [failure].
 */
class NativeOTPViewModel(private val api: NativeOTPApi, private val trackId: String?) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _paidTrackId = MutableLiveData<String?>()
    val paidTrackId: LiveData<String?> = _paidTrackId
    private val _failure = MutableLiveData<NativeOTPStatusObj?>()
    val failure: LiveData<NativeOTPStatusObj?> = _failure

    /**
     * Ignored while a call is in flight, so a double tap sends the OTP only once. Loading is
     * cleared on both response and failure.
     */
    fun submitOtp(otp: String) {
        if (_loading.value == true) return
        _loading.value = true
        api.completePayment(trackId, otp).enqueue(object : Callback<CompletePaymentResponse> {
            override fun onResponse(call: Call<CompletePaymentResponse>, response: Response<CompletePaymentResponse>) {
                _loading.value = false
                val body = response.body()
                // For example, {status: "failed", message: "", payment_status: null} skips the
                // shown-message branch and becomes WithoutDisplayedError(1), while a null body
                // becomes UnknownStatus(2).
                when {
                    body?.status == "success" -> _paidTrackId.value = trackId
                    body?.status == "failed" && !body.message.isNullOrEmpty() -> _failure.value = NativeOTPStatusObj.WithDisplayedError(body.message)
                    body?.status == "failed" -> _failure.value = NativeOTPStatusObj.WithoutDisplayedError(body.paymentStatus ?: STATUS_FAILED)
                    else -> _failure.value = NativeOTPStatusObj.UnknownStatus(body?.paymentStatus ?: STATUS_UNKNOWN)
                }
            }

            // A transport failure carries no server status, so it is reported as unknown.
            override fun onFailure(call: Call<CompletePaymentResponse>, t: Throwable) {
                _loading.value = false
                _failure.value = NativeOTPStatusObj.UnknownStatus(STATUS_UNKNOWN)
            }
        })
    }

    /**
     * These are payment_status codes; the failed and unknown values are the fallbacks used when
     * the server sends none.
     */
    companion object {
        const val STATUS_PAID = 0
        const val STATUS_FAILED = 1
        const val STATUS_UNKNOWN = 2
    }
}
