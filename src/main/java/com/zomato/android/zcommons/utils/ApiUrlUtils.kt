package com.zomato.android.zcommons.utils

import com.zomato.commons.network.retrofit.RetrofitHelper

object ApiUrlUtils {
    /**
     * The base URL (ending in "/") of the server that serves [networkConfigKey]; null asks for the
     * app's default server.
     */
    @JvmStatic
    fun getBaseUrl(networkConfigKey: String?): String = RetrofitHelper.resolveBaseUrl(networkConfigKey)
}
