package com.application.zomato.network

import com.zomato.commons.helpers.BasePreferencesManager

/** The network layer's stored values. */
object NetworkPreferences {
    /** Stores the access uuid the requests send. */
    fun saveAccessUuid(accessUuid: String) = BasePreferencesManager.putString("access_uuid", accessUuid)
}
