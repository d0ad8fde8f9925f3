package com.google.android.play.core.appupdate

import com.application.zomato.network.NetworkPreferences

/** The network preferences, as the ordering bridge looks them up. */
object NetworkPreferencesLookup {
    @JvmStatic
    fun networkPreferences(): Any = NetworkPreferences
}
