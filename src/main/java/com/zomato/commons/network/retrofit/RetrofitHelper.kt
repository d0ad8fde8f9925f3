package com.zomato.commons.network.retrofit

import android.os.Handler
import android.os.Looper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Executor

/** Makes Retrofit services that talk JSON (Gson) over OkHttp. */
object RetrofitHelper {

    /** Where requests go while the app has not been pointed at a server: this machine, so they fail. */
    private const val UNCONFIGURED_BASE_URL = "http://localhost/"

    private val client: OkHttpClient by lazy { OkHttpClient() }

    /** Callbacks run on the main thread, as Retrofit does on Android (it cannot tell so on a plain JVM). */
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    /**
     * A [service] for [baseUrlOrConfigKey]: a base URL itself, or the network config key whose base
     * URL [NetworkConfigHolder] holds.
     */
    @JvmStatic
    fun <T> createService(service: Class<T>, baseUrlOrConfigKey: String?): T =
        Retrofit.Builder()
            .baseUrl(resolveBaseUrl(baseUrlOrConfigKey))
            .client(client)
            .callbackExecutor(mainThread)
            .addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(baseUrlOrConfigKey)))
            .build()
            .create(service)

    /** The base URL Retrofit is given for [baseUrlOrConfigKey], always ending in a slash. */
    internal fun resolveBaseUrl(baseUrlOrConfigKey: String?): String {
        val url = if (baseUrlOrConfigKey != null && isHttpUrl(baseUrlOrConfigKey)) {
            baseUrlOrConfigKey
        } else {
            NetworkConfigHolder.getBaseUrl(baseUrlOrConfigKey) ?: UNCONFIGURED_BASE_URL
        }
        return if (url.endsWith("/")) url else "$url/"
    }

    private fun isHttpUrl(value: String): Boolean =
        value.startsWith("http://", ignoreCase = true) || value.startsWith("https://", ignoreCase = true)
}
