package payments.zomato.paymentkit.paymentszomato.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPViewModel
import payments.zomato.paymentkit.verification.data.InitModel

/**
 * A payment the server has taken ([response]): the step it waits on opens its page (UPI collect
 * request: [vpaVerification], bank OTP: [nativeOtp]); the payment's outcome is the [result]
 * ("track_id", "payment_status", "message").
 */
class PaymentsViewModel(private val response: MakePaymentResponse?, private val trackId: String?) : ViewModel() {

    val vpaVerification = SingleLiveEvent<Bundle>()
    val nativeOtp = SingleLiveEvent<Bundle>()
    private val _result = MutableLiveData<Bundle>()
    val result: LiveData<Bundle> = _result

    fun start() {
        when (response?.flowType) {
            FLOW_UPI_COLLECT -> vpaVerification.value = Bundle().apply {
                putSerializable("init_model", InitModel(trackId, response.vpa))
                putSerializable("polling_data", response.pollingData)
            }
            FLOW_NATIVE_OTP -> nativeOtp.value = Bundle().apply { putString("track_id", trackId) }
            else -> finish(
                if (response?.status == "success") NativeOTPViewModel.STATUS_PAID else NativeOTPViewModel.STATUS_FAILED,
                response?.message
            )
        }
    }

    /** The UPI collect page closed: the payer approved the request ([paid]), or not. */
    fun onVerificationResult(paid: Boolean) =
        finish(if (paid) NativeOTPViewModel.STATUS_PAID else NativeOTPViewModel.STATUS_FAILED, null)

    /** The bank OTP page closed with its outcome ([extras]); none when it was left unpaid. */
    fun onOtpResult(extras: Bundle?) {
        if (extras == null) finish(NativeOTPViewModel.STATUS_FAILED, null)
        else finish(extras.getInt("payment_status", NativeOTPViewModel.STATUS_UNKNOWN), extras.getString("message"))
    }

    private fun finish(paymentStatus: Int, message: String?) {
        _result.value = Bundle().apply {
            putString("track_id", trackId)
            putInt("payment_status", paymentStatus)
            putString("message", message)
        }
    }

    companion object {
        const val FLOW_UPI_COLLECT = "upi_collect"
        const val FLOW_NATIVE_OTP = "native_otp"
    }
}
