/*
 * Retrofit interface for the referral page's form-encoded POST to a given url, answered with a
 * BrandReferralResponse.
 */
package com.application.zomato.brandreferral.repo

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface BrandReferralApi {

    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @Field("type") type: String, @Field("postback_params") postbackParams: String): Call<BrandReferralResponse>
}
