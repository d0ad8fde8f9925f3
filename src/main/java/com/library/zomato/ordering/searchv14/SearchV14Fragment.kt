package com.library.zomato.ordering.searchv14

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import androidx.camera.camera2.internal.LiveDataRoutingObserver
import com.application.zomato.collections.v14.views.DispatchingObserver
import com.application.zomato.language.sideProfile.genericFormV2.MultiActionClickListener
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.data.interfaces.AdapterConsumer
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.location.LocationSnippet
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/**
 * The search page (v14): an app bar over a header (a default search bar or a server snippet) and a
 * billboard image, the result list and a card pinned at the bottom. Results come from
 * [SearchViewModel]: the SearchV14FragmentObserve* observers apply the result rows to [adapter], paint
 * and space the list container, hide the billboard's gradient, show the bottom card and pin the
 * sticky header the results bring; the app bar is lifted by [scrollThreshold] once the list has
 * scrolled under it.
 */
open class SearchV14Fragment : Fragment() {

    var appBarLayout: AppBarLayout? = null

    /** The page's loading animation; set by nothing yet. */
    var loadingAnimationView: com.zomato.ui.atomiclib.animation.ZLottieAnimationView? = null
    /** The page's search bar; set by nothing yet. */
    var searchBar: com.zomato.ui.atomiclib.molecules.VSearchBar? = null
    var billboardImage: ImageView? = null
    /** The billboard's frame: the billboard image, or in its place the banner the results bring. */
    var billBoardContainer: ViewGroup? = null
    var bannerHeaderSnippet: GenericHeaderSnippet? = null
    /** The banner data last bound to [bannerHeaderSnippet]. */
    var snippetResponse: SnippetResponseData? = null
    var recyclerContainer: RecyclerView? = null
    var headerContainer: ViewGroup? = null
    var headerSnippet: ZV2ImageTextSnippetType53? = null
    var defaultHeader: View? = null
    var defaultHeaderSeparator: View? = null
    var combinedCarouselSnippetContainer: ViewGroup? = null
    var loaderView: View? = null
    /** The error state over the results; its retry loads them again. */
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var currentStatusBar: CurrentStatusBar = CurrentStatusBar.DARK
    var bottomContainer: View? = null
    var bottomContainerLayout: View? = null
    lateinit var adapter: UniversalAdapter

    /** The pinned area over the results: the sticky header's card ([headerLayout]) and the gap under it. */
    var stickyHeaderLayout: View? = null
    var headerLayout: View? = null
    var middleLayout: View? = null
    var emptyView: View? = null
    /** The page's root, painted with the sticky header's background. */
    var container: View? = null
    /** The results' own background, kept under a sticky header. */
    var recyclerBgColor: Int = Color.WHITE
    /** The rows of the sticky header. */
    lateinit var stickyHeaderAdapter: UniversalAdapter

    /** The app bar's elevation once the list has scrolled under it. */
    val scrollThreshold = 10f

    val initModel: SearchV14Activity.InitModel?
        get() = arguments?.getSerializable(KEY_SEARCH_INITMODEL) as? SearchV14Activity.InitModel

