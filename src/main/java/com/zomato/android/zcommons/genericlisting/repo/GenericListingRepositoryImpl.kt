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
 * Loads the page of type [T] at [url] (with [queryParams]) through [fetch]: a POST of [postBody] as
 * JSON when there is one, else of [postBackParams] as the form field postback_params.
 * The answer is posted to the main thread.
 */
open class ListingPageRepository<T : Any>(
    val url: String,
    val queryParams: String?,
    var postBackParams: String?,
    var postBody: String?,
    private val fetch: (path: String, body: RequestBody) -> Call<T>
) {
    private val _pageLiveData = MutableLiveData<Resource<T>>()

    /** The page: loading, then its response or an error. */
    val pageLiveData: LiveData<Resource<T>> = _pageLiveData

    private var call: Call<T>? = null

    /** Fetches the page again; [showLoader] false keeps the last page shown until the answer. */
    fun fetchData(showLoader: Boolean = true) {
        call?.cancel()
        if (showLoader) _pageLiveData.value = Resource.loading()
        call = fetch(pathWithQuery(), requestBody()).also {
            it.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    _pageLiveData.postValue(if (response.isSuccessful && body != null && !isFailed(body)) {
                        Resource.success(body)
                    } else {
                        Resource.error(message = body?.let { b -> messageOf(b) } ?: response.message())
                    })
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    if (!call.isCanceled) _pageLiveData.postValue(Resource.error(message = t.message))
                }
            })
        }
    }

    fun cancel() {
        call?.cancel()
    }

    /** Whether the server answered [page] as failed. */
    protected open fun isFailed(page: T): Boolean = false

    /** The message the server sent with [page]. */
    protected open fun messageOf(page: T): String? = null

    internal fun pathWithQuery(): String = pathWithQuery(url, queryParams)

    internal fun requestBody(): RequestBody = requestBody(postBody, postBackParams)

    private companion object {
        /** [url] with [queryParams] added to its query. */
        fun pathWithQuery(url: String, queryParams: String?): String =
            if (queryParams.isNullOrBlank()) url else url + (if ('?' in url) "&" else "?") + queryParams

        /** [postBody] as JSON when there is one, else [postBackParams] as the form field postback_params. */
        fun requestBody(postBody: String?, postBackParams: String?): RequestBody =
            postBody?.takeIf { it.isNotBlank() }?.toRequestBody("application/json".toMediaType())
                ?: (postBackParams?.let { "postback_params=" + URLEncoder.encode(it, "UTF-8") } ?: "")
                    .toRequestBody("application/x-www-form-urlencoded".toMediaType())
    }
}

/** The generic listing page at [url] of the server of [networkConfigKey]; a page with status "failed" is an error. */
class GenericListingRepositoryImpl(
    val networkConfigKey: String?,
    url: String,
    queryParams: String?,
    postBackParams: String?,
    postBody: String?,
    api: GenericListingApi
) : ListingPageRepository<GenericListingResponse>(url, queryParams, postBackParams, postBody, api::fetchListingPage) {

    override fun isFailed(page: GenericListingResponse): Boolean = page.status == "failed"

    override fun messageOf(page: GenericListingResponse): String? = page.message
}
