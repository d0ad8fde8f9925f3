/*
 * A home tab page of generic snippets: a header list of the page config's rows above the main list
 * of the page's results, with a bottom button under them. onCreate builds the view model from the
 * arguments that newInstance wrote. onViewInflated wires both lists, the pull-down refresh, the
 * overlay's retry, the button and the two observers, then starts the first load. showContent,
 * showError and showLoader move the page between its states, sharing the refresh spinner and the
 * overlay. HomeListGenericActionHandler sends the clicks of every row and the header to the base
 * fragment's click handling.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.application.zomato.brandreferral.view.LiveDataObserverDispatcher
import com.application.zomato.language.sideProfile.genericForm.ClickActionListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.android.zcommons.init.CommonsKitInitHelper
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.HorizontalSpacingItemDecoration
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType13
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType35
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingInteraction

/** Runs the click actions of a generic snippets page's rows, header and button on the page. */
class HomeListGenericActionHandler(private val fragment: HomeListGenericHeaderFragment) : ListingInteraction() {
    /**
     * Each click goes to the base fragment's static handler with this fragment and the action item
     * resolver flow type; a null action is passed on unchanged.
     */
    override fun handleClickAction(actionItemData: ActionItemData?) =
        BaseCommonsKitLazyStubFragment.handleClickAction(fragment, actionItemData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)

    /**
     * Public entry to the same path, for callers outside the renderers.
     */
    fun handleActionItemData(actionItemData: ActionItemData?) = handleClickAction(actionItemData)
}

/**
 * A home tab page of generic snippets: the page of its config's api call, the rows of the page's
 * config above the list, and the page's bottom button ([actionButton]). Pulling the list down
 * loads it again; an error shows the no-content view, whose retry loads it again.
 */
class HomeListGenericHeaderFragment : BaseCommonsKitLazyStubFragment() {

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: HomeListGenericHeaderViewModel
    /**
     * Lazy, so one handler is built on first use and shared by the renderers of both adapters.
     */
    private val clickHandler by lazy { HomeListGenericActionHandler(this) }

    /**
     * Null until onViewInflated; the null-safe calls in showContent make earlier calls do nothing.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Filled only through onHeaderItemsChanged.
     */
    var headerAdapter: UniversalAdapter? = null
    var actionButton: ZButton? = null
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    fun getViewModel(): HomeListGenericHeaderViewModel = viewModel

    /** The header's rows come with the page, so its view model is the page's. */
    fun getHeaderViewModel(): HomeListGenericHeaderViewModel = viewModel

    fun getActionHandler(): HomeListGenericActionHandler = clickHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the argument is missing or of another type; initAction is
        // then null, and the view model's first fetch ends in an error because it has no url.
        val config = arguments?.getSerializable(KEY_CONFIG) as? GenericFragmentConfig
        // Retrofit resolves the url passed to fetchPage against this base; an absolute url is used
        // as it stands.
        val api = RetrofitHelper.createService(HomeListGenericApi::class.java, CommonsKitInitHelper.getBaseUrl(null))
        // The provider is keyed to this fragment, so a recreated fragment gets the existing view
        // model and the factory, with its new api and config, goes unused.
        viewModel = ViewModelProvider(
            this,
            HomeListGenericHeaderViewModel.Factory(api, config?.initAction, arguments?.getString(KEY_QUERY_PARAMS))
        )[HomeListGenericHeaderViewModel::class.java]
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_home_list_generic_header

    /**
     * The inflated view itself is the binding's root; views are found with findViewById below.
     */
    override fun getLayoutBinding(inflatedView: View): ViewBinding = ViewBinding { inflatedView }

    /**
     * A new list on each call, so each adapter gets its own renderer instances.
     */
    private fun renderers() = mutableListOf<ViewRenderer<*, *>>(
        ZSnippetHeaderType4V2ViewRenderer(clickHandler),
        ImageTextViewRendererType13(clickHandler),
        ImageTextViewRendererType35(clickHandler),
        TitleVR(clickHandler),
        TextSnippetType3VR(),
        GenericSeparatorVR(),
        EmptySnippetVR()
    )

