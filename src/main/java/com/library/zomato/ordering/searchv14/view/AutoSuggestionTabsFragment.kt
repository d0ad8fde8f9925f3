package com.library.zomato.ordering.searchv14.view

import com.zomato.android.zcommons.search.data.SearchAutoCompleteData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestionTabsViewModel
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5

/**
 * The suggestions page with tabs: one suggestions page per tab in a pager, the tab strip when there
 * are several tabs, an overlay while the tabs load or fail, and room for the aero bar when it shows.
 */
class AutoSuggestionTabsFragment : BaseFragment() {

    var viewModel: AutoSuggestionTabsViewModel? = null
    val tabsViewModel: AutoSuggestionTabsViewModel? get() = viewModel

    var viewPager: ViewPager? = null
    var pagerAdapter: AutoSuggestionTabsPagerAdapter? = null
    var tabLayout: View? = null
    /** The strip of tabs over the pager (the same view as [tabLayout]). */
    var tabSnippetView: ZTabSnippetType5? = null
    var resultsContainer: View? = null
    var loaderView: View? = null
    var errorView: View? = null
    var aeroBarSpace: View? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var isAeroBarShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auto_suggestion_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[AutoSuggestionTabsViewModel::class.java]
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tab_layout)
        tabSnippetView = view.findViewById(R.id.tab_layout)
        resultsContainer = view.findViewById(R.id.results_container)
        loaderView = view.findViewById(R.id.loader)
        errorView = view.findViewById(R.id.error_view)
        aeroBarSpace = view.findViewById(R.id.aero_bar_space)
        @Suppress("UNCHECKED_CAST")
        nitroOverlay = view.findViewById<View>(R.id.nitro_overlay) as NitroOverlay<NitroOverlayData>?
        // Until tabs come, the pager holds one suggestions page without a tab.
        pagerAdapter = AutoSuggestionTabsPagerAdapter(childFragmentManager, null, this)
        viewPager?.adapter = pagerAdapter
    }

    /** The completions of the text typed in the search bar; while there is typed text the tab strip hides. */
    var autoComplete: SearchAutoCompleteData? = null
        private set

    fun setAutoCompleteData(data: SearchAutoCompleteData?) {
        autoComplete = data
        tabLayout?.visibility = if (data?.query.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    fun loadTabs() {
        viewModel?.loadTabs()
    }

    fun showEmptyState() {
        viewPager?.visibility = View.GONE
        loaderView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }

    /** The tab marked selected, else the first. */
    fun getSelectedTabIndex(): Int =
        viewModel?.tabSnippet?.value?.items?.indexOfFirst { it.isSelected == true }?.takeIf { it != -1 } ?: 0

    companion object
}
