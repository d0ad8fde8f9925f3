package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The search suggestions page on its own ([AutoSuggestionTabsFragment]); [isAeroBarVisible] is shared
 * with its pages so the aero bar is shown or hidden once.
 */
class AutoSuggestionV14Activity : BaseAppCompactActivity() {

    val isAeroBarVisible: AtomicBoolean? = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AutoSuggestionTabsFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        /** Where the suggestions page was opened from, sent with its events. */
        data class TrackingInitModel(
            val searchID: String? = null,
            val pageType: String? = null,
            val inputFieldSrcName: String? = null
        ) : Serializable

        @JvmStatic
        fun start(
            context: Context,
            searchData: String? = null,
            trackingData: TrackingInitModel? = null,
            strippedFilter: Serializable? = null,
            searchPiggybackData: Serializable? = null,
            shouldFilterRedirect: Boolean = false,
            pageSource: String? = null
        ) {
            context.startActivity(
                createIntent(context, searchData, trackingData, strippedFilter, searchPiggybackData, pageSource,
                    null, null, null, null, null, null, shouldFilterRedirect)
            )
        }

        /**
         * The intent [start] opens. The six values after [pageSource] are other search inputs some
         * callers hand over (all null from the app); the page reads none of them.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun createIntent(
            context: Context,
            searchData: String?,
            trackingData: TrackingInitModel?,
            strippedFilter: Serializable?,
            searchPiggybackData: Serializable?,
            pageSource: String?,
            placeholder: String?,
            resId: String?,
            tabId: String?,
            postBody: String?,
            filterData: Serializable?,
            extraParams: Serializable?,
            shouldFilterRedirect: Boolean
        ): Intent = Intent(context, AutoSuggestionV14Activity::class.java).apply {
            putExtra("search_data", searchData)
            putExtra("tracking_data", trackingData)
            putExtra("stripped_filter", strippedFilter)
            putExtra("search_piggyback_data", searchPiggybackData)
            putExtra("should_filter_redirect", shouldFilterRedirect)
            putExtra("page_source", pageSource)
        }
    }
}
