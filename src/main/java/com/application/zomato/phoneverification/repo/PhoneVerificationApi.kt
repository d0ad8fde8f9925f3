package com.application.zomato.phoneverification.repo

import com.library.zomato.commonskit.phoneverification.model.VerifyCodeResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Verifying a phone number: a code is sent to it, then the code it got is checked. */
interface PhoneVerificationApi {

    @FormUrlEncoded
    @POST("v2/phone/send_code")
    fun sendCode(
        @Field("phone") phone: String,
        @Field("isd_code") isdCode: String,
        @Field("country_id") countryId: Int
    ): Call<VerifyPhoneResponse>

    @FormUrlEncoded
    @POST("v2/phone/verify_code")
    fun verifyCode(
        @Field("phone") phone: String,
        @Field("request_id") requestId: Int,
        @Field("code") code: String
    ): Call<VerifyCodeResponse>
}
