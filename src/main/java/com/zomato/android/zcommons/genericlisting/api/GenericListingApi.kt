package com.zomato.android.zcommons.genericlisting.api

import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The server page behind a generic listing page. */
interface GenericListingApi {
    /** [url] is the page's path with its query; [body] its post body or postback params. */
    @POST
    fun fetchListingPage(@Url url: String, @Body body: RequestBody): Call<GenericListingResponse>
}
