package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.LiveDataRoutingObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.brandreferral.view.ResultDispatcher
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The suggestions shown while the user types in the search bar ([searchBarProvider]): sticky pills,
 * the suggestion rows, a loader and an error state. Each change of the bar's text fetches the
 * suggestions for it; while the page is not the active one ([isActive]), a fetch waits ([hasPendingFetch]).
 */
class AutoSuggestionV14Fragment : BaseFragment(), RecommendedSearchViewHolder.Interaction {

    interface SearchBar {
        fun getText(): String?
    }

    interface SearchBarProvider {
        fun getSearchBar(): SearchBar?
    }

    /** Told when the tab snippet of the suggestions changes. */
    interface TabListener {
        fun onTabSnippetUpdated(snippet: BaseTabSnippet?)
    }

    var viewModel: AutoSuggestViewModel? = null
    val searchBarProvider: SearchBarProvider? get() = activity as? SearchBarProvider
    val tabListener: TabListener? get() = parentFragment as? TabListener

    var isActive = true
    var hasPendingFetch = false
    var shouldUpdateTabs = true
    /** What the search bar holds. */
    val searchText: String get() = searchBarProvider?.getSearchBar()?.getText().orEmpty()
    val searchQuery: String get() = searchText

    @Suppress("UNCHECKED_CAST")
    var adapter: UniversalAdapter? = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    val suggestionsAdapter: UniversalAdapter? get() = adapter
    val suggestionAdapter: UniversalAdapter? get() = adapter

    lateinit var stickyPillView: HorizontalPillView
    lateinit var searchRecyclerView: RecyclerView
    private var loaderView: View? = null
    private var errorView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auto_suggestion_v14, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stickyPillView = view.findViewById(R.id.sticky_pill_view)
        searchRecyclerView = view.findViewById(R.id.search_recycler_view)
        searchRecyclerView.layoutManager = LinearLayoutManager(context)
        searchRecyclerView.adapter = adapter
        loaderView = view.findViewById(R.id.loader)
        errorView = view.findViewById(R.id.error_view)
        val viewModel = ViewModelProvider(this)[AutoSuggestViewModel::class.java]
        this.viewModel = viewModel
        // Each change of the bar's text fetches the suggestions for it (a page not shown waits).
        (activity as? AutoSuggestionV14Activity)?.searchQuery?.observe(viewLifecycleOwner, LiveDataRoutingObserver(this, 24))
        viewModel.suggestionsResource.observe(viewLifecycleOwner, ResultDispatcher(this, 15))
    }

    fun resetViews() {
        setLoadingVisible(false)
        errorView?.visibility = View.GONE
    }

    fun setLoadingVisible(visible: Boolean) {
        loaderView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showLoader() = setLoadingVisible(true)

    fun hideLoader() = setLoadingVisible(false)

    fun showErrorState() {
        setLoadingVisible(false)
        adapter?.clearData()
        errorView?.visibility = View.VISIBLE
    }

    /** The first suggestion of a new list is announced for accessibility. */
    fun onFirstSuggestion(item: UniversalRvData) {
        searchRecyclerView.announceForAccessibility(searchText)
    }

    companion object {
        @JvmStatic
        fun isQueryEmpty(query: String): Boolean = query.trim().isEmpty()
    }

    val autoSuggestViewModel: AutoSuggestViewModel? get() = viewModel

    /** The page hosting the search bar, which shows the bar's progress. */
    interface SearchBarHost {
        fun showProgress(show: Boolean)
    }

    val searchBarHost: SearchBarHost? get() = activity as? SearchBarHost

    val overlay: NitroOverlay<NitroOverlayData>? get() = view?.findViewById(R.id.overlay)

    fun onFirstItemLoaded(item: UniversalRvData) = onFirstSuggestion(item)

    /** The error state; an empty one also drops the rows shown. */
    fun toggleEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            showErrorState()
        } else {
            setLoadingVisible(false)
            errorView?.visibility = View.VISIBLE
        }
    }

    /**
     * Searches for [query] (a recommended search tapped): it goes into the page's search bar, whose
     * change fetches the suggestions for it. The suggestion fetch takes neither the actions offered
     * beside the query nor the server's postback params.
     */
    @Suppress("UNUSED_PARAMETER")
    fun performSearch(query: String, secondaryClickActions: List<ActionItemData>?, postbackParams: String?) {
        (activity as? AutoSuggestionV14Activity)?.searchBar?.setText(query)
    }

    /** The blank state fetched for an empty query: the loader goes; a missing response shows the error state. */
    fun handleBlankStateResponse(response: SearchBlankStateAPIResponse?) {
        if (response == null) showErrorState() else resetViews()
    }
}
