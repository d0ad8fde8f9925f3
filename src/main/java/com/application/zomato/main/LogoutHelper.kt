package com.application.zomato.main

import android.app.Activity
import com.zomato.commons.helpers.BasePreferencesManager
import java.lang.ref.WeakReference

/**
 * Signs the user out of the app: the stored session (user id, access tokens) is dropped, then
 * [onLoggedOut] runs while the screen that asked is still alive.
 */
object LogoutHelper {

    private val SESSION_KEYS = listOf("uid", "access_token", "zomato_access_token", "oauth_enabled")

    @JvmStatic
    fun logout(activityRef: WeakReference<out Activity>, onLoggedOut: () -> Unit) {
        val editor = BasePreferencesManager.getPrefs().edit()
        SESSION_KEYS.forEach { editor.remove(it) }
        editor.commit()
        val activity = activityRef.get() ?: return
        if (!activity.isFinishing && !activity.isDestroyed) onLoggedOut()
    }
}
