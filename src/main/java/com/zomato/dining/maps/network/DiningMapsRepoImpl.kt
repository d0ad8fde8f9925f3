/*
 * Turns a map request into form fields and sends it through the fetcher, keeping only the latest
 * map call in pending so that load and cancel can stop it. Api call actions are sent separately
 * and are not tracked.
 */
package com.zomato.dining.maps.network

import com.zomato.dining.maps.data.DiningMapInitModel
import com.zomato.dining.maps.data.DiningRequestObject
import com.zomato.dining.maps.data.MapListResponse
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the dining map for a request object: its centre, zoom and visible bounds, with the init
 * model's parameters and the selected filters. A newer load cancels the one in flight. A failed
 * request, or an answer whose status is not "success", goes to onFailure.
 */
class DiningMapsRepoImpl(
    private val initModel: DiningMapInitModel?,
    private val fetcher: DiningMapsFetcher
) {

    /**
     * Holds the most recent map call; each load replaces it, and it is never set back to null.
     */
    private var pending: Call<MapListResponse>? = null

    fun params(request: DiningRequestObject, filters: Collection<String>): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        // Init-model entries go in first, so "lat", "lon", "zoom", the bounds keys and "filters"
        // below overwrite same-named keys from it.
        initModel?.map?.let { params.putAll(it) }
        params["lat"] = request.latitude.toString()
        params["lon"] = request.longitude.toString()
        params["zoom"] = request.zoom.toString()
        request.bounds?.let {
            params["ne_lat"] = it.northeast.latitude.toString()
            params["ne_lon"] = it.northeast.longitude.toString()
            params["sw_lat"] = it.southwest.latitude.toString()
            params["sw_lon"] = it.southwest.longitude.toString()
        }
        // For example, filters ["a","b"] give filters=a,b; an empty collection sends no filters
        // key at all.
        if (filters.isNotEmpty()) params["filters"] = filters.joinToString(",")
        return params
    }

    fun load(request: DiningRequestObject, filters: Collection<String>, callback: NetworkResultCallback<MapListResponse>) {
        // Cancelling first makes the older call's onFailure see isCanceled and stay silent, so
        // only the latest load reaches its callback.
        pending?.cancel()
        val call = fetcher.fetchMap(params(request, filters))
        pending = call
        call.enqueue(object : Callback<MapListResponse> {
            override fun onResponse(call: Call<MapListResponse>, response: Response<MapListResponse>) {
                val body = response.body()
                // A successful HTTP answer whose status is not "success", or whose body is empty,
                // still goes to onFailure, using the server message when there is one, otherwise
                // e.g. "maps request failed: 500".
                if (response.isSuccessful && body?.status == "success") {
                    callback.onSuccess(body)
                } else {
                    callback.onFailure(IllegalStateException(body?.message ?: "maps request failed: " + response.code()))
                }
            }

            override fun onFailure(call: Call<MapListResponse>, t: Throwable) {
                // A cancelled call reports nothing to the callback.
                if (!call.isCanceled) callback.onFailure(t)
            }
        })
    }

    /** Posts an "api_call_on_tap" action's url with its post params (a=1&b=2); the answer goes to [callback] as parsed. */
    fun triggerApiCall(data: ApiCallActionData?, callback: NetworkResultCallback<Any>) {
        val url = data?.url
        // Null data or an empty url fails at once, without sending a request.
        if (url.isNullOrEmpty()) {
            callback.onFailure(IllegalArgumentException("api call action without a url"))
            return
        }
        val params = LinkedHashMap<String, String>()
        // For example, "a=1&b=&c" gives a→1, b→"", c→""; only the first '=' splits, so "x=1=2"
        // gives x→"1=2"; empty pieces from "&&" are dropped, and a repeated key keeps its last
        // value.
        data?.postParams?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val i = it.indexOf('=')
            if (i < 0) params[it] = "" else params[it.substring(0, i)] = it.substring(i + 1)
        }
        fetcher.triggerApiCall(url, params).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onSuccess(body)
                else callback.onFailure(IllegalStateException("api call failed: " + response.code()))
            }

            // Unlike load, this call is not kept in pending, so cancel does not stop it, and any
            // failure, cancelled or not, reaches the callback.
            override fun onFailure(call: Call<Any>, t: Throwable) = callback.onFailure(t)
        })
    }

    /**
     * Stops only the latest map load; its callback then receives nothing.
     */
    fun cancel() {
        pending?.cancel()
    }
}
