/*
 * Declares suspend GET calls whose path comes from the caller through `@Url`; Retrofit resolves a
 * relative path against the service's base URL.
 */
package com.library.zomato.chat.models

import java.util.HashMap
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The app's support-chat token calls. */
interface ChatApi {

    @GET
    suspend fun getAccessToken(@Url url: String, @Query("sdk_version") sdkVersion: String): Response<GetAccessTokenResponse>

    @GET
    suspend fun getPayloadToken(@Url path: String, @QueryMap params: HashMap<String, String>): Response<GetPayloadTokenResponse>

    @GET
    suspend fun getAiBotPayloadToken(@Url path: String, @QueryMap params: HashMap<String, String>): Response<GetPayloadTokenResponse>
}
