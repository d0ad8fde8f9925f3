/*
 * Retrofit endpoints for the refund page: a GET that reads the page, and a form-encoded POST that
 * cancels the membership.
 */
package com.application.zomato.red.screens.refundMembership.repo

import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The refund page of the membership held, and its cancellation. */
interface RefundMembershipApi {

    @GET("v2/gold/refund/page")
    fun getRefundPage(): Call<RefundMembershipResponse>

    @FormUrlEncoded
    @POST("v2/gold/refund/cancel")
    fun cancelMembership(@Field("postback_params") postbackParams: String): Call<CancelMembershipRespone>
}
