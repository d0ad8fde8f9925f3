package com.application.zomato.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.loginkit.LoginActivity
import com.zomato.loginkit.callbacks.LinkAccountCallback
import com.zomato.loginkit.callbacks.OtpVerifyCallback
import com.zomato.loginkit.callbacks.ResendOtpListener
import com.zomato.loginkit.callbacks.VerifyPhoneCallback
import com.zomato.loginkit.common.NetworkUtils
import com.zomato.loginkit.helpers.FacebookAuthHelper
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.LoginPageMetaData
import com.zomato.loginkit.model.OtpLoginResponse

/**
 * The login screen: the user's phone number gets an OTP, and the right code logs the user in (the
 * access token and user id are kept, the pages waiting for a login hear of it) and closes the screen with RESULT_OK. The code may be sent
 * again once the page's retry interval has run out. Opened as the app's start ("fromSplash"), it opens home once the user is in.
 */
class ZomatoActivity : LoginActivity() {

    /** Hears the OTP check of this screen. */
    interface OtpVerificationListener : OtpVerifyCallback

    /** Hears the verification of a phone number of this screen. */
    interface PhoneVerificationListener : VerifyPhoneCallback

    companion object {
        const val languageBottomSheetId = 1L
        private const val STATE_PHONE = "otp_phone"
        private const val STATE_RETRY = "otp_retry_interval"

        /** Opens the login screen from the [source] page. */
        @JvmStatic
        fun newIntent(context: Context?, source: String): Intent =
            Intent(context, ZomatoActivity::class.java).putExtra("source", source)

        @JvmStatic
        fun createIntent(context: Context?, source: String): Intent = newIntent(context, source)

        @JvmStatic
        fun newLaunchIntent(context: Context?, source: String): Intent = newIntent(context, source)
    }

    lateinit var binding: LoginLayoutBinding
    val loginPageMetaData = LoginPageMetaData()
    var countDownTimer: CountDownTimer? = null
    private lateinit var loginEventTracker: LoginEventTracker
    private var phone: String = ""
    private val api: LoginService = CommonsKitHelper.createService(LoginService::class.java)

    private val resendOtpCallback by lazy {
        ResendOtpCallback(this, binding.resendButton, binding.resendText, binding.countdownText)
    }

    private val otpVerificationListener = object : OtpVerificationListener {
        override fun onOtpVerificationSuccess(response: LoginOTPVerificationResponse) {
            hideProgressDialog()
            BasePreferencesManager.putString("access_token", response.token)
            BasePreferencesManager.putInt(response.userId, "uid")
            UserLoggedInCallBackListener.notifyUserLoggedIn()
            loginEventTracker.trackSuccess("OtpVerifySuccess", "Phone")
            setResult(RESULT_OK)
            // A page the user backed out of while the code was checked opens no home behind them.
            if (intent.getBooleanExtra("fromSplash", false) && !isFinishing) startActivity(Intent().setClassName(this@ZomatoActivity, Splash.HOME_ACTIVITY))
            finish()
        }

        override fun onError(message: String?, code: Any?, type: String?) {
            hideProgressDialog()
            showErrorMessage(message ?: getString(R.string.something_went_wrong_generic))
            loginEventTracker.trackFailure("OtpVerifyFail", "Phone", message, type)
        }
    }

    /** The page the login screen was opened from. */
    val loginSource: String? get() = intent.getStringExtra("source")
    val trackingSource: String? get() = loginSource

    /** Whether an OTP is being sent or checked (the progress line shows). */
    val loginInProgress: Boolean get() = binding.progressContainer.visibility == View.VISIBLE

    fun getLoginEventTracker(): LoginEventTracker = loginEventTracker

    fun getLoginTracker(): LoginEventTracker = loginEventTracker

    fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginEventTracker = LoginEventTracker(loginSource)
        binding = LoginLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.sendOtpButton.setOnClickListener { sendOtp() }
        binding.verifyButton.setOnClickListener { verifyOtp() }
        binding.resendButton.setOnClickListener {
            // The progress line stands for the login's progress dialog, which takes no second tap while the code is sent again.
            if (loginInProgress) return@setOnClickListener
            requestOtp(object : ResendOtpListener by resendOtpCallback {
                override fun onResendSuccess(otpLoginResponse: OtpLoginResponse) = countDownFrom(otpLoginResponse)
            })
        }
        // Back from a turn or process death after the code was sent: the page stays on the code step for that number.
        // A resend from the restored page counts down again, from the wait its answer gives.
        phone = savedInstanceState?.getString(STATE_PHONE).orEmpty()
        if (phone.isNotEmpty()) {
            binding.otpContainer.visibility = View.VISIBLE
            loginPageMetaData.retryInterval = savedInstanceState!!.getInt(STATE_RETRY)
            countDownTimer = resendCountDown(loginPageMetaData.retryInterval * 1000L)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (binding.otpContainer.visibility == View.VISIBLE) outState.putString(STATE_PHONE, phone)
        outState.putInt(STATE_RETRY, loginPageMetaData.retryInterval)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun sendOtp() {
        val number = binding.phoneNumberField.text.toString().trim()
        if (number.isEmpty() || loginInProgress) return
        requestOtp(object : ResendOtpListener by resendOtpCallback {
            override fun onStart() = showProgressDialog(getString(R.string.sending_otp_string))

            override fun onResendSuccess(otpLoginResponse: OtpLoginResponse) {
                // Only a number the code went to is the one verified and sent for again.
                phone = number
                binding.otpContainer.visibility = View.VISIBLE
                countDownFrom(otpLoginResponse)
            }
        }, number)
    }

    /** Each send restarts the wait with the interval its own answer gives: an earlier countdown would enable resend early. */
    private fun countDownFrom(otpLoginResponse: OtpLoginResponse) {
        countDownTimer?.cancel()
        countDownTimer = resendCountDown((otpLoginResponse.metaData?.retryInterval ?: 0) * 1000L)
        resendOtpCallback.onResendSuccess(otpLoginResponse)
    }

    private fun requestOtp(listener: ResendOtpListener, number: String = phone) {
        binding.errorText.visibility = View.GONE
        listener.onStart()
        api.sendOtp(number, NetworkUtils.getVersionMap()).enqueue(OtpLoginResponseHandler(listener))
    }

    private fun verifyOtp() {
        val otp = binding.otpField.text.toString().trim()
        // The progress line stands for the login's progress dialog, which takes no second tap while the code is checked.
        if (otp.isEmpty() || loginInProgress) return
        binding.errorText.visibility = View.GONE
        showProgressDialog(getString(R.string.verifying_otp_string))
        api.verifyOtp(phone, otp, NetworkUtils.getVersionMap())
            .enqueue(LoginOtpVerifyCallback(otpVerificationListener))
    }

    /** Counts down to when the OTP may be sent again, then lets the user ask for it. */
    private fun resendCountDown(millis: Long) = object : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished + 999) / 1000
            binding.resendButton.text = getString(R.string.resend_verification_email_cdown, "00:" + if (seconds < 10) "0$seconds" else seconds)
        }

        override fun onFinish() {
            binding.resendButton.isEnabled = true
            binding.resendText.isEnabled = true
            binding.resendButton.text = getString(R.string.resend_otp_string)
            binding.countdownText.visibility = View.GONE
        }
    }

    fun showProgressDialog(message: String?) {
        binding.progressText.text = message
        binding.progressContainer.visibility = View.VISIBLE
    }

    fun hideProgressDialog() {
        binding.progressContainer.visibility = View.GONE
    }

    fun showErrorMessage(message: String?) {
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
    }

    /** A sign-in option was tapped: the last error leaves the page. */
    fun onLoginOptionClicked() {
        binding.errorText.visibility = View.GONE
    }

    /** Starts a Facebook sign-in; its helper is made on first use. */
    fun loginWithFacebook() {
        if (facebookAuthHelper == null) facebookAuthHelper = FacebookAuthHelper(this)
        facebookAuthHelper?.login(LinkAccountCallback(this, null))
    }

    /** The user picked the typed sign-in: the phone field takes the focus. */
    fun openLoginPage(view: View?) {
        binding.phoneNumberField.requestFocus()
    }

    /** The tracking data the opening page passed with the login intent. */
    fun getTrackingData(): String? = intent.getStringExtra("tracking_data")

    /** The sheet of further sign-in options, shown from the "more" button. */
    var moreLoginBottomSheet: MoreLoginBottomSheet? = MoreLoginBottomSheet()

    /** The phone number an OTP was asked for, until it is verified; null before that. */
    val unVerifiedMobileNumber: String?
        get() = phone.takeIf { it.isNotEmpty() }

    /** The view of the login methods that are paged through (the phone and OTP fields). */
    val pageableMethodController: Any
        get() = binding

    /** The link data and user location the opening page passed, and whether this login signs up or logs in by itself. */
    val launchData: String? get() = intent.getStringExtra("launch_data")
    val userLocation: String? get() = intent.getStringExtra("user_location")
    val isSignup: Boolean get() = intent.getBooleanExtra("is_signup", false)
    val isAutoLogin: Boolean get() = intent.getBooleanExtra("is_auto_login", false)

    fun getPostLoginNavigator(): PostLoginNavigator = PostLoginNavigator(this)
}
