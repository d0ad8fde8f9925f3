/*
 * Turns each LoginActionRequest into a server call. A token migration reads the stored old access
 * token, posts it through OauthApi and reports to the request's callback once the call ends.
 */
package com.zomato.loginkit.oauth

import com.zomato.commons.helpers.BasePreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Carries out login requests against the server and keeps the tokens they bring. */
class LoginHelper(private val api: OauthApi) {

    fun process(request: LoginActionRequest) {
        when (request) {
            is LoginActionRequest.MigrateToken -> migrateToken(request.callback)
        }
    }

    /** The OAuth token is saved as "zomato_access_token" before the callback hears of it. */
    private fun migrateToken(callback: MigrateTokenCallback) {
        val oldToken = BasePreferencesManager.getString("access_token", "")
        api.migrateToken(oldToken).enqueue(object : Callback<MigrateTokenResponse> {
            override fun onResponse(call: Call<MigrateTokenResponse>, response: Response<MigrateTokenResponse>) {
                val body = response.body()
                val token = body?.zomatoAccessToken
                // Success needs all three: an HTTP success, status "success" and a non-empty
                // token. Anything else, even a 2xx answer, is a failure carrying the body's
                // message, which may be null.
                if (response.isSuccessful && body?.status == "success" && !token.isNullOrEmpty()) {
                    BasePreferencesManager.putString("zomato_access_token", token)
                    callback.onMigrationSuccess(token)
                } else {
                    callback.onMigrationFailure(body?.message)
                }
            }

            // Network and parsing errors end here with the throwable's message.
            override fun onFailure(call: Call<MigrateTokenResponse>, t: Throwable) {
                callback.onMigrationFailure(t.message)
            }
        })
    }
}