    @get:JvmName("viewModelLazy")
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this, SearchViewModel.Factory(initModel)).get(SearchViewModel::class.java)
    }

    fun getViewModel(): SearchViewModel = viewModel

    fun getSearchViewModel(): SearchViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_v14, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.findViewById(R.id.search_app_bar_layout)
        billboardImage = view.findViewById(R.id.search_billboard_image)
        billBoardContainer = view.findViewById(R.id.search_bill_board_container)
        bannerHeaderSnippet = view.findViewById(R.id.search_banner_header_snippet)
        recyclerContainer = view.findViewById(R.id.search_recycler_container)
        bottomContainer = view.findViewById(R.id.search_bottom_container)
        bottomContainerLayout = view.findViewById(R.id.search_bottom_container_layout)
        headerContainer = view.findViewById(R.id.search_header_container)
        headerSnippet = view.findViewById(R.id.search_header_snippet)
        defaultHeader = view.findViewById(R.id.search_default_header)
        defaultHeaderSeparator = view.findViewById(R.id.search_default_header_separator)
        combinedCarouselSnippetContainer = view.findViewById(R.id.search_combined_carousel_container)
        loaderView = view.findViewById(R.id.search_loader)
        nitroOverlay = view.findViewById(R.id.search_nitro_overlay)
        nitroOverlay?.setOverlayClickInterface(BaseNitroOverlay.OverlayListener { viewModel.refresh() })
        headerBgView = view.findViewById(R.id.search_header_bg)
        headerBgImage = view.findViewById(R.id.search_header_bg_image)
        locationSnippet = view.findViewById(R.id.location_snippet)
        container = view.findViewById(R.id.search_container)
        stickyHeaderLayout = view.findViewById(R.id.search_sticky_header_layout)
        headerLayout = view.findViewById(R.id.search_sticky_header_card)
        middleLayout = view.findViewById(R.id.search_middle_layout)
        emptyView = view.findViewById(R.id.search_empty_view)
        appBarLayout?.addOnOffsetChangedListener { _, offset -> verticalOffset = offset }
        @Suppress("UNCHECKED_CAST")
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
        recyclerContainer?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchV14Fragment.adapter
        }
        @Suppress("UNCHECKED_CAST")
        stickyHeaderAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
        view.findViewById<RecyclerView>(R.id.search_sticky_header_recycler)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = stickyHeaderAdapter
        }
        defaultHeader?.setOnClickListener(MultiActionClickListener(this, 17))
        viewModel.actionItemLD.observe(viewLifecycleOwner) { action ->
            activity?.let { ActionClickHelper.handleActionItem(action, it, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER) }
        }
        viewModel.searchState.observe(viewLifecycleOwner, LiveDataRoutingObserver(this, 25))
        viewModel.searchResource.observe(viewLifecycleOwner, DispatchingObserver(this, 18))
        viewModel.stickyGenericHeader.observe(viewLifecycleOwner, SearchV14FragmentObserveStickyGenericHeader1(this)::invoke)
        viewModel.universalListProvider.observe(viewLifecycleOwner, SearchV14FragmentObserveUniversalListProvider3(this)::invoke)
        viewModel.pageBgGradientLD.observe(viewLifecycleOwner, SearchV14FragmentObserveColorLD2(this)::invoke)
        viewModel.shouldShowElevation.observe(viewLifecycleOwner, SearchV14FragmentObserveColorLD3(this)::invoke)
        viewModel.shouldHideGradient.observe(viewLifecycleOwner, SearchV14FragmentObserveColorLD4(this)::invoke)
        viewModel.useGridSpacing.observe(viewLifecycleOwner, SearchV14FragmentObserveBillboardDataProvider3(this)::invoke)
        viewModel.bottomContainerLD.observe(viewLifecycleOwner, SearchV14FragmentObserveColorLD7(this)::invoke)
        viewModel.triggerBookmarkSuccessActionLiveData.observe(viewLifecycleOwner, SearchV14FragmentObserveColorLD5(this)::invoke)
        viewModel.bannerSnippetData.observe(viewLifecycleOwner, SearchV14FragmentObserveBannerSnippetData2(this)::invoke)
        recyclerContainer?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val scrolledUnder = recyclerView.canScrollVertically(-1)
                if (viewModel.shouldShowElevation.value != scrolledUnder) viewModel.shouldShowElevation.value = scrolledUnder
            }
        })
        viewModel.refresh()
    }

    /** Shows the loader while [resource] loads and the error overlay (with its retry) once it failed; success hides both. */
    fun handleResourceState(resource: Resource<Any?>) {
        loaderView?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        nitroOverlay?.setItem(
            if (resource.status == Resource.Status.ERROR) NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT } else null
        )
    }

    /** Shows the default header with its search bar, or hides it under the custom header. */
    fun updateSearchBarState(showSearchBar: Boolean, animationDuration: Long?) {
        defaultHeader?.visibility = if (showSearchBar) View.VISIBLE else View.GONE
        defaultHeaderSeparator?.visibility = if (showSearchBar) View.VISIBLE else View.GONE
    }

    /** Opens the suggestions page from the search bar ([fromVoice] when the mic was tapped). */
    fun handleHeaderClick(fromVoice: Boolean) {
        val context = context ?: return
        AutoSuggestionV14Activity.start(
            context,
            trackingData = AutoSuggestionV14Activity.Companion.TrackingInitModel(pageType = initModel?.pageType),
            pageSource = if (fromVoice) "voice" else null
        )
    }

    companion object {
        const val KEY_SEARCH_INITMODEL = "KEY_SEARCH_INITMODEL"

        /** The loader shows while loading, the list once there are results. */
        @JvmStatic
        fun handleSearchState(fragment: SearchV14Fragment, state: SearchViewModel.SearchState?) {
            fragment.loaderView?.visibility = if (state == SearchViewModel.SearchState.LOADING) View.VISIBLE else View.GONE
            fragment.recyclerContainer?.visibility =
                if (state == SearchViewModel.SearchState.RESULTS) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment = SearchV14Fragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_SEARCH_INITMODEL, model) }
        }

        /** Applies a list change ([AdapterConsumer]) to the results, posted on the list container. */
        @JvmStatic
        fun observeItemUpdates(fragment: SearchV14Fragment, value: Any?) {
            val consumer = value as? AdapterConsumer ?: return
            fragment.recyclerContainer?.post(UniversalListUpdate(consumer, fragment))
        }
    }

    /** Adds the bounce-back row [data] (shown when a similar-cart action brings no actions) at the end of the results. */
    fun addBounceBackSnippet(data: UniversalRvData?) {
        data ?: return
        adapter.addItem(data)
    }

    /** Whether the suggestions page opened from here may redirect with its filters ([handleHeaderClick] never does). */
    val acceptFiltersOnRedirect: Boolean
        get() = false

    /** The source the suggestions page opened from here is told; none beyond the search bar's own. */
    val autoSuggestionPageSource: String?
        get() = null

    /** The results list and the bar above it, under the names the padding pass reads them by. */
    val resultRecyclerView: RecyclerView?
        get() = recyclerContainer
    val toolbar: View?
        get() = appBarLayout

    /** The tag shown over the results; a "scroll to top" tap hides it. */
    val headerTag: View? get() = view?.findViewById(R.id.search_header_tag)

    /** The header's text and background colours, and the status bar style that suits the text colour. */
    var headerTextColor: Int = 0
    var headerBgColor: Int = 0
    var statusBarState: CurrentStatusBar = CurrentStatusBar.DARK

    /** The app bar's last offset; at -[totalScrollRange] the bar is fully collapsed. */
    var verticalOffset: Int = 0
    val totalScrollRange: Int
        get() = appBarLayout?.totalScrollRange ?: 0

    var headerBgView: View? = null
    var headerBgImage: ImageView? = null
    var locationSnippet: LocationSnippet? = null

    /** What the header's left icon does when tapped. */
    var leftIconClickAction: ActionItemData? = null
    var showThirdIconOnScroll = false
    var backButtonBgColor: Int? = null

    /** The gold mode toggle the page shows, null for none. */
    var goldToggleData: ToggleData? = null
        private set

    fun setGoldToggle(data: ToggleData?) {
        goldToggleData = data
    }
    var backButtonColor: Int? = null
    var showHeaderOnScroll = false
    var statusBarHeight = 0
    /** The inset the banner keeps clear above its rows: the status bar's height. */
    val loadedPage: Int
        get() = statusBarHeight
    var useLocationAsTitle = false

    /** The row of stories of the last tapped story ([imageTextSnippetData]), the stories page opens on. */
    var storySnippets: List<UniversalRvData>? = null
    var imageTextSnippetData: V2ImageTextSnippetDataType17? = null

    /** Paints the header's title and icons in [color]. */
    fun updateHeaderTextColor(color: Int) {
        locationSnippet?.apply {
            setTitleColor(color)
            setFirstActionColor(color)
            setSecondActionColor(color)
            setThirdActionColor(color)
        }
    }

    fun applyStatusBar(statusBar: CurrentStatusBar) {
        val activity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        if (statusBar == CurrentStatusBar.LIGHT) StatusBarUtils.setLightStatusBar(activity) else StatusBarUtils.setDarkStatusBar(activity)
    }

    /** Shows [icon] as the header's first right icon ([show]); a tap runs its click action. */
    fun setupFirstRightIcon(show: Boolean, icon: NavigationIconData) {
        val snippet = locationSnippet ?: return
        snippet.setFirstActionIcon(icon.code)
        snippet.setFirstActionBackground(icon.bgColor, icon.border)
        context?.let { AtomicViewUtils.getColorFromData(it, icon.color) }?.let { snippet.setFirstActionColor(it) }
        snippet.setFirstActionVisibility(show)
        snippet.setFirstActionClickListener {
            activity?.let {
                ActionClickHelper.handleActionItem(icon.clickAction, it, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            }
        }
    }
}
