/*
 * Wraps the two SharedAddressApi calls behind callbacks. Each call is queued on Retrofit, and
 * ResultCallback hands the caller the parsed body on a 2xx answer. It hands null on a non-2xx
 * answer or a transport failure, so callers handle one nullable result.
 */
package com.zomato.library.locations.share

import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

/**
 * Talks to the shared-address endpoints; each call reports its body, or null when it failed.
 */
class SaveSharedAddressDataFetcher {
    private val api = CommonsKitHelper.getService(SharedAddressApi::class.java)

    fun fetchSharedAddress(hash: String, onResult: (SharedAddressResponse?) -> Unit) {
        api.getSharedAddress(hash).enqueue(ResultCallback(onResult))
    }

    fun saveSharedAddress(hash: String, fieldsJson: String, onResult: (SaveSharedAddressResponse?) -> Unit) {
        api.saveSharedAddress(hash, fieldsJson).enqueue(ResultCallback(onResult))
    }

    private class ResultCallback<T>(private val onResult: (T?) -> Unit) : APICallback<T>() {
        override fun onResponseImpl(call: Call<T>, response: Response<T>) {
            // A 2xx answer with an empty body also reaches the caller as null.
            onResult(if (response.isSuccessful) response.body() else null)
        }

        override fun onFailureImpl(call: Call<T>, t: Throwable) {
            onResult(null)
        }
    }
}
