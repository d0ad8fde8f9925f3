package com.zomato.crystal.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.zomato.crystal.data.HeaderData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.camera.camera2.internal.TargetPayloadExtraRunnable
import com.application.zomato.R
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.crystal.util.BlockerClickHelper
import com.zomato.crystal.util.CrystalBlockerItemHelperInteractionImpl
import com.zomato.crystal.util.ScratchCardBlockerItemHelperImpl
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.crystal.viewmodel.SwitchingObserver
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ShimmerLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The order tracking page's content: the order status and snippets the server gives, polled while
 * the page is shown, and its blockers (a scratch card lands on its snippet, see TargetPayloadExtraRunnable type 1).
 * Arguments: [KEY_ORDER_ID] and [KEY_RES_ID].
 */
class CrystalFragmentV2 : Fragment(), ScratchCardBlockerItemHelperImpl.HelperItemHost, BlockerClickHelper.ClickActionHandler {

    companion object {
        const val KEY_ORDER_ID = "order_id"
        const val KEY_RES_ID = "res_id"

        @JvmStatic
        fun newInstance(args: Bundle?): CrystalFragmentV2 = CrystalFragmentV2().apply { arguments = args }

        /** The page's rows changed: its content list shows [list] (none when null). */
        @JvmStatic
        fun onListChanged(fragment: CrystalFragmentV2, list: List<*>?) {
            (fragment.crystalAdapter as? UniversalAdapter)?.setData(list.orEmpty())
        }
    }

    /** What the page tells its host about (events named by a string). */
    interface InteractionListener {
        fun onEventReceived(event: String)
    }

    /** Settings of the page's host: whether it draws the loading state itself. */
    interface CrystalPreferences {
        fun shouldHandleLoading(): Boolean
        fun handleLoading()
    }

    /** Runs the placeholder shimmer of the page while it loads. */
    class CrystalShimmerHelper(private val shimmerLayout: ShimmerLayout) {
        fun startShimmerAnimation() {
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmerAnimation()
        }

        fun stopShimmerAnimation() {
            shimmerLayout.visibility = View.GONE
        }
    }

    lateinit var viewModel: CrystalFragmentV2VMImpl
        private set

    var interactionListener: InteractionListener? = null
    var crystalPreferences: CrystalPreferences? = null
    var crystalShimmerHelper: CrystalShimmerHelper? = null

    /** The bottom sheet the page sits in when its host shows it as one; its peek height follows the page. */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var crystalAdapter: RecyclerView.Adapter<*>? = null
    var snippetsRecyclerView: RecyclerView? = null

    /** Handles the blockers the server sends with the page. */
    val blockerClickHelper = BlockerClickHelper(ScratchCardBlockerItemHelperImpl(this), this)
    val blockerInteraction = CrystalBlockerItemHelperInteractionImpl { blockerClickHelper }
    var rootView: View? = null
    var isCrystalLoading = false

    /** How long after its event the page's tooltip shows, in ms. */
    val tooltipDelay = 500L

    /** Taps on the refresh button since the page opened, and when the page last refreshed. */
    var refreshCount = 0
    var lastRefreshTime = 0L

    private var refreshLoader: View? = null

    /** The page's header: its icons, its centred title block and the action button. */
    var headerLayout: View? = null
    var leftIconView: View? = null
    var rightActionsView: View? = null
    var titleContainer: View? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var tertiaryView: ZTextView? = null
    val titleTextSize = 14f
    val subtitleTextSize = 18f
    val tertiaryTextSize = 12f
    var actionButton: ZButton? = null
    val buttonTextSize = 12

    /** The status card of the order: its title, subtitle and badge, between two separators. */
    var mTitle: ZTextView? = null
    var mSubTitle: ZTextView? = null
    var mBadge: ZTextView? = null
    var topSeparator: View? = null
    var bottomSeparator: View? = null

    /** The page's content, expanded to [expandedHeight] or collapsed to [collapsedHeight]. */
    var containerLayout: LinearLayout? = null
    var expandedHeight = 0
    var collapsedHeight = 0

    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * The designs a host lays above and below the page, and how far the page's bottom is lifted; the
     * delivery background's height is worked out from them. Nothing in this build sets them yet.
     */
    var topContainer: View? = null
    var bottomContainer: View? = null
    var bottomOffset: Int? = null

    /** Dims the page under a sheet: faded in to 0.75 by [createFadeAnimator], out by [fadeOutAnimator]. */
    var dimBackground: View? = null
    val animationDuration = 300L
    var fadeOutAnimator: Animator? = null

