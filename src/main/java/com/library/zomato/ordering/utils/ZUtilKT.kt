package com.library.zomato.ordering.utils

import android.net.Uri
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.zomato.android.zcommons.aerobar.AeroBarManager
import com.library.zomato.ordering.db.SavedCartIdentifier
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Helpers of the ordering screens for post bodies and links. */
object ZUtilKT {

    /**
     * The json object [postBody] as a map (nested values as maps, lists, strings, numbers,
     * booleans); empty when it is null, blank or not a json object.
     */
    @JvmStatic
    fun parsePostBody(postBody: String?): Map<String, Any?> {
        if (postBody.isNullOrBlank()) return emptyMap()
        return try {
            val element = JsonParser.parseString(postBody)
            if (!element.isJsonObject) emptyMap()
            else Gson().fromJson(element, object : TypeToken<Map<String, Any?>>() {}.type)
        } catch (e: JsonSyntaxException) {
            emptyMap()
        }
    }

    /** [postBody]'s top-level values as strings (json values kept as json text). */
    @JvmStatic
    fun getHashMapFromPostBody(postBody: String?): HashMap<String, String> {
        val result = HashMap<String, String>()
        if (postBody.isNullOrBlank()) return result
        try {
            val element = JsonParser.parseString(postBody)
            if (element.isJsonObject) {
                for ((key, value) in element.asJsonObject.entrySet()) {
                    result[key] = if (value.isJsonPrimitive) value.asString else value.toString()
                }
            }
        } catch (e: JsonSyntaxException) {
            // Not json: no params.
        }
        return result
    }

    /**
     * [deeplink] as a Uri; with [encode] its query is encoded again. A null link gives an empty
     * Uri.
     */
    @JvmStatic
    fun getUri(deeplink: String?, encode: Boolean): Uri {
        if (deeplink.isNullOrEmpty()) return Uri.EMPTY
        val uri = Uri.parse(deeplink)
        if (!encode) return uri
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            for (value in uri.getQueryParameters(name)) builder.appendQueryParameter(name, value)
        }
        return builder.build()
    }

    /** Drops the saved cart of restaurant [resId] (its aero bar, keyed by the restaurant's id). */
    @JvmStatic
    fun removeResCart(resId: Int, cartIdentifier: String?) {
        AeroBarManager.instance.removeAeroBar(resId.toString())
    }

    /** Drops the saved cart [cartIdentifier] (its aero bar). */
    @JvmStatic
    fun removeCart(cartIdentifier: String?) {
        AeroBarManager.instance.removeAeroBar(cartIdentifier)
    }

    private const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
    private const val POST_NOTIFICATION_REQUEST_CODE = 1001

    /** Asks for the notification permission (Android 13 and later) unless it is already granted. */
    @JvmStatic
    fun askForPostNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT < 33) return
        if (ContextCompat.checkSelfPermission(activity, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return
        ActivityCompat.requestPermissions(activity, arrayOf(POST_NOTIFICATIONS), POST_NOTIFICATION_REQUEST_CODE)
    }

    /** Drops the saved cart [identifier] of restaurant [resId] (one saved cart per restaurant). */
    @JvmStatic
    fun clearSavedCartForRes(resId: Int, identifier: SavedCartIdentifier) = removeResCart(resId, identifier.name)

    /** Drops the saved cart [identifier] (one saved cart of that type). */
    @JvmStatic
    fun clearSavedCart(identifier: SavedCartIdentifier) = removeCart(identifier.name)
}
