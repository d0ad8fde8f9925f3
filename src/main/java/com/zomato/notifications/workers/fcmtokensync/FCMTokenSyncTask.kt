/*
 * Decides whether to run by comparing the stored token with the last one the server accepted, then
 * posts that token and the user id as a form. Only a response whose status is "success" copies the
 * token into PREF_SYNCED_TOKEN. A failed or refused call therefore leaves shouldRun true for the
 * next round.
 */
package com.zomato.notifications.workers.fcmtokensync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.zcommons.periodictasks.PeriodicTask
import com.zomato.commons.helpers.BasePreferencesManager
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Registers the device's push token with the app's server. The token is the one the messaging
 * service stored under [PREF_TOKEN]; it is sent once, and again only when it changes.
 */
object FCMTokenSyncTask : PeriodicTask {

    const val PREF_TOKEN = "fcm_token"
    const val PREF_SYNCED_TOKEN = "fcm_token_synced"

    interface FCMTokenApi {
        @FormUrlEncoded
        @POST("v2/notifications/register_token")
        fun registerToken(@Field("token") token: String, @Field("user_id") userId: Int): Call<SyncResponse>
    }

    class SyncResponse(@Expose @SerializedName("status") val status: String? = null)

    /**
     * An empty stored token means there is nothing to send. For example, token "b" with synced "a"
     * runs, while "b" with "b" does not.
     */
    override fun shouldRun(): Boolean {
        val token = BasePreferencesManager.getString(PREF_TOKEN, "")
        return token.isNotEmpty() && token != BasePreferencesManager.getString(PREF_SYNCED_TOKEN, "")
    }

    override fun performTask(tag: String): Boolean {
        val token = BasePreferencesManager.getString(PREF_TOKEN, "")
        // Network errors count as not synced, and other exceptions propagate.
        val synced = try {
            CommonsKitHelper.createService(FCMTokenApi::class.java)
                .registerToken(token, BasePreferencesManager.getUserId()).execute().body()?.status == "success"
        } catch (e: java.io.IOException) {
            false
        }
        if (synced) BasePreferencesManager.putString(PREF_SYNCED_TOKEN, token)
        return synced
    }
}
