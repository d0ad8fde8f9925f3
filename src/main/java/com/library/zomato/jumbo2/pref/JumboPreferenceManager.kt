package com.library.zomato.jumbo2.pref

import android.content.Context
import android.content.SharedPreferences
import com.zomato.commons.helpers.ResourceUtils
import java.util.UUID

/**
 * Jumbo's own preferences file. Each process starts a new analytics session: the first
 * [getInstance] stores a fresh session id, which every event header and [getSessionIdFromPref]
 * then read.
 */
class JumboPreferenceManager private constructor(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getPrefs(): SharedPreferences = prefs

    companion object {

        private const val PREFS_NAME = "jumbo_preferences"
        private const val KEY_SESSION_ID = "session_id"

        @Volatile
        private var instance: JumboPreferenceManager? = null

        @JvmStatic
        fun getInstance(): JumboPreferenceManager =
            instance ?: synchronized(this) {
                instance ?: JumboPreferenceManager(ResourceUtils.appContext).also {
                    it.prefs.edit().putString(KEY_SESSION_ID, UUID.randomUUID().toString()).apply()
                    instance = it
                }
            }

        /** The id of the current analytics session. */
        @JvmStatic
        fun getSessionIdFromPref(): String? = getInstance().prefs.getString(KEY_SESSION_ID, null)
    }
}
