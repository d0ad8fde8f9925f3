package com.zomato.commons.network

/** Hears the outcome of a request whose result is a [T]. */
interface NetworkResultCallback<T> {
    fun onSuccess(response: T)

    fun onFailure(error: Throwable?)
}
