package com.zomato.commons.network.retrofit

import retrofit2.Callback

/** Holds the [callback] a request's outcome is handed to once it has been delivered. */
class CallbackWrapper<T>(val callback: Callback<T>)
