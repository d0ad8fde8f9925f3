/*
 * Sends search-screen requests for catalogues, auto-complete, auto-suggest and the blank state.
 * Each POST body is built from the flow-specific location plus caller-supplied parameters.
 * Catalogue, auto-complete and auto-suggest keep their latest Call in a field and cancel it before
 * starting a new one, so only the newest request of each kind stays in flight. Blank-state
 * requests are not tracked or cancelled; their last successful body is cached for getBlankState
 * instead.
 */
package com.library.zomato.ordering.searchv14.source

import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchCatalogResponse
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.searchv14.viewmodels.AutoCompleteViewModel
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.search.data.AutoCompleteAPIResponse
import com.zomato.android.zcommons.search.data.BaseAPIData
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.library.locations.FlowSpecificLocationManager
import retrofit2.Call
import retrofit2.Response

class AutoSuggestRepoImpl : AutoSuggestRepo {

    private val searchApi = CommonsKitHelper.createApi(SearchApi::class.java)

    private var autoSuggestCall: Call<AutoSuggestAPIResponse?>? = null
    private var autoCompleteCall: Call<AutoCompleteAPIResponse?>? = null
    /**
     * Written only when a blank-state response has a non-null body. It stays null until then and
     * keeps its previous value after failures.
     */
    private var blankState: SearchBlankStateAPIResponse? = null

    private var catalogCall: Call<SearchCatalogResponse?>? = null


    override fun fetchCatalog(
        query: String?,
        requestBody: HashMap<String, Any?>?,
        callback: AutoSuggestViewModel.CatalogListener?
    ) {
        // Cancelling first keeps only the newest catalogue request in flight.
        cancelCatalog()

        val cataloguesUrl = SearchApi.cataloguesUrl
        // A null query becomes an empty keyword, and flowType stays null. Unlike the other
        // fetches, there is no early return for an empty query.
        val params = buildSearchParams(query.orEmpty(), requestParams = requestBody)
        params["app_contextual_params"] = AppContextualParamsHelper.getAppContextualParams()

        catalogCall = searchApi.fetchCatalogues(cataloguesUrl, params)
        catalogCall?.let { call ->
            call.enqueue(CatalogApiCallback(callback))
        }
    }

    override fun cancelCatalog() {
        catalogCall?.cancel()
    }

    override fun getBlankState(): SearchBlankStateAPIResponse? {
        return blankState
    }

    override fun fetchAutoCompleteResults(
        query: String,
        requestBody: Map<String, Any?>?,
        callback: AutoCompleteViewModel.AutoCompleteListener?,
        baseApiData: BaseAPIData?
    ) {
        // Cancellation comes before the empty-query check. Clearing the query therefore still
        // aborts a pending request, then returns without calling the listener.
        cancelAutoComplete()
        if (query.isEmpty()) return
        // The safe cast leaves flowType null when the post body has no flow_type entry or its
        // value is not a String.
        val flowType = ZUtilKT.parsePostBody(baseApiData?.postBody)["flow_type"] as? String
        val params = buildSearchParams(query, flowType, requestBody)

        var url = SearchApi.autocompleteUrl
        val postParamKey = "post_params"

        baseApiData?.let {
            if (it.url?.isNotEmpty() == true) {
                // A non-empty server url replaces the default endpoint. It is joined to the base
                // URL with no separator added, so it must already carry any slash it needs.
                url = CommonsKitHelper.getBaseUrl().plus(it.url)
            }
            // Set after buildSearchParams, so this post_params entry replaces any post_params
            // copied from requestBody.
            it.params?.let { urlParams ->
                params[postParamKey] = urlParams
            }
        }

        autoCompleteCall = searchApi.fetchAutoComplete(url, params)
        autoCompleteCall?.let { call ->
            call.enqueue(AutoCompleteCallback(callback))
        }
    }


