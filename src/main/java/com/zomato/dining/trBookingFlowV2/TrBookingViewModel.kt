package com.zomato.dining.trBookingFlowV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.commons.network.LatestCallLoader
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Loads the table booking page of [initModel] (res_id with the model's query parameters); a
 * refresh asks again, with extra parameters when given. A failed request or an answer whose
 * status is not "success" posts [errorLD].
 */
class TrBookingViewModel(
    private val initModel: TrBookingInitModel?,
    private val api: TrBookingApi
) : ViewModel() {

    class Factory(private val initModel: TrBookingInitModel?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TrBookingViewModel(initModel, RetrofitHelper.createService(TrBookingApi::class.java, "DiningSdk")) as T
    }

    private val loader = LatestCallLoader<TrBookingResponse>({ it.status == "success" }, { it.message })
    val pageLD: LiveData<TrBookingResponse> = loader.data
    val loadingLD: LiveData<Boolean> = loader.loading
    val errorLD: LiveData<String?> = loader.error

    fun loadPage() = refreshPage(null, null)

    /** Fetches the page again (asked by a refresh action, [data]) with [extraParams] added. */
    fun refreshPage(data: RefreshTrBookingPageActionData?, extraParams: Map<String, String>?) {
        val params = LinkedHashMap<String, String>()
        initModel?.queryParams?.let { params.putAll(it) }
        initModel?.resId?.let { params["res_id"] = it }
        extraParams?.let { params.putAll(it) }
        loader.load(api.fetchPage(params), pageLD.value == null)
    }

    override fun onCleared() {
        loader.cancel()
    }
}
