package com.application.zomato.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.Locale

/**
 * The app's language: the one the user chose (kept in the app's preferences) or, until they
 * choose, the device's.
 */
object LanguageUtils {

    const val PREF_APP_LANGUAGE = "app_language"

    /** Code of the app's language ("en", "hi"...). */
    @JvmStatic
    fun getAppLanguage(): String =
        BasePreferencesManager.getString(PREF_APP_LANGUAGE, null)?.takeIf { it.isNotEmpty() }
            ?: Resources.getSystem().configuration.locales[0].language

    /** Code of the device's language. */
    @JvmStatic
    fun getDeviceLanguage(context: Context): String = Resources.getSystem().configuration.locales[0].language

    /** Code of the language [activity] shows its strings in. */
    @JvmStatic
    fun getActivityLanguage(activity: Activity): String = activity.resources.configuration.locales[0].language

    /**
     * Makes [code] the app's language: stores it and sets it on the default locale, the
     * application's resources and [context]'s. A null code goes back to the device's language.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun applyLanguage(context: Context, code: String?) {
        if (code.isNullOrEmpty()) BasePreferencesManager.remove(PREF_APP_LANGUAGE)
        else BasePreferencesManager.putString(PREF_APP_LANGUAGE, code)
        val locale = Locale(getAppLanguage())
        Locale.setDefault(locale)
        listOf(context.resources, context.applicationContext.resources).distinct().forEach { resources ->
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
