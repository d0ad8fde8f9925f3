package com.application.zomato.app

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.library.zomato.jumbo2.JumboHost

/**
 * The app as host of the analytics queue (Jumbo): events are sent under this device's id.
 */
class AppJumboHost(context: Context) : JumboHost {

    private val appContext: Context = context.applicationContext

    /** The device's Android id; empty when the system has none. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The id an event payload carries for this client: the device id. */
    fun getClientInfo(): String = getDeviceId()
}
