package com.zomato.notifications.permission

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils

/** Whether the app may post notifications, whether it already asked, and where to turn them on. */
object NotificationPermissionUtils {
    private const val PROMPT_SHOWN_KEY = "notification_permission_prompt_shown"

    /** True while notifications are off for the app. */
    @JvmStatic
    fun shouldRequestPermission(): Boolean =
        !NotificationManagerCompat.from(ResourceUtils.getContext()).areNotificationsEnabled()

    /** True once the user has been asked (in the app's own prompt). */
    @JvmStatic
    fun isPermissionPromptShown(): Boolean = BasePreferencesManager.getBoolean(PROMPT_SHOWN_KEY, false)

    @JvmStatic
    fun markPermissionPromptShown() {
        BasePreferencesManager.putBoolean(PROMPT_SHOWN_KEY, true)
    }

    /** The system screen of the app's notification settings. */
    @JvmStatic
    fun getSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @JvmStatic
    fun getNotificationSettingsIntent(context: Context): Intent = getSettingsIntent(context)
}