    /** Sets the section headers of [list] in from its sides by the base spacing. */
    private fun headerSpacing(list: RecyclerView) = HorizontalSpacingItemDecoration(object : HorizontalSpacingItemDecoration.SpacingProvider {
        // A position missing from the adapter's items gives null and so 0 spacing; for example, a
        // SnippetHeaderType4DataV2 at position 2 gets sushi_spacing_base on each side and every
        // other row gets 0.
        override fun getHorizontalSpacing(position: Int): Int =
            if ((list.adapter as? UniversalAdapter)?.currentItems?.getOrNull(position) is SnippetHeaderType4DataV2) {
                list.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            } else 0
    })

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Both adapters exist before the recycler views below are given them.
        adapter = UniversalAdapter(renderers())
        headerAdapter = UniversalAdapter(renderers())
        view.findViewById<RecyclerView>(R.id.header_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = headerAdapter
            addItemDecoration(headerSpacing(this))
        }
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified, because inside apply a bare adapter would be the RecyclerView's own
            // property.
            adapter = this@HomeListGenericHeaderFragment.adapter
            addItemDecoration(headerSpacing(this))
        }
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            setOnRefreshListener(androidx.camera.core.RefreshListenerAdapter(this@HomeListGenericHeaderFragment, 0))
        }
        overlay = view.findViewById<BaseNitroOverlay<NitroOverlayData>>(R.id.overlay).apply {
            // Retry passes null, so it reloads the current action rather than a new one.
            setOverlayClickInterface { viewModel.fetchData(null) }
        }
        actionButton = view.findViewById<ZButton>(R.id.action_button).apply {
            setOnClickListener(ClickActionListener(this@HomeListGenericHeaderFragment, 17))
        }
        // Both observers are tied to the view's lifecycle, so they are dropped with the view and
        // added again on the next inflate, which redelivers the latest page.
        viewModel.pageLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 23))
        viewModel.headerItemsLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 22))
        // Fetches only when the view model holds no page yet; after the view is recreated, the
        // retained value is shown instead of loading again.
        if (viewModel.pageLiveData.value == null) viewModel.fetchData(null)
    }

    /** Shows the page's rows and its bottom button (hidden when it has none). */
    fun showContent(resource: Resource<*>) {
        // Stops the pull-down spinner, whichever way the load was started.
        swipeRefreshLayout?.isRefreshing = false
        overlay?.setItem(null)
        // A resource without this response type gives a null page: rowsOf gets null and the button
        // is hidden.
        val page = resource.data as? HomeListGenericResponse
        adapter?.setData(GenericListingCurator.rowsOf(page?.results))
        actionButton?.apply {
            setButtonData(page?.bottomButton)
            // Visibility follows the same field that was handed to setButtonData.
            visibility = if (page?.bottomButton != null) View.VISIBLE else View.GONE
        }
    }

    fun showError() {
        swipeRefreshLayout?.isRefreshing = false
        // The overlay's click interface, set in onViewInflated, makes this no-content view retry
        // with fetchData(null).
        overlay?.setItem(NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT })
    }

    /** The loader covers the page, unless the user is pulling it down (that shows its own). */
    fun showLoader() {
        // While the pull-down spinner shows, no second loader is drawn; showContent and showError
        // clear that spinner.
        if (swipeRefreshLayout?.isRefreshing == true) return
        overlay?.setItem(NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER })
    }

    companion object {
        /**
         * The argument keys that newInstance writes and onCreate reads.
         */
        private const val KEY_QUERY_PARAMS = "query_params"
        private const val KEY_PAGE_TYPE = "page_type"
        private const val KEY_CONFIG = "generic_fragment_config"
        private const val KEY_UNIQUE_ID = "unique_id"

        @JvmStatic
        fun onHeaderItemsChanged(fragment: HomeListGenericHeaderFragment, items: List<UniversalRvData?>?) {
            // A null list becomes empty and null rows are dropped; for example, [a, null, b] shows
            // a and b.
            fragment.headerAdapter?.setData(items.orEmpty().filterNotNull())
        }

        /** The page of [config]'s api call with [queryParams]; [pageType] and [uniqueId] name it to its tab. */
        @JvmStatic
        fun newInstance(
            queryParams: String?,
            pageType: String?,
            config: GenericFragmentConfig?,
            uniqueId: String? = null
        ) = HomeListGenericHeaderFragment().apply {
            // bundleOf accepts null values; the config goes in as a Serializable, which is how
            // onCreate reads it back.
            arguments = bundleOf(
                KEY_QUERY_PARAMS to queryParams,
                KEY_PAGE_TYPE to pageType,
                KEY_CONFIG to config,
                KEY_UNIQUE_ID to uniqueId
            )
        }
    }
}
