package com.zomato.android.zcommons.genericlisting.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.commons.network.Resource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

/**
 * Loads the page at [url] (with [queryParams]) from the server of [networkConfigKey]: a POST of
 * [postBody] as JSON when there is one, else of [postBackParams] as the form field postback_params.
 * The answer is posted to the main thread.
 */
class GenericListingRepositoryImpl(
    val networkConfigKey: String?,
    val url: String,
    val queryParams: String?,
    var postBackParams: String?,
    val postBody: String?,
    private val api: GenericListingApi
) {
    private val _pageLiveData = MutableLiveData<Resource<GenericListingResponse>>()

    /** The page: loading, then its response or an error. */
    val pageLiveData: LiveData<Resource<GenericListingResponse>> = _pageLiveData

    private var call: Call<GenericListingResponse>? = null

    /** Fetches the page again; [showLoader] false keeps the last page shown until the answer. */
    fun fetchData(showLoader: Boolean = true) {
        call?.cancel()
        if (showLoader) _pageLiveData.value = Resource.loading()
        call = api.fetchListingPage(pathWithQuery(), requestBody()).also {
            it.enqueue(object : Callback<GenericListingResponse> {
                override fun onResponse(call: Call<GenericListingResponse>, response: Response<GenericListingResponse>) {
                    val body = response.body()
                    _pageLiveData.postValue(if (response.isSuccessful && body != null && body.status != "failed") {
                        Resource.success(body)
                    } else {
                        Resource.error(message = body?.message ?: response.message())
                    })
                }

                override fun onFailure(call: Call<GenericListingResponse>, t: Throwable) {
                    if (!call.isCanceled) _pageLiveData.postValue(Resource.error(message = t.message))
                }
            })
        }
    }

    fun cancel() {
        call?.cancel()
    }

    internal fun pathWithQuery(): String = pathWithQuery(url, queryParams)

    internal fun requestBody(): RequestBody = requestBody(postBody, postBackParams)

    companion object {
        /** [url] with [queryParams] added to its query. */
        @JvmStatic
        fun pathWithQuery(url: String, queryParams: String?): String =
            if (queryParams.isNullOrBlank()) url else url + (if ('?' in url) "&" else "?") + queryParams

        /** [postBody] as JSON when there is one, else [postBackParams] as the form field postback_params. */
        @JvmStatic
        fun requestBody(postBody: String?, postBackParams: String?): RequestBody =
            postBody?.takeIf { it.isNotBlank() }?.toRequestBody("application/json".toMediaType())
                ?: (postBackParams?.let { "postback_params=" + URLEncoder.encode(it, "UTF-8") } ?: "")
                    .toRequestBody("application/x-www-form-urlencoded".toMediaType())
    }
}
