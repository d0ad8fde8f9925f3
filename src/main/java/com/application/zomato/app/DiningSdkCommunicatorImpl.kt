package com.application.zomato.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.dining.DiningSdkCommunicator
import com.zomato.dining.search.view.DiningSearchV14Activity

/** The app's side of the dining kit: it opens the dining pages the kit asks for. */
class DiningSdkCommunicatorImpl : DiningSdkCommunicator {

    /**
     * Opens the dining search page: the search [searchId], the page type, what opened it ([source],
     * [pageSource]), the applied filters and the piggyback data of the page it is opened from go to
     * the server as query parameters; [postBody] is sent as the page's body.
     */
    fun openSearchPage(
        context: Context,
        searchId: String?,
        faceType: String?,
        pageType: String?,
        source: String?,
        appliedFilters: String?,
        piggybackData: HashMap<String, String>?,
        postBody: String?,
        pageSource: String?,
        placeholder: String?,
        openInBottomSheet: Boolean,
        trackingData: DiningSearchV14Activity.SearchPageTrackingData?
    ) {
        val queryParams = HashMap<String, String>()
        piggybackData?.let { queryParams.putAll(it) }
        searchId?.let { queryParams["search_id"] = it }
        pageType?.let { queryParams["page_type"] = it }
        source?.let { queryParams["source"] = it }
        appliedFilters?.let { queryParams["filters"] = it }
        pageSource?.let { queryParams["page_source"] = it }
        val initModel = DiningSearchV14Activity.InitModel(
            queryParams = queryParams,
            postBody = postBody,
            pageConfig = DiningSearchV14Activity.PageConfig(pageType),
            searchPageTrackingData = trackingData
        )
        context.startActivity(Intent(context, DiningSearchV14Activity::class.java).putExtra("init_model", initModel))
    }

    /** Opens the search page the dining search bar asks for, with [searchBarName] as its source. */
    override fun openSearchActivity(
        activity: Activity,
        searchId: String?,
        faceType: String?,
        pageType: String?,
        searchBarName: String?,
        strippedFilter: String?,
        openSearchData: AutoSuggestionStateProviderData?,
        extras: Bundle?,
        placeholder: String?,
        actionData: OpenSearchClickActionData?,
        hidePhotos: Boolean?,
        options: Bundle?,
    ) = openSearchPage(activity, searchId, faceType, pageType, searchBarName, strippedFilter, null, null, null, placeholder, false, null)

    /** Sends the dining page failure to Jumbo. */
    override fun trackScreenFailure(failureType: String) {
        Jumbo.trackEvent("dining_screen_failure", failureType, null, null, null)
    }
}
