package com.zomato.android.zcommons.apiservice

import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/** The app server's calls that the commons layer makes itself. */
interface ApiService {
    /** Posts [body] to [url], as an api-call click action asks. */
    @POST
    fun postApiCall(@Url url: String, @Body body: RequestBody, @HeaderMap headers: Map<String, String>): Call<ApiCallActionResponse>
}
