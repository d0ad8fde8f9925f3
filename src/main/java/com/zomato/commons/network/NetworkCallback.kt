package com.zomato.commons.network

/** Hears the untyped outcome of a request. */
interface NetworkCallback {
    fun onSuccess(result: Any?)

    fun onFailure(error: Throwable)
}
