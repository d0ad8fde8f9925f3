package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The search suggestions page on its own: the search bar over [AutoSuggestionTabsFragment], whose
 * pages read the bar ([SearchBarProvider]) and fetch suggestions each time its text changes
 * ([searchQuery]); [isAeroBarVisible] is shared with its pages so the aero bar is shown or hidden once.
 */
class AutoSuggestionV14Activity : BaseAppCompactActivity(), AutoSuggestionV14Fragment.SearchBarProvider {

    val isAeroBarVisible: AtomicBoolean? = AtomicBoolean(false)

    /** The text of the search bar, set on each change. */
    val searchQuery = MutableLiveData<String>()

    var searchBar: VSearchBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = VSearchBar(this).apply { setOnTextChangeListener(SearchBarTextListener(this@AutoSuggestionV14Activity)) }
        searchBar = bar
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(FrameLayout(context).apply { id = R.id.fragment_container },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, AutoSuggestionTabsFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun getSearchBar(): AutoSuggestionV14Fragment.SearchBar? = searchBar?.let {
        object : AutoSuggestionV14Fragment.SearchBar {
            override fun getText(): String = it.text
        }
    }

    /** Hands each change of the bar's text to [searchQuery]. */
    class SearchBarTextListener(private val activity: AutoSuggestionV14Activity) : VSearchBar.OnTextChangeListener {
        override fun onTextChanged(text: String) {
            activity.searchQuery.value = text
        }

        override fun onTextCleared(clearedText: String) = Unit
        override fun onSearchBarClicked() = Unit
        override fun onKeyboardSearchClicked() = Unit
        override fun onRightIconClicked() = Unit
        override fun onSearchSubmitted(s: String?) = Unit
        override fun onActionItemClicked(data: ActionItemData?) = Unit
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
