package com.application.zomato.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Where the login screen [activity] goes once the user is in: back to the page that opened it. */
class PostLoginNavigator(private val activity: Activity) {
    /** Closes the login screen with RESULT_OK, handing back [extras] and this login's details. */
    fun proceedAfterLogin(extras: Bundle?, launchData: String?, userLocation: String?, showNotificationPermission: Boolean, source: String?, isSignup: Boolean, isAutoLogin: Boolean) {
        val result = Intent().putExtras(extras ?: Bundle())
            .putExtra("launch_data", launchData).putExtra("user_location", userLocation)
            .putExtra("show_notification_permission", showNotificationPermission).putExtra("source", source)
            .putExtra("is_signup", isSignup).putExtra("is_auto_login", isAutoLogin)
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
