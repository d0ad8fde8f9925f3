/*
 * A singleton holds the login Retrofit service and shared LiveData, and it sends hash-login and
 * skip-login requests. Each request calls its callback's onStart before enqueuing, and the
 * callback hears the outcome asynchronously. It also maps login details to an error text or key.
 */
package com.application.zomato.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.zcommons.tabbed.data.LanguageData
import com.zomato.loginkit.common.NetworkUtils
import com.zomato.loginkit.helpers.AndroidData
import com.zomato.loginkit.helpers.UserData
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LoginRepository {

    @JvmField
    val api: LoginService = CommonsKitHelper.createService(LoginService::class.java)
    @JvmField
    val loginDetailsNullKey = "LoginDetailsNull"
    @JvmField
    val zeroStatusKey = "LoginDetailsStatusZero"

    @JvmField
    val languagesLiveData: MutableLiveData<List<LanguageData>> = MutableLiveData()
    @JvmField
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Missing user or device data is sent as empty strings and false instead of nulls;
     * LoginHashResponseHandler interprets the reply.
     */
    @JvmStatic
    fun loginWithHash(hash: String, user: UserData?, android: AndroidData?, callback: LoginRequestCallback) {
        callback.onStart()
        api.loginWithHash(hash,
                user?.token ?: "",
                user?.userId ?: "",
                android?.token ?: "",
                android?.isEnabled ?: false,
                NetworkUtils.getVersionMap(),
        ).enqueue(LoginHashResponseHandler(callback))
    }

    @JvmStatic
    fun getLoginErrorMessage(loginDetails: LoginDetails?): String? {
        // Precedence is null details, then message, then displayMessage. For example, an empty
        // message with displayMessage "Try again" returns "Try again", and both empty returns
        // zeroStatusKey.
        return when {
            loginDetails == null -> loginDetailsNullKey
            !TextUtils.isEmpty(loginDetails.message) -> loginDetails.message
            !TextUtils.isEmpty(loginDetails.displayMessage) -> loginDetails.displayMessage
            else -> zeroStatusKey
        }
    }

    @JvmStatic
    fun skipLogin(callback: SkipLoginCallback) {
        callback.onStart()
        api.skipLogin(NetworkUtils.getVersionMap()).enqueue(object : Callback<SkipLoginResponse> {
            override fun onFailure(call: Call<SkipLoginResponse>?, t: Throwable?) {
                callback.onError(null, null, t?.message)
            }

            override fun onResponse(call: Call<SkipLoginResponse>?, response: Response<SkipLoginResponse>?) {
                if (response != null && response.isSuccessful) {
                    // This name shadows the HTTP response with its body; `response.response` below
                    // is the body's nested object.
                    val response = response.body()
                    if (response != null) {
                        // Status must equal "success" case-sensitively and the token must be
                        // non-empty; "Success" or an empty token reports an error with all nulls.
                        if (response.response != null && response.response?.status.equals("success", ignoreCase = false)
                            && !TextUtils.isEmpty(response.response?.token)) {
                            callback.onSkipLoginSuccess(response.response?.token!!)
                        } else {
                            callback.onError(null, null, null)
                        }
                        return
                    }
                }
                // This is reached on an unsuccessful HTTP reply or a null body; the error text is
                // the code as a string, or "null" when there is no response.
                callback.onError(null, null, response?.code().toString())
            }
        })
    }
}