    override fun fetchBlankStateResults(
        requestBody : Map<String, Any?>?,
        callback: NetworkResultCallback<in SearchBlankStateAPIResponse?>?,
        baseApiData: BaseAPIData?
    ) {
        // Built by hand rather than with buildSearchParams, so this body has no keyword or
        // search_key entries.
        val params = HashMap<String, Any?>()
        val flowType = ZUtilKT.parsePostBody(baseApiData?.postBody)["flow_type"] as? String
        val locationInfo = FlowSpecificLocationManager.getLocationFlowParams(flowType)
        locationInfo?.let {
            it.flowIdentifier?.let { flowIdentifier ->
                params["flow_identifier"] = flowIdentifier
            }
            it.fulfillmentType?.let { fulfillmentType ->
                params["fulfillment_type"] = fulfillmentType
            }
        }
        params["location"] = FlowSpecificLocationManager.getLocation(locationInfo)
        params["app_contextual_params"] = AppContextualParamsHelper.getAppContextualParams()

        // Applied after the location and contextual params are set. The baseApiData url, params
        // and post-body params then follow in that order.
        params.copyNonEmptyKeys(requestBody)

        var url = SearchApi.blankStateUrl
        val postParamKey = "post_params"

        baseApiData?.let {
            if (it.url?.isNotEmpty() == true) {
                url = CommonsKitHelper.getBaseUrl().plus(it.url)
            }
            it.params?.let { urlParams ->
                params[postParamKey] = urlParams
            }
            it.postBody?.let { postBody  ->
                val additionalParams = BaseSearchResultsRepoImpl.getPostBodyParams(postBody)
                params.copyNonEmptyKeys(additionalParams)
            }
        }

        searchApi.fetchBlankState(url, params)
            .enqueue(object : APICallback<SearchBlankStateAPIResponse?>() {
                override fun onResponseImpl(
                    call: Call<SearchBlankStateAPIResponse?>,
                    response: Response<SearchBlankStateAPIResponse?>?
                ) {
                    // Retrofit returns a null body for non-2xx responses. A missing body is turned
                    // into a failure with a bare Throwable, so the listener gets onFailure and the
                    // cached blank state is left unchanged.
                    val blankState = response?.body()
                    if (blankState != null) {
                        this@AutoSuggestRepoImpl.blankState = blankState
                        callback?.onSuccess(blankState)
                    } else {
                        onFailureImpl(call, Throwable())
                    }
                }

                override fun onFailureImpl(
                    call: Call<SearchBlankStateAPIResponse?>,
                    t: Throwable
                ) {
                    callback?.onFailure(t)
                }

            })
    }



    override fun fetchAutoSuggestResults(
        query: String,
        boostAcEntity: Boolean?,
        requestBody: Map<String, Any?>?,
        callback: NetworkResultCallback<in AutoSuggestAPIResponse?>?,
        baseApiData: BaseAPIData?
    ) {
        // As in auto-complete, an empty query still stops the pending suggestion request and then
        // returns without a callback.
        cancelAutoSuggest()
        if (query.isEmpty()) return
        val flowType = ZUtilKT.parsePostBody(baseApiData?.postBody)["flow_type"] as? String
        val params = buildSearchParams(query, flowType, requestBody)
        // Put into the map even when boostAcEntity is null.
        params["boost_ac_entity"] = boostAcEntity
        params["app_contextual_params"] = AppContextualParamsHelper.getAppContextualParams()
        var url = SearchApi.suggestionsUrl
        val postParamKey = "post_params"

        baseApiData?.let {
            if (it.url?.isNotEmpty() == true) {
                url = CommonsKitHelper.getBaseUrl().plus(it.url)
            }
            it.params?.let { urlParams ->
                params[postParamKey] = urlParams
            }
        }

        autoSuggestCall = searchApi.fetchAutoSuggest(url, params)
        // The query is handed to the callback wrapper together with the listener.
        autoSuggestCall?.let { call ->
            call.enqueue(AutoSuggestCallback(query, callback))
        }
    }


    override fun cancelAutoSuggest() {
        autoSuggestCall?.cancel()
    }

    override fun cancelAutoComplete() {
        autoCompleteCall?.cancel()
    }


    companion object {
        /**
         * Flow identifier and fulfillment type come from the flow-specific location when present.
         * The query goes under both keyword and search_key, so a query of pizza gives
         * keyword=pizza and search_key=pizza. requestParams are copied last, after every default
         * entry is set.
         */
        fun buildSearchParams(
            query: String,
            flowType: String? = null,
            requestParams: Map<String, Any?>? = null
        ) : HashMap<String, Any?>{
            val params = HashMap<String, Any?>()
            val locationInfo = FlowSpecificLocationManager.getLocationFlowParams(flowType)

            locationInfo?.let {
                it.flowIdentifier?.let { flowIdentifier ->
                    params["flow_identifier"] = flowIdentifier
                }
                it.fulfillmentType?.let { fulfillmentType ->
                    params["fulfillment_type"] = fulfillmentType
                }
            }
            params["keyword"] = query
            params["search_key"] = query
            params["location"] = FlowSpecificLocationManager.getLocation(locationInfo)


            params.copyNonEmptyKeys(requestParams)

            return params
        }
    }
}
