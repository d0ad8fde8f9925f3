package com.zomato.commons.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs one request at a time for a page: [load] cancels the pending one and enqueues the next.
 * An answer [isSuccess] accepts is posted to [data]; any other answer posts the server's message
 * ([messageOf]) or [GENERIC_ERROR] to [error], as does a failed request. [loading] is true from a
 * load that shows the loader until its answer.
 */
class LatestCallLoader<T : Any>(
    private val isSuccess: (T) -> Boolean,
    private val messageOf: (T) -> String?
) {
    private val _data = MutableLiveData<T>()
    val data: LiveData<T> = _data
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    private var pending: Call<T>? = null

    fun load(call: Call<T>, showLoader: Boolean = true) {
        pending?.cancel()
        if (showLoader) _loading.value = true
        _error.value = null
        pending = call
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                _loading.postValue(false)
                if (response.isSuccessful && body != null && isSuccess(body)) {
                    _data.postValue(body)
                } else {
                    _error.postValue(body?.let(messageOf) ?: GENERIC_ERROR)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (call.isCanceled) return
                _loading.postValue(false)
                _error.postValue(GENERIC_ERROR)
            }
        })
    }

    fun cancel() {
        pending?.cancel()
        _loading.value = false
    }

    companion object {
        const val GENERIC_ERROR = "Something went wrong. Please try again."
    }
}
