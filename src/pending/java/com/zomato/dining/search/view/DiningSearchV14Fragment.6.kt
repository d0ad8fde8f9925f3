package com.zomato.dining.search.view

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.camera2.internal.w0
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.gms.internal.measurement.x3
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.baseinterface.HeaderActionProvider
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.footer.FooterProviderType2
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.sticky.StickyHeadContainer
import com.zomato.android.zcommons.sticky.StickyHeaderHelper
import com.zomato.android.zcommons.sticky.StickyHeaderItemDecoration
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.ObserverRouter
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.home.DiningHomeSpacingConfigV2
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.RecyclerLoadHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.video.toro.ZTCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.SnippetDecorationData
import com.zomato.ui.lib.data.action.ActionCompletionListener
import com.zomato.ui.lib.data.action.ActionItemListener
import com.zomato.ui.lib.data.interfaces.DataInteractionListener
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoUtils
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.ViewTrackerHolder
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Host screen for dining search: a video-capable list with sticky pills and tabs, an aerobar that
 * hides and shows on scroll, and story snippets. newInstance returns this class or
 * DiningSearchV18Fragment, so open members may be overridden.
 */
open class DiningSearchV14Fragment : DiningLocationFragment(), DiningSearchViewModel.Interaction, HeaderActionProvider, LocationFetchCommunicator, ActionItemListener, SharedPreferences.OnSharedPreferenceChangeListener, FragmentHelperListener, DataInteractionListener, CoroutineScope, StickyHeaderHelper.Listener, VoiceListeningBottomsheet.Listener, ActionCompletionListener, AutoScrollListener {
    val locationHandler = ObserverRouter(this)
    var shouldRefresh: Boolean = false
    var coordinatorLayout: CoordinatorLayout? = null
    var videoContainer: Container? = null
    lateinit var mainHandler: Handler

    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null

    var stickyHeader: StickyHeadContainer? = null

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var pageIndex: Int = 0
    var actionContainer: LinearLayout? = null

    var helper: ViewTrackerHolder? = null
    var isCompletionTracked: Boolean = false
    var stickyController: StickyHeaderItemDecoration? = null
    var roundedImageView: ZRoundedImageView? = null
    var loaderHelper: RecyclerLoadHelper? = null
    /**
     * Scoped to the activity, so the activity and any sibling fragment share this one instance and
     * its loaded data.
     */
    val viewModel: DiningSearchViewModel by viewModels(ownerProducer = { requireActivity() })
    var goldToggle: GoldToggleView? = null
    var storyPiggybacks: List<ZStoryPiggybackData>? = null
    var initModel: DiningSearchV14Activity.InitModel? = null
    var imageTextData: V2ImageTextSnippetDataType17? = null
    var storySnippets: List<StorySnippet>? = null

    var overlayFrame: FrameLayout? = null
    /**
     * Starts empty; rows arrive later from the view model.
     */
    val adapter: UniversalAdapter by lazy { UniversalAdapter(listOf()) }
    val animController = BaseAnimControllerImpl()
    var actionItem: ActionItemData? = null
    var searchBarData: SearchBarData? = null
    var scrollOffset2: Float? = null
    val scrollFadeThreshold: Float
    val argbEvaluator by lazy {
        context?.let { AtomicViewUtils.getArgbEvaluator(it) }
    }

    val scrollListener: RecyclerView.OnScrollListener
    final override val coroutineContext: CoroutineContext

