package com.zomato.dining

import android.app.Activity
import android.os.Bundle
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData

/** What the dining pages ask of the app around them: the search page, and their failure tracking. */
interface DiningSdkCommunicator {

    /**
     * Opens the search page over [activity] for search [searchId] of [pageType], with the
     * applied filters [strippedFilter] (comma separated), the header the page starts with
     * ([openSearchData]), its [placeholder] and the tapped bar's [actionData]; [options] animate
     * the opening.
     */
    fun openSearchActivity(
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
    )

    /** Reports that a dining page failed to load ([failureType] names the page). */
    fun trackScreenFailure(failureType: String)
}
