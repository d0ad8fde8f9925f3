/*
 * Builds the dining search endpoint URLs once, when the object is first accessed, from the
 * DiningSdk base URL.
 */
package com.zomato.dining.network

import com.zomato.commons.network.NetworkConfigHolder

object SearchUrls {
    /**
     * A missing base URL becomes empty, leaving bare paths.
     */
    private val baseUrl: String = NetworkConfigHolder.getBaseUrl("DiningSdk") ?: ""

    private val searchUrl: String = baseUrl + "gateway/search/"

    val searchResultsUrl = searchUrl + "v1/get_search_results"

    val searchResultsV2Url = searchUrl + "v1/get_search_results_v2"

    /**
     * This path hangs off the base URL, not the search prefix.
     */
    val eventsSearchUrl = baseUrl + "gw/goout/events/search"
}
