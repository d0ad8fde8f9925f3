package com.library.zomato.ordering.zomatoAwards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType5
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.dining.commons.ui.SnippetCurator
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import kotlinx.coroutines.Job
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The awards page: a collapsing header, the award sections in a list (a shimmer row under a section while
 * it loads more), an animation played after a vote, and an overlay while the page loads or fails.
 */
class ZomatoAwardsFragment : BaseFragment() {

    var viewModel: ZomatoAwardsViewModel? = null
    val awardsViewModel: ZomatoAwardsViewModel?
        get() = viewModel

    @Suppress("UNCHECKED_CAST")
    var adapter: UniversalAdapter? = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    val awardsAdapter: UniversalAdapter?
        get() = adapter

    /** The key of a type-37 row's toggle post body that holds the type it selects. */
    val selectedTypeKey = "type"

    lateinit var headerRoot: AppBarLayout
    lateinit var header: ZHeaderSnippetType5
    /** What the collapsing header shows while expanded; hidden once it collapses. */
    lateinit var expandedSnippetView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var animatedImage: ZLottieAnimationView
    lateinit var parentOverlay: NitroOverlay<NitroOverlayData>

    /** The load of a section still running, dropped when its results arrive. */
    var pendingRequest: Job? = null
    /** A page opened over the awards (a vote sheet), dropped when the awards reload. */
    var fragment: Fragment? = null
    var errorText: String? = null
    var isLoadingMore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_zomato_awards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ZomatoAwardsViewModel::class.java]
        headerRoot = view.findViewById(R.id.header_root)
        header = view.findViewById(R.id.header)
        expandedSnippetView = view.findViewById<RecyclerView>(R.id.expanded_snippet_view).apply {
            layoutManager = LinearLayoutManager(context)
            @Suppress("UNCHECKED_CAST")
            adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
        }
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        animatedImage = view.findViewById(R.id.animated_image)
        @Suppress("UNCHECKED_CAST")
        parentOverlay = view.findViewById<View>(R.id.parent_overlay) as NitroOverlay<NitroOverlayData>
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZomatoAwardsFragment.adapter
        }
        swipeRefreshLayout.setOnRefreshListener {
            viewModel?.let {
                it.requestType = RequestType.TYPE_REFRESH
                it.fetchAwardsData(it.getSelectedTab()?.tabId, it.getSelectedTab()?.subTabId, it.getSelectedTab()?.sectionId)
            }
        }
        // A load shows the loader over an empty page, then its sections or the error overlay (its retry loads again); the
        // pull-to-refresh spinner stops with it.
        viewModel?.awardsData?.observe(viewLifecycleOwner) {
            if (it.status != Resource.Status.LOADING) swipeRefreshLayout.isRefreshing = false
            if (it.status == Resource.Status.SUCCESS) setResults(it.data?.response?.results)
            if (it.status == Resource.Status.ERROR) prepareForOverlay()
            updateOverlay(NitroOverlayData().apply {
                overlayType = when {
                    it.status == Resource.Status.ERROR -> NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                    it.status == Resource.Status.LOADING && adapter?.itemCount == 0 -> NitroOverlayData.OVERLAY_TYPE_LOADER
                    else -> NitroOverlayData.OVERLAY_TYPE_NONE
                }
                ncvRefreshClickListener = ClickableListener { viewModel?.refresh() }
            })
        }
        if (savedInstanceState == null || viewModel?.awardsData?.value == null) viewModel?.fetchAwardsData(null, null, null)
    }

    /** Shows the sections of a load: each result curated into its rows. */
    fun setResults(results: List<SnippetResponseData>?) {
        adapter?.setItems(SnippetCurator.curateSnippets(results))
    }

    /** Shows [data] in the expanded header; none hides it. */
    fun bindExpandedSnippet(data: SnippetResponseData?) {
        val rows = SnippetCurator.curateSnippets(listOfNotNull(data))
        (expandedSnippetView.adapter as? UniversalAdapter)?.setItems(rows)
        expandedSnippetView.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The position of the award [awardId] in the list, or null. */
    fun findAwardPosition(awardId: String): Int? =
        adapter?.items?.indexOfFirst { (it as? IdentifiableData)?.id == awardId }?.takeIf { it != -1 }

    /** The position of the section header [sectionId] in the list, or null. */
    fun getSectionPosition(sectionId: String?): Int? {
        if (sectionId == null) return null
        return adapter?.items?.indexOfFirst { (it as? IdentifiableData)?.id == sectionId }?.takeIf { it != -1 }
    }

    /** Empties the page before a full-page overlay shows. */
    fun prepareForOverlay() {
        adapter?.clearData()
        swipeRefreshLayout.isRefreshing = false
    }

    fun updateOverlay(data: NitroOverlayData) {
        parentOverlay.visibility = if (data.overlayType == NitroOverlayData.OVERLAY_TYPE_NONE) View.GONE else View.VISIBLE
        parentOverlay.setItem(data)
    }

    companion object {
        enum class RequestType { TYPE_INITIAL, TYPE_REFRESH, TYPE_LOAD_MORE }
    }

    /** The awards' list, where a section shows a shimmer row while it loads more. */
    val zomatoWinHistoryData: ZomatoAwardsListLoader?
        get() = adapter?.let { ZomatoAwardsListLoader(it) }

    /** The shimmer rows shown under a section while it loads more. */
    val loadingItems: ArrayList<UniversalRvData> = ArrayList()

    /** Same as [getSectionPosition]. */
    fun findSectionPosition(sectionId: String?): Int? = getSectionPosition(sectionId)
}
