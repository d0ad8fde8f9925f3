package com.application.zomato.language.sideProfile.genericForm

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The server side of a form page: its content, posted with the page's values. */
interface GenericFormApi {
    @POST
    fun fetchForm(@Url url: String, @Body body: RequestBody): Call<GenericFormResponse>
}