    /** The header's order switcher: its title and icon, and the list of the other active orders. */
    var headerContainer: View? = null
    var switchOrderContainer: View? = null
    var switchOrderTitle: ZTextView? = null
    var switchOrderIcon: View? = null
    @Suppress("UNCHECKED_CAST")
    var switchOrderAdapter: UniversalAdapter? = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orderId = arguments?.get(KEY_ORDER_ID)?.toString()
        val resId = arguments?.get(KEY_RES_ID)?.toString() ?: ""
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV2VMImpl(orderId, resId) as T
        })[CrystalFragmentV2VMImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crystal_v2, container, false)

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        interactionListener = context as? InteractionListener
        crystalPreferences = context as? CrystalPreferences
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        headerLayout = view.findViewById(R.id.crystal_header)
        leftIconView = view.findViewById(R.id.crystal_header_left_icon)
        rightActionsView = view.findViewById(R.id.crystal_header_right_actions)
        titleContainer = view.findViewById(R.id.crystal_header_title_container)
        titleView = view.findViewById(R.id.crystal_header_title)
        subtitleView = view.findViewById(R.id.crystal_header_subtitle)
        tertiaryView = view.findViewById(R.id.crystal_header_tertiary)
        actionButton = view.findViewById(R.id.crystal_action_button)
        mTitle = view.findViewById(R.id.crystal_card_title)
        mSubTitle = view.findViewById(R.id.crystal_card_subtitle)
        mBadge = view.findViewById(R.id.crystal_card_badge)
        topSeparator = view.findViewById(R.id.crystal_card_top_separator)
        bottomSeparator = view.findViewById(R.id.crystal_card_bottom_separator)
        containerLayout = view.findViewById(R.id.crystal_container)
        dimBackground = view.findViewById<View>(R.id.crystal_dim_background)?.also { dim ->
            fadeOutAnimator = createFadeAnimator(dim, 0.75f, 0f, animationDuration, DecelerateInterpolator()).apply {
                doOnEnd { dim.visibility = View.GONE }
            }
        }
        headerContainer = headerLayout
        switchOrderContainer = view.findViewById(R.id.crystal_switch_order_container)
        switchOrderTitle = view.findViewById(R.id.crystal_switch_order_title)
        switchOrderIcon = view.findViewById(R.id.crystal_switch_order_icon)
        view.findViewById<RecyclerView>(R.id.crystal_switch_order_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = switchOrderAdapter
        }
        @Suppress("UNCHECKED_CAST")
        nitroOverlay = view.findViewById<View>(R.id.crystal_overlay) as NitroOverlay<NitroOverlayData>?
        containerLayout?.post(androidx.camera.camera2.internal.PostedScreenStepRunnable(this, 15))
        crystalShimmerHelper = CrystalShimmerHelper(view.findViewById(R.id.crystal_shimmer))
        @Suppress("UNCHECKED_CAST")
        crystalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        val snippets = view.findViewById<RecyclerView>(R.id.crystal_snippets).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = crystalAdapter
        }
        snippetsRecyclerView = snippets
        viewModel.getRvDataLiveData().observe(viewLifecycleOwner) { rows ->
            onListChanged(this, rows)
            blockerInteraction.sendSnippetAddedCallback(snippets)
        }
        viewModel.blockerItemsLiveData.observe(viewLifecycleOwner) { showBlockers(it) }
        // The top of the page: its map, which shows the page's map data.
        if (childFragmentManager.findFragmentById(R.id.crystal_top_container) == null) {
            childFragmentManager.beginTransaction().replace(R.id.crystal_top_container, CrystalTopFragmentV2()).commitNow()
        }
        val error = view.findViewById<TextView>(R.id.crystal_error)
        val loader = view.findViewById<ProgressBar>(R.id.crystal_loader)
        refreshLoader = loader
        viewModel.getOrderStatusContainerLiveData().observe(viewLifecycleOwner) { header: HeaderData? -> setupHeader(header) }
        viewModel.getErrorLiveData().observe(viewLifecycleOwner) { message ->
            error.text = message
            error.visibility = if (message == null) View.GONE else View.VISIBLE
        }
        viewModel.getRefreshLiveData().observe(viewLifecycleOwner, SwitchingObserver(viewModel, 0))
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { loading ->
            loader.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        error.setOnClickListener(com.application.zomato.language.sideProfile.genericFormV2.MultiActionClickListener(this, 23))
        // A page restored with a new view model (the app was stopped in the background) has no answer yet and is not
        // paused (a kept one is, and asks again as it resumes): it asks too.
        if (savedInstanceState == null || (viewModel.responseLiveData.value == null && !viewModel.isPollingPaused())) {
            viewModel.triggerApiCall(true, null)
        }
    }

    /** The page is laid out: takes the content's heights, expanded and collapsed. */
    fun onViewReady() {
        expandedHeight = containerLayout?.height ?: 0
        collapsedHeight = headerLayout?.height ?: 0
    }

    /** The page's root view, for transitions over the whole page. */
    val rootLayout: ViewGroup get() = rootView as ViewGroup

    /** Shows [headerData]'s title and subtitle in the order status header. */
    fun setupHeader(headerData: HeaderData?) {
        rootView?.findViewById<TextView>(R.id.crystal_status_title)?.text = headerData?.title?.text
        rootView?.findViewById<TextView>(R.id.crystal_status_subtitle)?.apply { text = headerData?.subtitle?.text; isVisible = !text.isNullOrEmpty() }
    }

    fun createFadeAnimator(view: View, from: Float, to: Float, duration: Long, interpolator: TimeInterpolator): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
            this.duration = duration
            this.interpolator = interpolator
        }

    /** Shows the refresh progress; [isRepeatTap] when the user tapped again before the delay ran out. */
    fun showRefreshing(isRefreshing: Boolean, isRepeatTap: Boolean) {
        refreshLoader?.visibility = if (isRefreshing) View.VISIBLE else View.GONE
    }

    /** Hides the refresh progress; [refreshed] when a new page was asked for. */
    fun hideRefreshing(refreshed: Boolean) {
        refreshLoader?.visibility = View.GONE
        if (refreshed) lastRefreshTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setPollingPaused(false)
    }

    override fun onPause() {
        viewModel.setPollingPaused(true)
        super.onPause()
    }

    /** The order switcher's title was tapped: the list of the active orders opens or closes. */
    fun handleHeaderClick(headerData: HeaderData?) {
        AtomicLibInit.provider?.getTrackingProvider()?.trackClick(headerData?.switchOrderData)
        view?.findViewById<View>(R.id.crystal_switch_order_list)?.let {
            it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    fun onHeaderClicked(headerData: HeaderData?) = handleHeaderClick(headerData)

    /** Loads the order's tracking data again, as a user refresh. */
    fun refreshData() = viewModel.fetchCrystalData(true, null)

    /** Runs [actionItemData] from this page; [callback] hears its result and [clickCallback] goes with it. */
    fun handleClickAction(
        actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData?,
        callback: com.zomato.ui.atomiclib.data.action.ActionItemCallback?,
        clickCallback: Any?
    ) {
        com.library.zomato.ordering.utils.ActionClickHelper.handleClickAction(actionItemData, activity, callback, this, clickCallback)
    }

    /** Shows each of [items] not shown before (TargetPayloadExtraRunnable type 1 marks it shown). */
    fun showBlockers(items: List<BlockerItemData>?) {
        items.orEmpty().forEach { item ->
            val config = item.blockerConfig ?: return@forEach
            if (ZBasePreferencesManager.shouldShowBlocker(config)) TargetPayloadExtraRunnable(config, 1, blockerClickHelper, item).run()
        }
    }

    override fun handleClickAction(actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData?) =
        handleClickAction(actionItemData, null, null)

    override fun getIntroAnimView(): ScratchCardIntroAnimView? = view?.findViewById(R.id.crystal_scratch_card_intro)

    /** The state of the sheet the page sits in; expanded when its host shows it whole. */
    override fun getAnimationState(): Int = bottomSheetBehavior?.state ?: BottomSheetBehavior.STATE_EXPANDED

    override fun updateSnippetData(snippetResponseData: SnippetResponseData?, snippetId: String?, shouldScroll: Boolean) {
        val adapter = crystalAdapter as? UniversalAdapter ?: return
        val position = adapter.items.indexOfFirst { it is IdentifiableData && it.id == snippetId }
        if (position < 0) return
        if (snippetResponseData != null) {
            adapter.removeItem(position)
            adapter.addItemsAt(position, GenericListingCurator.rowsOf(listOf(snippetResponseData)))
        } else {
            adapter.updateItem(position)
        }
        if (shouldScroll) snippetsRecyclerView?.smoothScrollToPosition(position)
    }

    override fun getRecyclerView(): RecyclerView? = snippetsRecyclerView

    override fun getHelperAdapter(): HelperAdapter? = crystalAdapter as? HelperAdapter
}
