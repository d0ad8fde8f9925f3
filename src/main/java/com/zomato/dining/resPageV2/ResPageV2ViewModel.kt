package com.zomato.dining.resPageV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the restaurant page of [initModel]: the first load asks for res_id with the model's query
 * parameters; [refreshPage] asks again with the parameters given. A failed request or an answer
 * whose status is not "success" posts [errorLD] (the server's message, else a generic one).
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

    private val _pageLD = MutableLiveData<ResPageV2Response>()
    val pageLD: LiveData<ResPageV2Response> = _pageLD
    private val _loadingLD = MutableLiveData<Boolean>()
    val loadingLD: LiveData<Boolean> = _loadingLD
    private val _errorLD = MutableLiveData<String?>()
    val errorLD: LiveData<String?> = _errorLD

    private var pending: Call<ResPageV2Response>? = null

    /** The first load: the page of the model's restaurant. */
    fun loadPage() {
        val params = LinkedHashMap<String, String>()
        initModel?.queryParams?.let { params.putAll(it) }
        initModel?.resId?.let { params["res_id"] = it }
        refreshPage(params, true)
    }

    /** Fetches the page again with [params]; [showLoader] shows the loader meanwhile. */
    fun refreshPage(params: Map<String, String>, showLoader: Boolean) {
        pending?.cancel()
        if (showLoader) _loadingLD.value = true
        _errorLD.value = null
        val call = api.fetchPage(params)
        pending = call
        call.enqueue(object : Callback<ResPageV2Response> {
            override fun onResponse(call: Call<ResPageV2Response>, response: Response<ResPageV2Response>) {
                val body = response.body()
                _loadingLD.postValue(false)
                if (response.isSuccessful && body != null && body.status == "success") {
                    _pageLD.postValue(body)
                } else {
                    _errorLD.postValue(body?.message ?: GENERIC_ERROR)
                }
            }

            override fun onFailure(call: Call<ResPageV2Response>, t: Throwable) {
                if (call.isCanceled) return
                _loadingLD.postValue(false)
                _errorLD.postValue(GENERIC_ERROR)
            }
        })
    }

    override fun onCleared() {
        pending?.cancel()
    }

    companion object {
        const val GENERIC_ERROR = "Something went wrong. Please try again."
    }
}
