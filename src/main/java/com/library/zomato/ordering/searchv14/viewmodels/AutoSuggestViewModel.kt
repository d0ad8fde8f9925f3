package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * The suggestions of the search bar: [fetchQuery] is the query to fetch suggestions for (a repeated
 * query is fetched again only when forced), [suggestions] what came back for it; [triggerSource] is
 * where the search was opened from.
 */
class AutoSuggestViewModel(val triggerSource: String? = null) : ViewModel() {

    val fetchQuery = MutableLiveData<String?>()
    val suggestions = MutableLiveData<List<UniversalRvData>>()
    val recentSearches = MutableLiveData<List<UniversalRvData>>()

    fun triggerAutoSuggestionFetch(query: String?, forceFetch: Boolean) {
        if (!forceFetch && query == fetchQuery.value) return
        fetchQuery.value = query
    }

    fun clearRecentRearches() {
        recentSearches.value = emptyList()
    }

    companion object {
        /** The rows that came back for the last query; anything that is not a row is left out. */
        @JvmStatic
        fun onSuggestionsData(viewModel: AutoSuggestViewModel, data: List<*>?) {
            viewModel.suggestions.value = data?.filterIsInstance<UniversalRvData>() ?: emptyList()
        }
    }

    /**
     * Drops a section from the blank-state rows ([recentSearches]): the title row with [title]'s text
     * and the rows whose id is [title]'s id, so a rebuild does not bring it back.
     */
    fun removeItemFromBlankState(title: TitleRvData) {
        val rows = recentSearches.value ?: return
        recentSearches.value = rows.filterNot {
            (it is TitleRvData && it.titleData?.text == title.titleData?.text) ||
                (title.id != null && (it as? BaseSnippetData)?.identificationData?.id == title.id)
        }
    }

    /** Which kind of suggestion fetch the results belong to. */
    var autoSuggestionRequestType: RequestType = RequestType.FIRST_FETCH
}
