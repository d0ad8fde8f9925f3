package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchCatalogResponse
import com.library.zomato.ordering.searchv14.viewmodels.AutoCompleteViewModel
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.android.zcommons.search.data.AutoCompleteAPIResponse
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

/**
 * Hands the body of a search bar request to [callback]; a missing body is a failure. A call that
 * [AutoSuggestRepoImpl] cancelled for a newer one reports nothing, so only the latest answer arrives.
 */
open class SearchBarApiCallback<T>(private val callback: NetworkResultCallback<in T?>?) : APICallback<T?>() {

    override fun onResponseImpl(call: Call<T?>, response: Response<T?>?) {
        if (call.isCanceled) return
        val body = response?.body()
        if (body != null) callback?.onSuccess(body) else callback?.onFailure(Throwable())
    }

    override fun onFailureImpl(call: Call<T?>, t: Throwable) {
        if (call.isCanceled) return
        callback?.onFailure(t)
    }
}

/** The catalogues of a query, for [AutoSuggestRepoImpl.fetchCatalog]. */
class CatalogApiCallback(callback: AutoSuggestViewModel.CatalogListener?) :
    SearchBarApiCallback<SearchCatalogResponse>(callback)

/** The completions of a query, for [AutoSuggestRepoImpl.fetchAutoCompleteResults]. */
class AutoCompleteCallback(callback: AutoCompleteViewModel.AutoCompleteListener?) :
    SearchBarApiCallback<AutoCompleteAPIResponse>(callback)

/** The suggestions for [query], for [AutoSuggestRepoImpl.fetchAutoSuggestResults]. */
class AutoSuggestCallback(val query: String, callback: NetworkResultCallback<in AutoSuggestAPIResponse?>?) :
    SearchBarApiCallback<AutoSuggestAPIResponse>(callback)
