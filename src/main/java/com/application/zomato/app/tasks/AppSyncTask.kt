/*
 * A periodic task that reports this install to the server: shouldRun compares the time since the
 * stored last sync with the interval, and performTask sends the form call synchronously. Only a
 * "success" status stores the current time, so a failed or rejected call lets the next check sync
 * again.
 */
package com.application.zomato.app.tasks

import android.content.Context
import com.application.zomato.app.AppJumboHost
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.periodictasks.PeriodicTask
import com.zomato.commons.helpers.BasePreferencesManager
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Tells the app's server, at most once every [SYNC_INTERVAL_MS], that this install is alive: its
 * device id, app version and city. The time of the last accepted sync is kept in the prefs.
 */
class AppSyncTask(private val context: Context) : PeriodicTask {

    interface AppSyncApi {
        @FormUrlEncoded
        @POST("v2/app_sync")
        fun sync(
            @Field("device_id") deviceId: String,
            @Field("app_version") appVersion: String,
            @Field("city_id") cityId: Int
        ): Call<AppSyncResponse>
    }

    class AppSyncResponse(@Expose @SerializedName("status") val status: String? = null)

    /**
     * With no stored time the default 0 makes the gap huge, so a fresh install syncs at once.
     */
    override fun shouldRun(): Boolean =
        System.currentTimeMillis() - BasePreferencesManager.getLong(PREF_LAST_SYNC, 0L) >= SYNC_INTERVAL_MS

    override fun performTask(tag: String): Boolean {
        // A null versionName is sent as an empty string.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        val synced = try {
            // execute() blocks the calling thread; only an IOException is caught and counted as
            // failure.
            CommonsKitHelper.createService(AppSyncApi::class.java)
                .sync(AppJumboHost(context).getDeviceId(), version, LocationKitUtils.LocationPrefs.getCityId())
                .execute().body()?.status == "success"
        } catch (e: java.io.IOException) {
            false
        }
        if (synced) BasePreferencesManager.putLong(System.currentTimeMillis(), PREF_LAST_SYNC)
        return synced
    }

    companion object {
        const val PREF_LAST_SYNC = "last_app_sync_time"
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
         */
        const val SYNC_INTERVAL_MS = 24 * 60 * 60 * 1000L
    }
}
