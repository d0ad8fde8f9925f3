package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchCatalogResponse
import com.library.zomato.ordering.searchv14.source.AutoSuggestRepo
import com.library.zomato.ordering.searchv14.source.AutoSuggestRepoImpl
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * The suggestions of the search bar: [fetchQuery] is the query to fetch suggestions for (a repeated
 * query is fetched again only when forced, else the rows held for it are handed on again) through
 * [repo], [suggestionsResource] the rows that came back for it (loading, loaded or failed);
 * [triggerSource] is where the search was opened from.
 */
class AutoSuggestViewModel(
    val triggerSource: String? = null,
    private val repo: AutoSuggestRepo = AutoSuggestRepoImpl()
) : ViewModel() {

    /** Hears the catalogues a fetch brought, or its failure. */
    interface CatalogListener : NetworkResultCallback<SearchCatalogResponse?>

    val suggestionsResource = MutableLiveData<Resource<List<UniversalRvData>>>()

    val fetchQuery = MutableLiveData<String?>()
    val suggestions = MutableLiveData<List<UniversalRvData>>()
    val recentSearches = MutableLiveData<List<UniversalRvData>>()

    fun triggerAutoSuggestionFetch(query: String?, forceFetch: Boolean) {
        if (!forceFetch && query == fetchQuery.value) {
            // The bar's text restored after a turn (the new page dropped the rows while the bar was still empty).
            suggestionsResource.value = suggestionsResource.value
            return
        }
        fetchQuery.value = query
        if (!query.isNullOrBlank()) suggestionsResource.value = Resource.loading()
        // Answers come on the network thread, hence postValue.
        repo.fetchAutoSuggestResults(query?.takeIf { it.isNotBlank() }.orEmpty(), null, null, object : NetworkResultCallback<AutoSuggestAPIResponse?> {
            override fun onSuccess(response: AutoSuggestAPIResponse?) {
                suggestionsResource.postValue(Resource.success(SearchResultCurator.curateSnippets(response?.results)))
            }

            override fun onFailure(error: Throwable?) {
                suggestionsResource.postValue(Resource.error(message = error?.message))
            }
        }, null)
        // An empty or blank query fetches nothing (the repo only cancels the call before): its suggestions are none.
        if (query.isNullOrBlank()) suggestionsResource.value = Resource.success(emptyList())
    }

    override fun onCleared() {
        repo.cancelAutoSuggest()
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
