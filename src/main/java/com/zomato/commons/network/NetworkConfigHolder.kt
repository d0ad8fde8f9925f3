package com.zomato.commons.network

import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Where each part of the app sends its requests. Every network config key ("Zomato",
 * "DiningSdk"...) is served by the one server the app is pointed at: the preference
 * [PREF_BASE_URL] when set, otherwise the system property [PROPERTY_BASE_URL].
 */
object NetworkConfigHolder {

    const val PREF_BASE_URL = "base_url"
    const val PROPERTY_BASE_URL = "zomato.base_url"

    /** The base URL for [networkConfigKey], null when the app has not been pointed at a server. */
    @JvmStatic
    fun getBaseUrl(networkConfigKey: String?): String? =
        BasePreferencesManager.getString(PREF_BASE_URL, null)?.takeIf { it.isNotEmpty() }
            ?: System.getProperty(PROPERTY_BASE_URL)?.takeIf { it.isNotEmpty() }
}
