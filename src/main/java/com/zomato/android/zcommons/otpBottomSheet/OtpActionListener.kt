package com.zomato.android.zcommons.otpBottomSheet

import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/**
 * Follows the resend-OTP call of [sheet]: the resend button is off while it runs; a sent OTP
 * starts the countdown again, a failed one lets the user retry at once.
 */
class OtpActionListener(private val sheet: BaseOTPBottomSheet) : ActionItemCallback {

    override fun onStarted() {
        sheet.resendOTPButton.setButtonState(false)
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        sheet.startResendTimer()
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        sheet.getOtpViewModel().startTimer(0)
    }
}
