package com.application.zomato.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.phoneverification.repo.PhoneVerificationApi
import com.library.zomato.commonskit.phoneverification.model.VerifyCodeResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Verifies the phone number typed ([mPhoneNumber]): the action button first asks for a code to
 * be sent to it ([mVerifyingPhone] then holds the number, the request id and the server's
 * message), then checks the code typed ([mCode]); a right code ends in [verifiedLiveData].
 */
class PhoneVerificationViewModel(
    private val api: PhoneVerificationApi = RetrofitHelper.createService(PhoneVerificationApi::class.java, null)
) : ViewModel() {

    var mPhoneNumber: String = ""
    var mIsdCode: String = ""
    var mCountryId: Int = 0
    var mCode: String = ""
    var mPageId: String = ""

    val sourceLiveData = MutableLiveData<Int>()
    val mLoaderLiveData = MutableLiveData<Boolean>()
    val mErrorMessage = MutableLiveData<String?>()
    val mRequestStatusLiveData = MutableLiveData<Boolean>()
    val mVerifyingPhone = MutableLiveData<Triple<String, Int, String?>>()
    val verifiedLiveData = MutableLiveData<Boolean>()

    /** The error shown under the number; the page clears it when the number is edited. */
    val errorText: MutableLiveData<String?> get() = mErrorMessage

    fun onActionButtonClicked() {
        val verifying = mVerifyingPhone.value
        if (verifying == null) requestCode() else verifyCode(verifying.first, verifying.second)
    }

    private fun requestCode() {
        if (mPhoneNumber.isEmpty()) return
        mErrorMessage.value = null
        mLoaderLiveData.value = true
        val phoneNumber = mPhoneNumber
        api.sendCode(phoneNumber, mIsdCode, mCountryId).enqueue(object : Callback<VerifyPhoneResponse> {
            override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
                val body = response.body()
                if (body != null && body.isRequestOtpSuccess()) {
                    mVerifyingPhone.value = Triple(phoneNumber, body.requestId ?: 0, body.message)
                } else {
                    onFailed(body?.errorMessage)
                }
                mLoaderLiveData.value = false
                trackRequest(body?.isRequestOtpSuccess()?.toString() ?: "")
            }

            override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
                onFailed(null)
                mLoaderLiveData.value = false
                trackRequest("")
            }
        })
    }

    private fun verifyCode(phoneNumber: String, requestId: Int) {
        if (mCode.isEmpty()) return
        mErrorMessage.value = null
        mLoaderLiveData.value = true
        api.verifyCode(phoneNumber, requestId, mCode).enqueue(object : Callback<VerifyCodeResponse> {
            override fun onResponse(call: Call<VerifyCodeResponse>, response: Response<VerifyCodeResponse>) {
                mLoaderLiveData.value = false
                val body = response.body()
                mRequestStatusLiveData.value = body?.isRequestOtpSuccess() == true
                if (body?.isRequestOtpSuccess() == true) verifiedLiveData.value = true
                else mErrorMessage.value = body?.errorMessage ?: body?.message ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
            }

            override fun onFailure(call: Call<VerifyCodeResponse>, t: Throwable) {
                mLoaderLiveData.value = false
                mErrorMessage.value = ResourceUtils.getString(R.string.something_went_wrong_generic)
            }
        })
    }

    private fun onFailed(message: String?) {
        mErrorMessage.value = message ?: ResourceUtils.getString(R.string.error_not_generated_otp)
    }

    private fun trackRequest(requestSucceeded: String) = ZTracker.trackPhoneVerification(
        "otp_request_status_phone_verification", mPageId, mPhoneNumber, mErrorMessage.value ?: "", requestSucceeded, "", ""
    )
}
