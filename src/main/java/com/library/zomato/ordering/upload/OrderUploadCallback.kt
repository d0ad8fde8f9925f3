package com.library.zomato.ordering.upload

import com.google.gson.JsonElement
import com.library.zomato.ordering.data.ZTab
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The end of an order upload of [requestType] for [tab] ([tabId]): every callback of [manager] hears it,
 * with the tab on success or [failureData] on failure.
 */
class OrderUploadCallback(
    private val manager: OrderUploadManager,
    private val failureData: Array<Any>,
    private val tab: ZTab,
    private val tabId: String,
    private val requestType: Int
) : Callback<JsonElement> {

    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
        if (!response.isSuccessful) return notifyFailure()
        for (callback in ArrayList(manager.callbacks)) {
            callback?.onUploadFinished(requestType, 0, true, arrayOf(tab, tabId))
        }
    }

    override fun onFailure(call: Call<JsonElement>, t: Throwable) = notifyFailure()

    private fun notifyFailure() {
        for (callback in ArrayList(manager.callbacks)) {
            callback?.onUploadFinished(requestType, 0, false, failureData)
        }
    }
}
