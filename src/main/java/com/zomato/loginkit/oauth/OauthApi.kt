package com.zomato.loginkit.oauth

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server's OAuth calls. */
interface OauthApi {

    /** Trades an old session's access token for an OAuth access token. */
    @FormUrlEncoded
    @POST("auth/migrate_token")
    fun migrateToken(@Field("access_token") accessToken: String): Call<MigrateTokenResponse>
}
