/*
 * Declares the Retrofit endpoints used by search and builds their absolute URLs in the companion
 * object. Each method takes its full address through @Url, so the caller picks one of the
 * companion URLs, or a server-supplied one, at call time. Only fetchSuggestions is a suspend
 * function that returns a Response directly. The others return a Call, which the caller must
 * enqueue or execute and may cancel.
 */
package com.library.zomato.ordering.searchv14.network

import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchCatalogResponse
import com.zomato.android.zcommons.search.data.AutoCompleteAPIResponse
import com.zomato.android.zcommons.utils.BaseApiService
import com.zomato.commons.network.ApiMarker
import com.zomato.commons.network.EndpointMarker
import com.zomato.commons.network.RequestMarker
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.http.HeaderMap

interface SearchApi : BaseApiService {
    /**
     * Each entry of the map is sent as a request header.
     */
    @POST
    suspend fun fetchSuggestions(@Url url: String, @HeaderMap params: Map<String, String>?): Response<SearchAPIResponse>


    @POST
    fun fetchBlankState(@Url url: String, @Body requestBody: HashMap<String, Any?>): Call<SearchBlankStateAPIResponse?>

    @POST
    fun fetchAutoSuggest(@Url url: String, @Body requestBody: HashMap<String, Any?>): Call<AutoSuggestAPIResponse?>

    @POST
    fun fetchAutoComplete(@Url url: String, @Body requestBody: HashMap<String, Any?>): Call<AutoCompleteAPIResponse?>

    @ApiMarker
    @RequestMarker
    @EndpointMarker
    @POST
    fun fetchSearchResults(@Url url: String, @Body requestBody: HashMap<String, Any?>, @Header("is-ar-capable") arCapable: String,
                           @Header("x-notification-permission-enabled") isNotificationPermissionEnabled: Boolean,
                           @Header("device-specs") deviceSpecs: String?): Call<SearchAPIResponse?>

    @POST
    fun fetchCatalogues(@Url url: String, @Body requestBody: HashMap<String, Any?>): Call<SearchCatalogResponse?>


    @ApiMarker
    @RequestMarker
    @EndpointMarker
    @GET
    fun fetchItems(@Url url: String,
                           @Header("is-ar-capable") arCapable: String,
                           @Header("device-specs") deviceSpecs: String?): Call<SearchAPIResponse?>

    companion object {
        // Read once, when the companion is first initialised. Every URL below captures this value,
        // so a later change to the base URL is not picked up.
        private val baseUrl: String = CommonsKitHelper.getBaseUrl()
        val awardsPageDetailsUrl = "/gw/gamification/awards/page-details"
        // Ends with a slash, so the search endpoints below append their versioned path without
        // adding a separator.
        private val searchUrl = "$baseUrl/gateway/search/"
        val suggestionsUrl = "${searchUrl}v1/get_suggestions"
        val autocompleteUrl = "${searchUrl}v1/get_autocomplete"
        val blankStateUrl = "${searchUrl}v1/get_blank_state"
        val searchResultsUrl = "${searchUrl}v1/get_search_results"
        val searchResultsV2Url = "${searchUrl}v1/get_search_results_v2"
        val tiffinsUrl = "${searchUrl}v1/get_tiffins"
        val healthyDishesUrl = "${searchUrl}v1/get_healthy_dishes"
        val healthyDishesV2Url = "${searchUrl}v1/get_healthy_dishes_v2"
        val itemsUrl = "${searchUrl}v1/get_items"
        val itemsV2Url = "${searchUrl}v1/get_items_v2"
        val badgesPageDetailsUrl = "${baseUrl}gw/gamification/badges/page-details"
        val goOutEventsSearchUrl = "${baseUrl}gw/goout/events/search"
        val zomatoMoneyTabUrl = "${baseUrl}/gw/payments/zomato_money_tab"
        val cataloguesUrl = "${searchUrl}v1/get_catalogues"
    }
}
