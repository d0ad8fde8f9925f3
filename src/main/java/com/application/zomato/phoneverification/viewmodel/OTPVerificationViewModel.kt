package com.application.zomato.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.phoneverification.repo.PhoneVerificationApi
import com.library.zomato.commonskit.phoneverification.model.VerifyCodeResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The OTP page of the phone login: the code sent to [PageData.phone] is typed ([code]) and checked
 * with the page's button; it can be sent again. The page's one-off requests go out on
 * [actionLiveData] (other login methods) and [otpAction] (back to the login page).
 */
class OTPVerificationViewModel(
    private val api: PhoneVerificationApi = RetrofitHelper.createService(PhoneVerificationApi::class.java, null)
) : ViewModel() {

    sealed class Action {
        object ShowMoreLoginMethods : Action()
    }

    sealed class OtpAction {
        object BackToLogin : OtpAction()
    }

    /** The number the code went to, the request it was sent under, and the page's source. */
    class PageData(
        val phone: String = "",
        val isdCode: String = "",
        val countryId: Int = 0,
        var requestId: Int = 0,
        val source: Int = 0
    )

    var pageData = PageData()
    var code: String = ""

    val actionLiveData = MutableLiveData<Action>()
    val otpAction = MutableLiveData<OtpAction>()
    val loading = MutableLiveData<Boolean>()
    val errorText = MutableLiveData<String?>()
    val verifiedLiveData = MutableLiveData<Boolean>()

    fun trackButtonClick(pageType: OTPLoginMetrics.PageType, buttonFormat: OTPLoginMetrics.ButtonFormat) =
        ZTracker.trackEvent("otp_page_button_tap", pageType.name, buttonFormat.name, pageData.source.toString())

    /** The page's button: checks the code typed. */
    fun onOtpPageButtonClicked(pageType: OTPLoginMetrics.PageType, buttonFormat: OTPLoginMetrics.ButtonFormat) {
        trackButtonClick(pageType, buttonFormat)
        if (code.isEmpty()) return
        loading.value = true
        api.verifyCode(pageData.phone, pageData.requestId, code).enqueue(object : Callback<VerifyCodeResponse> {
            override fun onResponse(call: Call<VerifyCodeResponse>, response: Response<VerifyCodeResponse>) {
                loading.value = false
                val body = response.body()
                if (body?.isRequestOtpSuccess() == true) verifiedLiveData.value = true
                else errorText.value = body?.errorMessage ?: body?.message ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
            }

            override fun onFailure(call: Call<VerifyCodeResponse>, t: Throwable) {
                loading.value = false
                errorText.value = ResourceUtils.getString(R.string.something_went_wrong_generic)
            }
        })
    }

    /** Sends the code again; the new request replaces the old one. */
    fun onResendOtpClicked(pageType: OTPLoginMetrics.PageType, buttonFormat: OTPLoginMetrics.ButtonFormat) {
        trackButtonClick(pageType, buttonFormat)
        loading.value = true
        api.sendCode(pageData.phone, pageData.isdCode, pageData.countryId).enqueue(object : Callback<VerifyPhoneResponse> {
            override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
                loading.value = false
                val body = response.body()
                if (body != null && body.isRequestOtpSuccess()) pageData.requestId = body.requestId ?: 0
                else errorText.value = body?.errorMessage ?: ResourceUtils.getString(R.string.error_not_generated_otp)
            }

            override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
                loading.value = false
                errorText.value = ResourceUtils.getString(R.string.error_not_generated_otp)
            }
        })
    }
}
