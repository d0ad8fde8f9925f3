/*
 * Declares the Retrofit calls for file upload, app and pub-sub config, and generic dynamic
 * requests, all taking their address through @Url. ChatApiService extends it, so these calls share
 * that service's client. The companion builds default config addresses from ServiceUrls.baseUrl,
 * read when each call is made.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.MediaFileBody
import com.zomato.chatsdk.chatcorekit.network.request.PartFileBody
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.InitiateUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.UploadPartResponse

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ChatUploadApi {

    /**
     * The RequestBody is sent as is, with no converter applied. It goes by PUT with the
     * isAuthorizable header set to false.
     */
    @Headers("isAuthorizable: false")
    @PUT
    suspend fun uploadRawFile(@Url url: String, @Body body: RequestBody): Response<ResponseBody?>

    @POST
    suspend fun uploadPart(@Url url: String, @Body partFileBody: PartFileBody): Response<UploadPartResponse?>

    @POST
    suspend fun initiateUpload(@Url url: String, @Body mediaFileBody: MediaFileBody): Response<InitiateUploadResponse?>

    @GET
    suspend fun getAppConfig(@Url url: String): Response<AppConfigResponse>

    @GET
    suspend fun getPubSubConfig(@Url url: String): Response<PubSubConfigResponse>

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null key or value with
     * IllegalArgumentException.
     */
    @GET
    suspend fun getDynamicRequest(@Url url: String, @QueryMap queryParams: HashMap<String, String>): Response<DynamicRequestResponse>

    /**
     * bodyMap passes through the configured converter, so with Gson it becomes a JSON object of
     * the map's entries.
     */
    @POST
    suspend fun postDynamicRequest(@Url url: String, @QueryMap queryParams: HashMap<String, String>, @Body bodyMap: HashMap<String, Any>): Response<DynamicRequestResponse>

    /**
     * Works like the defaults in ChatApiService: with baseUrl "v2", getAppConfigDefault requests
     * "v2/user/appConfigV2".
     */
    companion object ChatUploadApiDefaults {
        suspend fun ChatUploadApi.getAppConfigDefault() = getAppConfig(ServiceUrls.addIfMissing("user/appConfigV2", ServiceUrls.baseUrl))

        suspend fun ChatUploadApi.getPubSubConfigDefault() = getPubSubConfig(ServiceUrls.addIfMissing("user/pubsubconfig", ServiceUrls.baseUrl))
    }
}
