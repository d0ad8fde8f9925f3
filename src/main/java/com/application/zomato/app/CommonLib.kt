package com.application.zomato.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.content.pm.ApplicationInfo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.ZLogger
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadQueueDBWrapper
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.RestaurantUploadManager
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadQueueItem
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.userModals.UploadObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

/**
 * App-wide helpers that read the running application.
 */
object CommonLib {

    /** True when the installed application is debuggable. */
    @JvmStatic
    fun isDebugBuild(): Boolean =
        (ZomatoApp.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** True when a user is signed in (a user id is stored). */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = BasePreferencesManager.getUserId() > 0

    /**
     * Reads the device's advertising id from Play services and stores it as "ad_id" ("" when the
     * user limited ad tracking). Blocks: call it off the main thread.
     */
    @JvmStatic
    fun fetchAdvertisingId(context: Context) {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            BasePreferencesManager.putString("ad_id", if (info.isLimitAdTrackingEnabled) "" else info.id)
        } catch (e: Exception) {
            ZLogger.logException(e)
        }
    }

    /** Request code of the sign-in screen when it is opened for a result. */
    const val LOGIN_REQUEST_CODE = 19993

    /**
     * Opens the sign-in screen from [activity] with the [source] page and any [extras]; with
     * [forResult] the activity hears the outcome in onActivityResult under [LOGIN_REQUEST_CODE].
     */
    @JvmStatic
    fun openLoginPage(forResult: Boolean, activity: Activity, source: String, extras: Bundle?) {
        val intent = Intent().setClassName(activity, LOGIN_ACTIVITY).putExtra("source", source)
        extras?.let { intent.putExtras(it) }
        if (forResult) {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, LOGIN_REQUEST_CODE)
        } else {
            activity.startActivity(intent)
        }
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = isUserLoggedIn()

    /** True on the app's internal (debuggable) builds. */
    @JvmStatic
    fun isInternalBuild(): Boolean = isDebugBuild()

    /** The ids of [photos] (photo details), in order; other entries are skipped. */
    @JvmStatic
    fun getPhotoIds(photos: List<*>): ArrayList<String> =
        photos.mapNotNullTo(ArrayList()) { (it as? ZPhotoDetails)?.id }

    /** Same as [openLoginPage]. */
    @JvmStatic
    fun launchSource(forResult: Boolean, activity: Activity, source: String, extras: Bundle?) =
        openLoginPage(forResult, activity, source, extras)

    /** Same as [openLoginPage]. */
    @JvmStatic
    fun openLogin(forResult: Boolean, activity: Activity, source: String, extras: Bundle?) =
        openLoginPage(forResult, activity, source, extras)

    /** Same as [openLoginPage]. */
    @JvmStatic
    fun showLoginPrompt(forResult: Boolean, activity: Activity, source: String, extras: Bundle?) =
        openLoginPage(forResult, activity, source, extras)

    /** Same as [openLoginPage]. */
    @JvmStatic
    fun openPage(forResult: Boolean, activity: Activity, source: String, extras: Bundle?) =
        openLoginPage(forResult, activity, source, extras)

    private const val LOGIN_ACTIVITY = "com.application.zomato.login.ZomatoActivity"

    /** Same as [openLoginPage]; nothing opens without an activity. */
    @JvmStatic
    fun showLogin(forResult: Boolean, activity: Activity?, source: String, extras: Bundle?) {
        activity?.let { openLoginPage(forResult, it, source, extras) }
    }

    /**
     * Puts [uploadObject] in the device's upload queue as [queueItem] (its user, time and type), the
     * upload itself serialized as the item's data; a failing serialization throws before anything is stored.
     * Once stored, the upload manager sends it.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun addToUploadQueue(uploadObject: UploadObject, queueItem: UploadQueueItem) {
        val data = ByteArrayOutputStream().use { bytes ->
            ObjectOutputStream(bytes).use { it.writeObject(uploadObject) }
            bytes.toByteArray()
        }
        uploadQueueDb.addItem(
            UploadQueueItem(queueItem.id, queueItem.userId, queueItem.timestamp, queueItem.type, data)
        ) { id -> RestaurantUploadManager.getInstance().uploadReview(id, queueItem.userId, uploadObject) }
    }

    private val uploadQueueDb by lazy { UploadQueueDBWrapper(ZomatoApp.getInstance()) }
}
