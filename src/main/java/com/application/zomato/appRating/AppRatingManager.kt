package com.application.zomato.appRating

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The app rating prompt: while remote config's "app_rating_enabled" is on, a prompt asked for at
 * a position (aerobar 0-3, tab 4) of a tab is stored to be shown there.
 */
class AppRatingManager private constructor(private val context: Context?) {

    fun showRatingPrompt(position: Int, tabId: String) {
        if (!isRatingEnabled()) return
        BasePreferencesManager.putString(KEY_PENDING_PROMPT, "$position:$tabId")
    }

    companion object {
        private const val KEY_PENDING_PROMPT = "app_rating_pending_prompt"

        @JvmStatic
        fun getInstance(context: Context?): AppRatingManager = AppRatingManager(context?.applicationContext)

        @JvmStatic
        fun isRatingEnabled(): Boolean =
            FirebaseRemoteConfig.getInstance().getValue("app_rating_enabled").asBoolean()
    }
}
