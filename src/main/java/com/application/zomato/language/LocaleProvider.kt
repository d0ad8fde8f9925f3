package com.application.zomato.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale

/** The app's locale: whether switching it is turned on, and the manager that switches it. */
class LocaleProvider {

    fun featureConfig(): FeatureConfig = FeatureConfig

    fun localeManager(): LocaleManager = LocaleManager

    object FeatureConfig {
        /** Remote config turns the locale switch on; it is off until the config says so. */
        fun isLocaleSwitchEnabled(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("is_locale_switch_enabled")
    }

    object LocaleManager {
        /** Makes [locale] the default; with [applyToApp] the app's own locale list follows it too. */
        fun updateLocale(locale: Locale, applyToApp: Boolean) {
            Locale.setDefault(locale)
            if (applyToApp) AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
        }
    }
}
