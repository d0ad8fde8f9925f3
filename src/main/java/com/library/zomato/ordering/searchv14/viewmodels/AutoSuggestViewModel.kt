package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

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
}
