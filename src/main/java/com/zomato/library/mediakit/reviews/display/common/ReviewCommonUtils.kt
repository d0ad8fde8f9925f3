/*
 * Sends a form-encoded POST to reviews/delete, with the id as review_id, through a Retrofit
 * service that RetrofitHelper builds on every call. deleteReview returns at once and reports no
 * outcome to its caller.
 */
package com.zomato.library.mediakit.reviews.display.common

import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** What the review cards of every list share: deleting one of the user's reviews on the server. */
object ReviewCommonUtils {

    interface ReviewApi {
        @FormUrlEncoded
        @POST("reviews/delete")
        fun deleteReview(@Field("review_id") reviewId: Int): Call<ResponseBody>
    }

    @JvmStatic
    fun deleteReview(reviewId: Int) {
        RetrofitHelper.createService(ReviewApi::class.java, null).deleteReview(reviewId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The body is closed unread so the HTTP connection behind it can be released.
                response.body()?.close()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
        })
    }
}
