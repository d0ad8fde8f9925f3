package com.library.zomato.ordering.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.HomeRefreshAndCameraIdleListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewStyles
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import okhttp3.Request

/**
 * The list of a home tab (delivery, takeaway, dining out...): the rows of its page, refreshed by a
 * pull; a failed load shows the no-content overlay.
 */
open class HomeListFragment : BaseFragment(), ActionItemCallback, TextTagItemViewRenderer.TextTagActionListener {

    /** Hears each load of the home page. */
    interface HomeDataListener {
        fun onHomeData(resource: Resource<*>)
    }

    /** Hears each load of the stories a story snippet opens. */
    interface HomeListFragmentListener {
        fun onStoriesResourceChanged(resource: Resource<*>)
    }

    /** Hears the category chosen in the list of [listIdentifier]. */
    interface ParentCallback {
        fun onCategoryUpdated(categoryId: Int?, listIdentifier: String?)
    }

    /** Hears the page's loads, keyed by the request they answer. */
    interface ParentCommunicator {
        fun onHomeResourceChanged(requestKey: String?, resource: Resource<*>)
    }

    /** Told when the list's scroll-to-top tag is tapped. */
    interface ScrollToTopListener {
        fun onScrollToTopClicked()
    }

    class PageInfo(val pageIdentifier: String?)

    private val listViewModel: HomeListViewModel by viewModels {
        HomeListViewModel.Factory(
            arguments?.getString(ARG_QUERY_PARAMS),
            arguments?.getString(ARG_PAGE_TYPE),
            arguments?.getString(ARG_EXTRA_POST_BODY)
        )
    }

