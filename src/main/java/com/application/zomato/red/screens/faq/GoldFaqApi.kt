/*
 * Declares the Retrofit call that fetches the membership FAQ page as a GenericFaqResponse.
 */
package com.application.zomato.red.screens.faq

import com.application.zomato.faq.models.GenericFaqResponse
import retrofit2.Call
import retrofit2.http.GET

/** The membership FAQ page. */
interface GoldFaqApi {

    @GET("v2/gold/faq")
    fun getFaqPage(): Call<GenericFaqResponse>
}
