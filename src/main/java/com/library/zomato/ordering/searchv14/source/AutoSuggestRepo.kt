package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.viewmodels.AutoCompleteViewModel
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.android.zcommons.search.data.BaseAPIData
import com.zomato.commons.network.NetworkResultCallback

/**
 * The search bar's requests: suggestions and completions for a typed query, the blank state shown
 * before anything is typed (the last one is kept) and the catalogues; a fetch of a kind can be
 * cancelled so only the latest answer reaches its callback. [AutoSuggestRepoImpl] makes them.
 */
interface AutoSuggestRepo {
    fun fetchCatalog(query: String?, requestBody: HashMap<String, Any?>?, callback: AutoSuggestViewModel.CatalogListener?)

    fun cancelCatalog()

    fun getBlankState(): SearchBlankStateAPIResponse?

    fun fetchAutoCompleteResults(
        query: String,
        requestBody: Map<String, Any?>?,
        callback: AutoCompleteViewModel.AutoCompleteListener?,
        baseApiData: BaseAPIData?
    )

    fun fetchBlankStateResults(
        requestBody: Map<String, Any?>?,
        callback: NetworkResultCallback<in SearchBlankStateAPIResponse?>?,
        baseApiData: BaseAPIData?
    )

    fun fetchAutoSuggestResults(
        query: String,
        boostAcEntity: Boolean?,
        requestBody: Map<String, Any?>?,
        callback: NetworkResultCallback<in AutoSuggestAPIResponse?>?,
        baseApiData: BaseAPIData?
    )

    fun cancelAutoSuggest()

    fun cancelAutoComplete()
}
