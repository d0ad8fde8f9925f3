package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The activation code sheet's call (this build's own): applies a code to the plan it unlocks. */
interface ProActivationCodeApi {

    @FormUrlEncoded
    @POST("v2/gold/activation_code/apply")
    suspend fun applyActivationCode(@Field("activation_code") code: String): Response<ProActivationCodeResponse>
}

/** The answer to an applied code: "success" with the plan whose cart opens, else the [message] to show. */
data class ProActivationCodeResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("plan_id") val planId: Int? = null,
    @Expose @SerializedName("plan_amount") val planAmount: Double? = null
)
