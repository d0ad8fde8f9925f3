package com.application.zomato.gold.newgold.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the membership history: the page with its tabs ([refresh], for the activity) or the entries
 * of one tab ([loadTab], for the tab's fragment). Each answers loading, then success or error.
 */
class GoldHistoryViewModel(
    private val api: GoldHistoryApi = RetrofitHelper.createService(GoldHistoryApi::class.java, null)
) : ViewModel() {

    val historyLD = MutableLiveData<Resource<GenericTabsResponse>>()
    val tabLD = MutableLiveData<Resource<GenericTabResponse>>()

    fun refresh() = load(api.getHistory(), historyLD) { it.status == "success" }

    /** A tab the server refuses carries its message, which the tab's error view shows. */
    fun loadTab(tabId: String) = load(api.getTab(tabId), tabLD, { it.message }) { it.status == "success" }

    private fun <T> load(call: Call<T>, liveData: MutableLiveData<Resource<T>>, messageOf: (T) -> String? = { null }, ok: (T) -> Boolean) {
        liveData.value = Resource.loading()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                liveData.value = if (response.isSuccessful && body != null && ok(body)) Resource.success(body)
                else Resource.error<T>(null, body?.let(messageOf))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                liveData.value = Resource.error<T>(null, null)
            }
        })
    }
}
