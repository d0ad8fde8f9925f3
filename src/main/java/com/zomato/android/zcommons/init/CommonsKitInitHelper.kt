package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.utils.ApiUrlUtils

object CommonsKitInitHelper {
    /** The base URL of the server serving [networkConfigKey]. */
    @JvmStatic
    fun getBaseUrl(networkConfigKey: String?): String = ApiUrlUtils.getBaseUrl(networkConfigKey)
}
