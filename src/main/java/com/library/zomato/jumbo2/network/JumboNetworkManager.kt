package com.library.zomato.jumbo2.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The connection Jumbo sends its batches over, to the server the app is pointed at.
 */
class JumboNetworkManager {

    val client: Client = Client(
        Retrofit.Builder()
            .baseUrl(RetrofitHelper.resolveBaseUrl(NETWORK_CONFIG_KEY))
            .client(OkHttpClient())
            .build()
    )

    class Client(val retrofit: Retrofit)

    companion object {
        const val NETWORK_CONFIG_KEY = "Jumbo"

        var instance: JumboNetworkManager? = null
    }
}
