/*
 * This class drives the resend-OTP screen state on the activity. Start shows a progress dialog.
 * Success updates the activity's login page metadata, disables the resend controls, refreshes the
 * disclaimer and, when a retry interval exists, restarts the activity's countdown. Error shows a
 * message. Both outcomes hide the progress dialog and are reported to the activity's login event
 * tracker.
 */
package com.application.zomato.login

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.loginkit.callbacks.ResendOtpListener
import com.zomato.loginkit.model.LoginPageMetaData
import com.zomato.loginkit.model.OtpLoginResponse
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.markdown.MarkdownParser

class ResendOtpCallback
/**
 * Instantiates a new Resend otp callback.
 *
 * @param activity                            the activity
 * @param btnEnableDisableOnResend            the btn enable disable on resend
 * @param textEnableDisableOnOnResend         the text enable disable on on resend
 * @param countDownTimerTextOnResendIntervals the count down timer text on resend intervals
 */
(
        val activity: ZomatoActivity,
        val btnEnableDisableOnResend: ZButton,
        val textEnableDisableOnOnResend: ZTextView,
        val countDownTimerTextOnResendIntervals: ZTextView
) : ResendOtpListener {

    override fun onStart() {
        val resendingOtpString = ResourceUtils.getString(R.string.resending_otp_string)
        activity.showProgressDialog(resendingOtpString)
    }

    override fun onResendSuccess(otpLoginResponse: OtpLoginResponse) {
        activity.hideProgressDialog()
        val meta = otpLoginResponse.metaData
        val loginPageMetaData: LoginPageMetaData = activity.loginPageMetaData
        // The lines below read disclaimerText and retryInterval from the activity's
        // loginPageMetaData object, not from meta directly.
        loginPageMetaData.copy(meta)
        val otpSentToast = ResourceUtils.getString(R.string.otp_sent_toast)
        // The toast appears only while the activity is alive and the string is non-empty.
        if (!activity.isFinishing && !activity.isDestroyed && !TextUtils.isEmpty(otpSentToast)) {
            Toast.makeText(activity, otpSentToast, Toast.LENGTH_SHORT).show()
        }
        // This class disables the button and text here and never re-enables them.
        btnEnableDisableOnResend.isEnabled = false
        textEnableDisableOnOnResend.isEnabled = false
        textEnableDisableOnOnResend.setTextColor(ThemeUtils.getColorFromAttr(android.R.attr.textColorSecondary, activity))
        val txvDisclaimer: TextView = activity.binding.disclaimer
        if (loginPageMetaData.disclaimerText != null) {
            txvDisclaimer.text = MarkdownParser.parse(loginPageMetaData.disclaimerText, true)
        }
        // The countdown runs only if the activity has a timer and the interval is positive;
        // otherwise the button text is left unchanged.
        if (activity.countDownTimer != null && loginPageMetaData.retryInterval > 0) {
            val retryInterval = loginPageMetaData.retryInterval
            // The interval is always shown after "00:" with a zero pad below ten, so 5 gives
            // "00:05" and 30 gives "00:30".
            val countDownTimerText = "00:" + if (retryInterval < 10) "0" + retryInterval else retryInterval
            countDownTimerTextOnResendIntervals.visibility = View.VISIBLE
            btnEnableDisableOnResend.text = ResourceUtils.getFormattedString(R.string.resend_verification_email_cdown, countDownTimerText)
            activity.countDownTimer?.start()
        }
        activity.getLoginEventTracker().trackSuccess("ResendOtpSuccess", "Email")
    }

    override fun onError(message: String?, code: Any?, type: String?) {
        // An empty or null server message is replaced by the generic error when the network is
        // available, or by the no-internet message otherwise.
        val displayMessage = if (TextUtils.isEmpty(message)) {
            ResourceUtils.getString(if (NetworkUtils.isNetworkAvailable(activity))
                R.string.something_went_wrong_generic
            else
                R.string.app_no_internet_message)
        } else {
            message
        }
        activity.showErrorMessage(displayMessage)
        activity.hideProgressDialog()
        // Tracking receives the original message, which may be empty or null, not the displayed
        // text.
        activity.getLoginEventTracker().trackFailure("ResendOtpFail", "Email", message, type)
    }
}