    @Suppress("UNCHECKED_CAST")
    private val listAdapter by lazy { UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>) }

    var rootView: View? = null
    var recyclerView: RecyclerView? = null
    var placeholderView: View? = null
    var scrollToTopView: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    lateinit var homeNitroOverlay: BaseNitroOverlay<NitroOverlayData>
    val nitroOverlay: BaseNitroOverlay<NitroOverlayData>?
        get() = if (rootView != null) homeNitroOverlay else null
    var handler: Handler? = null

    var isRefreshing = false
    /** False until the first rows are bound: the first load has no scroll state to restore. */
    var shouldRestoreScrollState = false
    var subTabIds: List<String>? = null
    var refreshItemIds: List<String>? = null
    var listIdentifier: String? = null
    var requestKey: String? = null
    var trackingExtras: HashMap<String, String>? = null

    fun getViewModel(): HomeListViewModel = listViewModel

    fun getAdapter(): UniversalAdapter = listAdapter

    fun getPageInfo() = PageInfo(arguments?.getString(ARG_PAGE_TYPE))

    fun getTrackingSource(): String? = arguments?.getString(ARG_LOCATION_SEARCH_SOURCE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        handler = Handler(Looper.getMainLooper())
        placeholderView = view.findViewById(R.id.home_list_placeholder)
        scrollToTopView = view.findViewById(R.id.home_list_scroll_to_top)
        homeNitroOverlay = view.findViewById(R.id.home_list_overlay)
        homeNitroOverlay.setItem(NitroOverlayData())
        homeNitroOverlay.setOverlayClickInterface { listViewModel.loadData() }
        recyclerView = view.findViewById<RecyclerView>(R.id.home_list_rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.home_list_refresh).apply {
            setOnRefreshListener(HomeRefreshAndCameraIdleListener(this@HomeListFragment, 0))
        }
        listViewModel.itemsLD.observe(viewLifecycleOwner) { items ->
            // A pull to refresh keeps the list where it is, not where it was when the page was last left.
            if (isRefreshing) listViewModel.preFetchedResultCurrentState = recyclerView?.layoutManager?.onSaveInstanceState()
            onLoadingFinished()
            if (items.isEmpty()) return@observe
            // The list stays invisible while its rows are laid out, then shows.
            recyclerView?.visibility = View.INVISIBLE
            listAdapter.setItems(items)
            toggleListState(true)
            if (shouldRestoreScrollState) {
                recyclerView?.layoutManager?.onRestoreInstanceState(listViewModel.preFetchedResultCurrentState)
            } else {
                shouldRestoreScrollState = true
            }
            recyclerView?.postDelayed(HomeListRunnable(this, 1), SHOW_LIST_DELAY)
        }
        listViewModel.errorLD.observe(viewLifecycleOwner) { message ->
            if (message == null) return@observe
            nitroOverlay?.setItem(homeNitroOverlay.data?.apply {
                overlayType = 1
                sizeType = 5
                noContentViewData = getNoContentViewData(message)
            })
            toggleListState(false)
            onLoadingFinished()
        }
        // The loader goes once a load ends, with rows or none.
        listViewModel.loadingLD.observe(viewLifecycleOwner) { if (it == false) placeholderView?.visibility = View.GONE }
        listViewModel.showItemLD.observe(viewLifecycleOwner) {
            if (it == true) recyclerView?.postDelayed(HomeListRunnable(this, 1), SHOW_LIST_DELAY)
        }
        if (savedInstanceState == null) listViewModel.loadData()
    }

    override fun onPause() {
        super.onPause()
        listViewModel.preFetchedResultCurrentState = recyclerView?.layoutManager?.onSaveInstanceState()
    }

    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        rootView = null
        recyclerView = null
        swipeRefreshLayout = null
        super.onDestroyView()
    }

    /** What the overlay shows for a failed load: no network, the server's [message], or a plain error. */
    fun getNoContentViewData(message: String?): NoContentViewData = NoContentViewData().apply {
        if (!NetworkUtils.isNetworkAvailable()) {
            type = NoContentViewData.TYPE_NO_NETWORK
        } else if (message.isNullOrEmpty()) {
            type = NoContentViewData.TYPE_ERROR
        } else {
            type = NoContentViewData.TYPE_CUSTOM
            style = NoContentViewStyles.ERROR
            this.message = message
        }
    }

    fun updateRefreshState() {
        swipeRefreshLayout?.isRefreshing = isRefreshing
    }

    fun onLoadingFinished() {
        isRefreshing = false
        updateRefreshState()
    }

    /** Shows the list ([showList]) or the overlay in its place. */
    fun toggleListState(showList: Boolean) {
        swipeRefreshLayout?.visibility = if (showList) View.VISIBLE else View.GONE
        homeNitroOverlay.visibility = if (showList) View.GONE else View.VISIBLE
    }

    fun refreshList() {
        listAdapter.notifyDataSetChanged()
    }

    /** Hands [payload] to every row; rows it concerns update themselves (e.g. a changed quantity). */
    fun dispatchPayload(payload: Any) {
        listAdapter.notifyItemRangeChanged(0, listAdapter.itemCount, payload)
    }

    /** Gives the story snippet [storyId] the ring state [status]. */
    fun updateStoryStatus(status: ProgressiveImageView.Status, storyId: String?) {
        listViewModel.zStories.filterIsInstance<V2ImageTextSnippetDataType17>().firstOrNull { it.id == storyId }?.let {
            it.progressiveImageData?.loadingState = status
            refreshList()
        }
    }

    fun handleRefreshEvent() {
        isRefreshing = true
        listViewModel.onPullToRefresh()
    }

    /** An action this list started is over ([response] null when there was none to run). */
    fun onActionResult(response: ApiCallActionResponse?) {
        onLoadingFinished()
    }

    override fun onStarted() {
        isRefreshing = true
        updateRefreshState()
    }

    override fun onSuccess(response: ApiCallActionResponse?) = onActionResult(response)

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) = onActionResult(response)

    /** A tapped row runs its click action. */
    override fun onTextTagItemClicked(data: TextTagItemData) {
        ActionClickHelper.resolve(data.actionItemData, context, this, this)
    }

    override fun onBottomContainerClicked(clickAction: ActionItemData) {
        ActionClickHelper.resolve(clickAction, context, this, this)
    }

    override fun showTooltip(tipId: String?, anchorView: View?, tipData: TooltipActionData?) = Unit

    companion object HomeListFragmentCompanion {
        const val ARG_QUERY_PARAMS = "query_params"
        const val ARG_PAGE_TYPE = "page_type"
        const val ARG_LOCATION_SEARCH_SOURCE = "location_search_source"
        const val ARG_EXTRA_POST_BODY = "extra_post_body_params"
        const val SHOW_LIST_DELAY = 500L

        const val ARG_HOME_FETCHER_TYPE = "home_fetcher_type"

        @JvmStatic
        fun newInstance(
            queryParams: String?,
            pageType: String? = null,
            locationSearchSource: LocationSearchSource? = null,
            extraPostBodyParams: String? = null
        ) = HomeListFragment().withArguments(queryParams, pageType, locationSearchSource, extraPostBodyParams)

        /** Gives a home list (or one of its kinds) the tab it shows; [homeFetcherType] is the api it loads from. */
        internal fun <T : HomeListFragment> T.withArguments(
            queryParams: String?,
            pageType: String?,
            locationSearchSource: LocationSearchSource?,
            extraPostBodyParams: String?,
            homeFetcherType: HomeFetcherType = HomeFetcherType.HOME_API
        ): T = apply {
            arguments = Bundle().apply {
                putString(ARG_QUERY_PARAMS, queryParams)
                putString(ARG_PAGE_TYPE, pageType)
                putString(ARG_LOCATION_SEARCH_SOURCE, locationSearchSource?.source)
                putString(ARG_EXTRA_POST_BODY, extraPostBodyParams)
                putSerializable(ARG_HOME_FETCHER_TYPE, homeFetcherType)
            }
        }

        /** The list's tab snippet changed: the row with its id takes it. */
        @JvmStatic
        fun onTabSnippetChanged(fragment: HomeListFragment, snippet: BaseTabSnippet?) {
            if (snippet == null) return
            val adapter = fragment.getAdapter()
            val index = adapter.items.indexOfFirst { it is BaseTabSnippet && it.id == snippet.id }
            if (index != -1) adapter.updateItem(index, snippet)
        }

        @JvmStatic
        fun reloadData(fragment: HomeListFragment) {
            fragment.getViewModel().loadData()
        }

        @JvmStatic
        fun refreshOnSearch(fragment: HomeListFragment) = reloadData(fragment)

        @JvmStatic
        fun refreshSubTabs(fragment: HomeListFragment) = reloadData(fragment)
    }

    /** The view model by the name the app's observers use (its own JVM name: the private property's getter has this one). */
    @JvmName("listViewModelOf")
    fun getListViewModel(): HomeListViewModel = listViewModel
}
