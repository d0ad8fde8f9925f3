package com.zomato.dining.resPageV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.LatestCallLoader
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Loads the restaurant page of [initModel]: the first load asks for res_id with the model's query
 * parameters; [refreshPage] asks again with the parameters given. A failed request or an answer
 * whose status is not "success" posts [errorLD] (the server's message, else a generic one) through [LatestCallLoader].
 */
class ResPageV2ViewModel(
    private val initModel: ResPageV2InitModel?,
    private val api: ResPageV2Api
) : ViewModel() {

    class Factory(private val initModel: ResPageV2InitModel?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ResPageV2ViewModel(initModel, RetrofitHelper.createService(ResPageV2Api::class.java, "DiningSdk")) as T
    }

    private val loader = LatestCallLoader<ResPageV2Response>({ it.status == "success" }, { it.message })
    val pageLD: LiveData<ResPageV2Response> = loader.data
    val loadingLD: LiveData<Boolean> = loader.loading
    val errorLD: LiveData<String?> = loader.error

    /** The first load: the page of the model's restaurant. */
    fun loadPage() {
        val params = LinkedHashMap<String, String>()
        initModel?.queryParams?.let { params.putAll(it) }
        initModel?.resId?.let { params["res_id"] = it }
        refreshPage(params, true)
    }

    /** The page's load under the name its retry taps call. */
    fun getData() = loadPage()

    /** Fetches the page again with [params]; [showLoader] shows the loader meanwhile. */
    fun refreshPage(params: Map<String, String>, showLoader: Boolean) {
        loader.load(api.fetchPage(params), showLoader)
    }

    override fun onCleared() {
        loader.cancel()
    }
}
