package com.application.zomato.routers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.Serializable

interface ShortlinkApi {

    /** The deep link a short link ([url]) stands for. */
    @GET("v2/shortlink/resolve")
    fun resolve(@Query("url") url: String): Call<ShortlinkResponse>
}

/**
 * A resolved short link: the app's deep link it opens and, when that screen reads the user's
 * photos, the permission it needs first ("storage").
 */
class ShortlinkResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
    @Expose @SerializedName("permission") val permission: String? = null,
) : Serializable