    open fun setupRecyclerView() {
        // A fixed bottom-sheet ratio leaves the container height alone. Otherwise initModel's
        // height wins, and the current height is kept when it or initModel is null.
        if (initModel?.fixHeightRatioForBottomSheet == null) {
            videoContainer?.layoutParams = videoContainer?.layoutParams?.apply {
                height = initModel?.height ?: height
            }
        }

        // Clears every decoration first, so calling setup again does not stack duplicate spacing,
        // backgrounds or sticky headers.
        while ((videoContainer?.itemDecorationCount ?: 0) > 0) {
            videoContainer?.removeItemDecorationAt(0)
        }

        videoContainer?.apply {
            setCacheManager(ZTCacheManager.DEFAULT)
            setPlayerSelector(VideoUtils.defaultPlayerSelector)
            autoPlayEnabled = true
        }
        val adapter = this.adapter
        val manager: LinearLayoutManager = DiningLayoutManager(
            context,
            LayoutCallback(this)).apply { z = true }
        videoContainer?.setLayoutManager(manager)
        videoContainer?.setAdapter(adapter)
        videoContainer?.setHasFixedSize(true)
        val mRecycledViewPool = RecyclerView.RecycledViewPool()
        with(adapter) {
            recyclerViewPool = mRecycledViewPool
            setLoadMoreProvider(LoadMoreProvider())
            setFooterProvider(object : FooterProviderType2 {
                override fun shouldShowFooter(): Boolean {
                    // The footer appears only after paging has finished and the view model allows
                    // it.
                    return !viewModel.hasMore && viewModel.shouldShowFooter()
                }

                override fun getFooterData(): UniversalFooterViewRenderer.FooterData? {
                    // With no footer data from the view model, a default footer carrying the logo
                    // drawable is shown.
                    return when (val resolvedData = viewModel.getFooterData()) {
                        null -> {
                            FooterSnippetType2Data(logos = R.drawable.zomato_footer_logo)
                        }
                        else -> {
                            resolvedData
                        }
                    }
                }
            })
        }
        // The spacing, background and snippet decorations go in before the sticky decoration, so
        // the sticky header is drawn over them.
        addRecyclerDecorations()

        nitroOverlay?.setItem(NitroOverlayData().apply {
            setOverlayType(3)
            setSizeType(1)
            setShimmerLayoutID(R.layout.shimmer_home_order)
            setBackgroundColor(getPageBackgroundColor())
        })
        nitroOverlay?.setOverlayClickInterface(OverlayClickListener(this))

        stickyHeader?.setDataCallback(StickyDataCallback(this))
        stickyController = stickyHeader?.let {
            // Only rows of these classes can become the sticky header. "MIXED_PILLS" must match
            // the list type that reloadPage looks for.
            val itemTypes = listOf(HorizontalPillRvData::class.java, V2ImageTextSnippetDataType59::class.java, InfoRailType5Data::class.java, TabSnippetType6Data::class.java, TabSnippetDataType4::class.java)
            StickyHeaderItemDecoration(it, "MIXED_PILLS", false, itemTypes, this)
        }

        stickyController?.let {
            videoContainer?.addItemDecoration(it)
        }

        loaderHelper = videoContainer?.let { RecyclerLoadHelper(it) }

        videoContainer?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun a(newState: Int, recyclerView: RecyclerView) {
                // State 0 is RecyclerView's idle state, so visibility events fire once per settled
                // scroll rather than on every frame.
                if (newState == 0) {
                    notifyCompletelyVisibleItemEvent()
                }
            }

            override fun b(dx: Int, dy: Int, recyclerView: RecyclerView) {
                // Small scrolls are ignored so the aerobar does not flicker
                val absoluteDeltaY = kotlin.math.abs(dy).toFloat()
                // The cut-off scales with scrollFadeThreshold. For example, 0.5 ignores moves
                // under 50 px.
                if (absoluteDeltaY < 100 * scrollFadeThreshold) {
                    return
                }
                // Positive dy passes false to animateAeroBar, and negative dy passes true.
                if (dy > 0) {
                    animateAeroBar(false)
                } else {
                    animateAeroBar(true)
                }
            }
        })

        // Added after the aerobar listener, so both receive every scroll event in that order.
        videoContainer?.addOnScrollListener(scrollListener)
    }

    final override fun reloadPage() {
        // When a MIXED_PILLS pill list is already shown, only a filter reload is needed. Otherwise
        // the whole page is fetched again.
        val tabSnippet6rvdata = adapter.items.firstOrNull {
            (it as? HorizontalListRvData)?.getListType() == "MIXED_PILLS"
        } as? HorizontalListRvData
        if (tabSnippet6rvdata == null) {
            viewModel.getInitialData()
        } else {
            reloadAfterFilterChange()
        }
    }

    final override fun getLeftActionClickListener(): () -> Boolean {
        return {
            // Falls back to a back press when actionItem or context is null, or when the handler
            // call yields null.
            if (
                !(actionItem?.let {
                    context?.let { _context ->
                        DiningClickActionHandler.handleActionItem(
                            it,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                } != null)
            ) {
                activity?.let {
                    ListUtils2.handleBackPress(it)
                }
            }
            // Always reports the click as consumed.
            true
        }
    }

    open fun addRecyclerDecorations() {
        videoContainer?.addItemDecoration(SpacingItemDecoration(DiningHomeSpacingConfigV2(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), adapter)))
        // Only the background colour is supplied; every other hook returns null.
        videoContainer?.addItemDecoration(BackgroundItemDecoration(object : BackgroundItemDecoration.Provider {
            override fun getDecorationData(index: Int): SnippetDecorationData? {
                return null
            }

            override fun getStartPadding(index: Int): Float? {
                return null
            }

            override fun shouldApply(index: Int): Boolean? {
                return null
            }

            override fun getTag(index: Int): String? {
                return null
            }

            override fun getBorderColor(index: Int): Int? {
                return null
            }

            override fun getSpacingConfiguration(index: Int): SpacingConfigurationProvider? {
                return null
            }

            override fun getCornerRadius(index: Int): CornerRadiusData? {
                return null
            }

            override fun getConfig(): BackgroundItemDecoration.Config? {
                return null
            }

            override fun getTopPadding(index: Int): Float? {
                return null
            }

            override fun getEndPadding(index: Int): Float? {
                return null
            }

            override fun getBackgroundColor(index: Int): Int? {
                val data = ListUtils2.getSafely<UniversalRvData>(index, adapter.items)
                // Rows that are not GradientColorHolder, or that have no bg colour, get no painted
                // background.
                val gradientColorHolder = data as? GradientColorHolder
                val bgColor = gradientColorHolder?.getBgColor()
                return bgColor?.let { rdbgColor ->
                    return@let context?.let {
                        AtomicViewUtils.getColorFromData(it, rdbgColor)
                    }
                }
            }
        }))

        videoContainer?.addItemDecoration(SnippetItemDecoration(object : SnippetItemDecoration.Provider {
            override fun getDecorationData(i: Int): SnippetDecorationData? {
                // Rows that do not implement SnippetDecorationData get no snippet decoration.
                val data = ListUtils2.getSafely<UniversalRvData>(i, adapter.items)
                return data as? SnippetDecorationData
            }
        }))
    }

    override fun getLeftActionIconFont(): String {
        return ResourceUtils.getString(R.string.icon_font_back)
    }

    fun getTabType4Index(): Int {
        // Returns -1 when no such tab is present.
        return adapter.items.indexOfFirst { it is TabSnippetDataType4 }
    }

    open fun setupSwipeRefresh() {
        // Pull-to-refresh starts disabled and idle; the listener is still attached in case it is
        // enabled later.
        swipeRefreshLayout?.setEnabled(false)
        swipeRefreshLayout?.isRefreshing = false
        swipeRefreshLayout?.setOnRefreshListener(w0(this, 8))
    }

    final override fun onStoryClicked(storyData: V2ImageTextSnippetDataType17, storySnippets: List<StorySnippet>, piggybacks: List<ZStoryPiggybackData>?) {
        this.storySnippets = storySnippets
        this.storyPiggybacks = piggybacks
        imageTextData = storyData
        // A story already marked CLICKED moves to LOADING_CLICKED, which keeps its clicked marker;
        // any other story moves to plain LOADING.
        if (storyData.progressiveImageData?.loadingState == ProgressiveImageView.Status.CLICKED) {
            StoriesHelper.updateStoryState(adapter, ProgressiveImageView.Status.LOADING_CLICKED, storyData.id, false)
        } else {
            StoriesHelper.updateStoryState(adapter, ProgressiveImageView.Status.LOADING, storyData.id, false)
        }
        // Tracking is skipped when x3.e is null or it has no tracking provider.
        x3.e?.let { initProvider ->
            initProvider.getTrackingProvider()?.let {
                it.trackSnippet(storyData)
            }
        }
        viewModel.onUpdateStoryState(storyData)
    }

    fun getTabType5Index(): Int {
        return adapter.items.indexOfFirst { it is TabSnippetType5Data }
    }

    fun getTabType6Data(): TabSnippetType6Data? {
        val data = ListUtils2.getSafely<UniversalRvData>(getTabType6Index(), adapter.items)
        return data as? TabSnippetType6Data
    }

    final override fun showAerobar() {
        val activityRef = activity
        // Only a BaseAppCompactActivity host can show the aerobar. Any other host returns here
        // without touching overlayFrame.
        val baseActivity = activityRef as? BaseAppCompactActivity ?: return
        overlayFrame?.visibility = View.VISIBLE
        AeroBarHelper.showAerobar(baseActivity, false, false)
    }

    companion object {
        const val KEY_SEARCH_INITMODEL = "KEY_SEARCH_INITMODEL"

        fun newInstance(initModel: DiningSearchV14Activity.InitModel): DiningSearchV14Fragment {
            // The "v18" page type selects the subclass. Both classes receive the same arguments
            // bundle.
            val fragment = if(initModel.pageConfig?.pageType == "v18") {
                DiningSearchV18Fragment()
            } else {
                DiningSearchV14Fragment()
            }
            val args = Bundle()
            // putSerializable needs InitModel to be Serializable; the fragment reads it back under
            // KEY_SEARCH_INITMODEL.
            args.putSerializable(KEY_SEARCH_INITMODEL, initModel)
            fragment.arguments = args
            return fragment
        }
    }
}
