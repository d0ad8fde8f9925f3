/*
 * Declares the Retrofit call that posts a feedback message as a form, and the status-and-message
 * body it answers with.
 */
package com.application.zomato.feedback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.io.Serializable

interface FeedbackApi {

    /** Sends the user's feedback of [type] ("delete_bugs", "delete_privacy"...) from [triggerPage]. */
    @FormUrlEncoded
    @POST("v2/feedback")
    fun sendFeedback(
        @Field("type") type: String?,
        @Field("trigger_page") triggerPage: String?,
        @Field("message") message: String,
    ): Call<FeedbackResponse>
}

/**
 * FeedbackPage compares status with "success", and a non-null message is shown to the user in
 * place of the page's own text.
 */
class FeedbackResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
) : Serializable
