package com.zomato.commons.network.utils

import com.zomato.commons.network.Resource
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/** What [executeApiCall] got: SUCCESS with the [body] of a 2xx answer, ERROR otherwise. */
data class ApiCallResult<T>(val status: Resource.Status, val body: T?, val message: String?)

/** Runs the Retrofit call [block]; a thrown exception or an unsuccessful answer gives ERROR. */
suspend fun <T> executeApiCall(block: suspend () -> Response<T>): ApiCallResult<T> {
    val response = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return ApiCallResult(Resource.Status.ERROR, null, e.message)
    }
    return if (response.isSuccessful) {
        ApiCallResult(Resource.Status.SUCCESS, response.body(), null)
    } else {
        ApiCallResult(Resource.Status.ERROR, null, response.message())
    }
}
