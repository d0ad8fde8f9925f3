package com.zomato.commons.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale

/** The device's connection and the parameters every request to the app's server carries. */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkAvailable(ResourceUtils.appContext)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** "WIFI", "MOBILE"... for the active connection, "NONE" without one. */
    @JvmStatic
    fun getNetworkType(context: Context?): String {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        val info = manager?.activeNetworkInfo?.takeIf { it.isConnected } ?: return "NONE"
        @Suppress("DEPRECATION")
        return info.typeName.uppercase(Locale.ROOT)
    }

    /** The active connection's downstream bandwidth in kbps, "" when unknown. */
    @JvmStatic
    fun getConnectionSpeed(context: Context?): String {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return ""
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) } ?: return ""
        return capabilities.linkDownstreamBandwidthKbps.toString()
    }

    /** The app and OS versions the server is told of. */
    @JvmStatic
    fun getVersionMap(): HashMap<String, String> {
        val context = ResourceUtils.appContext
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        return hashMapOf(
            "app_version" to (versionName ?: ""),
            "android_version" to Build.VERSION.SDK_INT.toString()
        )
    }

    /** The version map with the device's language and, when set, the app install id. */
    @JvmStatic
    fun getDefaultParams(): HashMap<String, String> {
        val params = getVersionMap()
        params["lang"] = Locale.getDefault().language
        BasePreferencesManager.getString("app_id", "").takeIf { it.isNotEmpty() }?.let { params["uuid"] = it }
        return params
    }

    /** The default params, and the signed-in user's access token when there is one. */
    @JvmStatic
    fun getHeaders(): HashMap<String, String> {
        val headers = getDefaultParams()
        BasePreferencesManager.getString("access_token", "").takeIf { it.isNotEmpty() }
            ?.let { headers["X-Zomato-Access-Token"] = it }
        return headers
    }

    /** The default params as "&key=value" pairs to append to a URL that already has a query. */
    @JvmStatic
    fun getUrlParams(): String =
        getDefaultParams().entries.sortedBy { it.key }.joinToString("") {
            "&" + URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }

    @JvmStatic
    fun getNetworkParams(): String = getUrlParams()

    /** The pairs of a query string such as "a=1&b=2"; empty for null. */
    @JvmStatic
    fun getQueryMap(query: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        query?.removePrefix("?")?.split("&")?.forEach { pair ->
            if (pair.isEmpty()) return@forEach
            val separator = pair.indexOf('=')
            val key = if (separator < 0) pair else pair.substring(0, separator)
            val value = if (separator < 0) "" else pair.substring(separator + 1)
            map[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        return map
    }
}
