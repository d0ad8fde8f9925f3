package com.application.zomato.login

import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OtpLoginResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The app server's login calls; each also sends the app's version map. */
interface LoginService {

    /** Logs in with a one-time login hash (a login link), naming the device's push token. */
    @FormUrlEncoded
    @POST("auth/login_with_hash")
    fun loginWithHash(
        @Field("hash") hash: String,
        @Field("access_token") userToken: String,
        @Field("user_id") userId: String,
        @Field("android_token") androidToken: String,
        @Field("android_enabled") androidEnabled: Boolean,
        @FieldMap versionMap: Map<String, String>
    ): Call<LoginDetails>

    /** A guest session for a user who skips login. */
    @FormUrlEncoded
    @POST("auth/skip_login")
    fun skipLogin(@FieldMap versionMap: Map<String, String>): Call<SkipLoginResponse>

    /** Sends a one-time password to [phone], the login page's timings with it. */
    @FormUrlEncoded
    @POST("auth/send_otp")
    fun sendOtp(@Field("phone") phone: String, @FieldMap versionMap: Map<String, String>): Call<OtpLoginResponse>

    /** Logs in the user of [phone] with the [otp] sent to it. */
    @FormUrlEncoded
    @POST("auth/verify_otp")
    fun verifyOtp(
        @Field("phone") phone: String,
        @Field("otp") otp: String,
        @FieldMap versionMap: Map<String, String>
    ): Call<LoginOTPVerificationResponse>
}
