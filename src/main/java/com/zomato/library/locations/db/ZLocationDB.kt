package com.zomato.library.locations.db

import android.content.Context
import android.content.SharedPreferences

/**
 * The location kit's local store on the device (positions remembered per Wi-Fi network). One per
 * process; getInstance opens it.
 */
class ZLocationDB private constructor(context: Context) {

    val store: SharedPreferences = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    companion object {
        private const val NAME = "z_location_db"

        @Volatile
        private var sharedInstance: ZLocationDB? = null

        @JvmStatic
        fun getInstance(context: Context): ZLocationDB =
            sharedInstance ?: synchronized(this) {
                sharedInstance ?: ZLocationDB(context).also { sharedInstance = it }
            }
    }
}
