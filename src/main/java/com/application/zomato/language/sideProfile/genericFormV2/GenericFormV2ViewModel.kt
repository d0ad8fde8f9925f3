/*
 * Holds the v2 form page's request state. fetchData posts extraParams to the page URL and
 * publishes a successful body on responseLiveData, with loading raised before the call and lowered
 * when it ends. Only one call is in flight at a time: each fetch cancels the previous one, and
 * onCleared cancels the last.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.genericForm.GenericFormApi
import com.application.zomato.language.sideProfile.genericForm.GenericFormResponse
import com.zomato.android.zcommons.utils.ApiUrlUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The state of the form page (v2): the form the server sent for [url] ([responseLiveData]),
 * fetched with the page's [extraParams] (the results other pages return to it).
 */
class GenericFormV2ViewModel(private val api: GenericFormApi, private val url: String?) : ViewModel() {

    /**
     * Builds a fresh GenericFormApi service against the base URL for each ViewModel it creates.
     */
    class Factory(private val url: String?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericFormV2ViewModel(RetrofitHelper.createService(GenericFormApi::class.java, ApiUrlUtils.getBaseUrl(null)), url) as T
    }

    val responseLiveData = MutableLiveData<GenericFormResponse>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Keys posted with the form, where null values are left out of the body.
     */
    val extraParams = HashMap<String, String?>()

    private var fetchCall: Call<GenericFormResponse>? = null

    fun fetchData() {
        val url = url ?: return
        val body = FormBody.Builder().apply {
            extraParams.forEach { (key, value) -> if (value != null) add(key, value) }
        }.build()
        loading.value = true
        // Cancels the earlier call so that only the newest answer updates the state.
        fetchCall?.cancel()
        fetchCall = api.fetchForm(url, body).also {
            it.enqueue(object : Callback<GenericFormResponse> {
                override fun onResponse(call: Call<GenericFormResponse>, response: Response<GenericFormResponse>) {
                    loading.postValue(false)
                    // postValue works from whatever thread the callback runs on. A failed status
                    // or empty body leaves responseLiveData at its last value.
                    response.body()?.takeIf { response.isSuccessful }?.let { body -> responseLiveData.postValue(body) }
                }

                override fun onFailure(call: Call<GenericFormResponse>, t: Throwable) {
                    // A cancelled call returns here, leaving loading to the newer call that
                    // replaced it.
                    if (call.isCanceled) return
                    loading.postValue(false)
                }
            })
        }
    }

    override fun onCleared() {
        fetchCall?.cancel()
        super.onCleared()
    }
}
