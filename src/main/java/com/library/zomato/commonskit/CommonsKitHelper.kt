package com.library.zomato.commonskit

import com.google.gson.Gson
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper

/** The app's own server: its base URL, its Retrofit services and the Gson its data is read with. */
object CommonsKitHelper {

    /** Network config key of the app's own server. */
    const val NETWORK_CONFIG_KEY = "Zomato"

    /** The server's base URL, "" when the app has not been pointed at one. */
    @JvmStatic
    fun getBaseUrl(): String = NetworkConfigHolder.getBaseUrl(NETWORK_CONFIG_KEY) ?: ""

    @JvmStatic
    fun <T> createService(service: Class<T>): T = RetrofitHelper.createService(service, NETWORK_CONFIG_KEY)

    @JvmStatic
    fun <T> getService(service: Class<T>): T = createService(service)

    @JvmStatic
    fun <T> createApi(service: Class<T>): T = createService(service)

    @JvmStatic
    fun getGson(): Gson = BaseGsonParser.getGson(NETWORK_CONFIG_KEY)

    @JvmStatic
    fun gson(): Gson = getGson()

    @JvmStatic
    fun toJson(data: Any?): String = getGson().toJson(data)

    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T? = getGson().fromJson(json, type)
}

/** Names some screens give [CommonsKitHelper]. */
typealias JsonHelper = CommonsKitHelper
typealias RetrofitProvider = CommonsKitHelper
