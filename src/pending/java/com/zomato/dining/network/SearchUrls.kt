package com.zomato.dining.network

import androidx.camera.core.g2
import com.zomato.commons.network.NetworkConfigHolder

object SearchUrls {
    /**
     * With no configured base URL, every URL below is only a relative path.
     */
    private val baseUrl: String = NetworkConfigHolder.getBaseUrl("DiningSdk") ?: ""

    /**
     * The trailing slash means the suffixes below must not start with one.
     */
    private val searchUrl: String = baseUrl + "/gateway/search/"

    val searchResultsUrl = g2.g(searchUrl, "v1/get_search_results")

    val searchResultsV2Url = g2.g(searchUrl, "v1/get_search_results_v2")

    val eventsSearchUrl = baseUrl + "gw/goout/events/search"
}
