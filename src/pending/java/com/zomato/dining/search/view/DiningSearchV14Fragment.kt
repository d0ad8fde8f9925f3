package com.zomato.dining.search.view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.a2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.EventObserver
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.baseinterface.ScreenEventListener
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.sticky.StickyHeadContainer
import com.zomato.android.zcommons.sticky.StickyHeaderController
import com.zomato.android.zcommons.sticky.StickyHeaderHandler
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.ObserverRouter
import com.zomato.dining.commons.DiningRendererUtils
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.search.filters.DiningSearchStickyHeaderLogicHandler
import com.zomato.dining.search.source.curators.DiningSearchResultCurator
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.ViewHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionClickListener
import com.zomato.ui.lib.data.action.ActionItemHandler
import com.zomato.ui.lib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.lib.data.tab.TabData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.ViewTrackerHolder
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.w1

open class DiningSearchV14Fragment :
    DiningLocationFragment(),
    DiningSearchViewModel.SearchFragmentInteraction,
    ScreenEventListener,
    LocationFetchCommunicator,
    ActionItemHandler,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperListener,
    SnippetInteractionListener,
    CoroutineScope,
    StickyHeaderHandler.Listener,
    VoiceListeningBottomsheet.VoiceListener,
    ActionClickListener,
    AutoScrollListener {

    // True while the animation driven by animatorListener is running
    var aeroBarLocked = false
    var isStatusBarUpdated = false
    var viewPropertyAnimator: ViewPropertyAnimator? = null
    var genericHeaderSnippet: GenericHeaderSnippet? = null
    var imageTextSnippetType53: ZV2ImageTextSnippetType53? = null
    var tabData: TabData? = null
    var snippetData: SnippetResponseData? = null
    var billBoardLayout: LinearLayout? = null

    // The vertical offset from AppBar
    var scrollOffset = 0
    var billBoardTitle: ZTextView? = null
    var billBoardSubTitle: ZTextView? = null
    var isAeroBarShown = false
    var pendingIndex: Int = 0
    var billBoardContainer: FrameLayout? = null
    var helper: ViewTrackerHolder? = null
    var billboardVideoStub: ViewStub? = null
    var backImageView: AppCompatImageView? = null
    var searchJob: w1? = null
    var lottieAnimationView: ZLottieAnimationView? = null
    var refreshJob: w1? = null
    var searchBarData: SearchBarData? = null
    var billboardOverlayView: View? = null
    var contentView: View? = null
    var isBookmarkActionEnabled: Boolean = false
    var desFrame: FrameLayout? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var isReady: Boolean = false
    var searchBar: VSearchBar? = null
    var appBarLayout: AppBarLayout? = null
    var videoContainer: Container? = null
    var searchPlaceholderText: String? = null
    var toolbar: Toolbar? = null
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    var expandCollapseLayout: ZExpandCollapseLayout? = null
    var stickyHeaderItemContainer: LinearLayout? = null
    var stickyHeader: StickyHeadContainer? = null
    var pillView: HorizontalPillView? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var tabSnippetType5: ZTabSnippetType5? = null
    var secondTabSnippetType5: ZTabSnippetType5? = null
    var imageTextSnippet: ZV2ImageTextSnippetType59? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var aerobartab1: LinearLayout? = null
    var footerView: View? = null
    var pageIndex = 0
    var aerobartab2: LinearLayout? = null
    var isCompletionTracked = false
    var locationSearchRoot: View? = null
    var pillContainer: FrameLayout? = null
    var spacer: Space? = null
    var fallbackSearchBar: VSearchBar? = null
    var backgroundLayout: LinearLayout? = null
    var stickyController: StickyHeaderController? = null
    var backgroundImageView: ZRoundedImageView? = null
    var viewHelper: ViewHelper? = null
    var bottomStartOverlayTitle: ZTextView? = null
    var goldToggle: GoldToggleView? = null
    var bottomStartOverlaySubtitle: ZTextView? = null
    var bannerFrame: FrameLayout? = null
    var videoView: MediaSnippetType1VideoView? = null
    var storyPiggybacks: List<ZStoryPiggybackData>? = null
    var initModel: DiningSearchV14Activity.InitModel? = null
    var imageTextData: V2ImageTextSnippetDataType17? = null
    var storySnippets: List<StorySnippet>? = null
    var animationView: ZLottieAnimationView? = null
    var overlayFrame: FrameLayout? = null
    var actionItem: ActionItemData? = null
    var animationStartValue: Float? = null
    var animationEndValue: Float? = null
    val animController = BaseAnimControllerImpl()

    /**
     * Adding Dispatchers.Main means coroutines launched from this fragment run on the main thread
     * unless they switch context, so they may touch views directly.
     */
    override val coroutineContext: CoroutineContext =
        androidx.compose.material.icons.filled.a_2.a().plus(Dispatchers.Main)

    val observerRouter = ObserverRouter(this, 1)
    val eventObserver = EventObserver(this, 28)

    // ViewModel
    val searchViewModel: DiningSearchViewModel by lazy {
        val args = this@DiningSearchV14Fragment.javaClass.let { this@DiningSearchV14Fragment.initModel }
        val factory = DiningSearchViewModel.Factory(
            args,
            DiningSearchResultCurator(),
            WeakReference(this@DiningSearchV14Fragment),
            getViewModelImpl()
        )
        // The factory is used only when no ViewModel exists yet in this fragment's store. Later
        // lookups return the stored instance.
        ViewModelProvider(this@DiningSearchV14Fragment, factory).get(DiningSearchViewModel::class.java)
    }

    /**
     * This must first be accessed after the view is created, because viewLifecycleOwner throws
     * outside the view's lifetime.
     */
    val searchAdapter: UniversalAdapter by lazy {
        val model = searchViewModel
        val renderers = arrayListOf(
            HorizontalPillVR(searchViewModel, searchViewModel),
            TabSnippetViewRenderer(searchViewModel),
            TabSnippetType6VR(searchViewModel)
        )
        UniversalAdapter(
            DiningRendererUtils.getRenderers(
                model,
                renderers,
                arrayListOf(PillRenderer(searchViewModel)),
                null,
                viewLifecycleOwner
            )
        )
    }

    val navigationEventListener = SearchFragmentEventHandler(this, 0)

    /**
     * Created on first use and reused for every color blend afterwards.
     */
    val rgbEvaluator by lazy { ArgbEvaluator() }

    //Colors
    val whiteColorPrimary = ResourceUtils.getColor(R.color.sushi_white)
    var headerBackgroundColor = ResourceUtils.getColor(R.color.sushi_white)
    var collapsedHeaderColor = ResourceUtils.getColor(R.color.sushi_white)
    var blackTextColor = ResourceUtils.getColor(R.color.sushi_black)
    var cachedTextColor: Int = ResourceUtils.getColor(R.color.sushi_grey_100)
    var backgroundColor: Int = ResourceUtils.getColor(R.color.sushi_grey_100)
    val transparentColor: Int = ResourceUtils.getColor(R.color.color_transparent)
    val pageSize: Int = ResourceUtils.getColor(R.color.color_transparent)
    var currentToolbarColor = ResourceUtils.getColor(R.color.sushi_white)
    var targetToolbarColor = ResourceUtils.getColor(R.color.sushi_white)

    var statusBar: CurrentStatusBar = CurrentStatusBar.DARK
    var previousStatusBar: CurrentStatusBar = CurrentStatusBar.LIGHT
    var currentStatusBar: CurrentStatusBar = CurrentStatusBar.LIGHT

    var horizontalSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)

    /**
     * Runnables posted here always run on the UI thread, whichever thread posts them.
     */
    var mainHandler: Handler = Handler(Looper.getMainLooper())

    var isAttached = true

    val stickyHeaderLogicHandler = DiningSearchStickyHeaderLogicHandler()

    val pendingRunnable = a2(this, 17)

    val scrollFadeThreshold: Float = 0.15f

    /**
     * Stays -1 until a tab position is recorded.
     */
    var lastSelectedTabPosition = -1

    /**
     * The lock is set at start and cleared on both end and cancel. Without the cancel branch, an
     * interrupted animation would leave aeroBarLocked stuck at true.
     */
    val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            aeroBarLocked = true
        }

        override fun onAnimationEnd(animation: Animator) {
            aeroBarLocked = false
        }

        override fun onAnimationCancel(animation: Animator) {
            aeroBarLocked = false
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    val appBarOffsetListener = SearchAppBarOffsetListener(this)

    val appBarElevation = 10f

    // Actions run for the sticky view of each data type
    val stickyViewsActionMap = HashMap<Type, () -> Unit>().apply {
        put(TabSnippetType6Data::class.java, {
            val index = findTabSnippetIndex()
            // An index of -1 means the tab snippet is not in the list, so nothing is notified.
            // Otherwise the payload allows a partial rebind of that row instead of a full one.
            index.takeIf { it != -1 }?.let {
                searchAdapter.notifyItemChanged(it, BaseTabSnippetView.TabUpdatePayload)
            }
        })
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun b(dx: Int, dy: Int, recyclerView: RecyclerView) {
            helper?.onScroll()

            // The rail logic runs only when the app bar offset magnitude equals pendingIndex and
            // the ViewModel allows hiding on scroll down. Any other offset resets the
            // expand/collapse layout. A matching offset with hiding disallowed leaves it
            // untouched.
            if (abs(scrollOffset) == pendingIndex && searchViewModel.shouldHideRailOnScrollDown(false)) {
                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager = if (layoutManager is GridLayoutManager) layoutManager else null

                // When the layout manager is not a GridLayoutManager, the -1 fallback makes this
                // true, so the layout is handled as if the list were at its top.
                val isFirstCompletelyVisibleItem = (linearLayoutManager?.i1() ?: -1) < 1

                val elevationLayout = expandCollapseLayout
                // A scroll the layout can take up itself only settles it. The dy and top-of-list
                // state are passed on only when it cannot.
                if (elevationLayout != null && elevationLayout.canConsumeScroll(dy)) {
                    expandCollapseLayout?.settle()
                } else {
                    expandCollapseLayout?.handleScroll(dy, isFirstCompletelyVisibleItem)
                }
            } else if (abs(scrollOffset) != pendingIndex) {
                expandCollapseLayout?.reset()
            }
        }

        override fun a(newState: Int, recyclerView: RecyclerView) {
            // Visible-item events fire once when scrolling comes to rest, not on every scroll
            // frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) notifyCompletelyVisibleItemEvent()
        }
    }

    val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Hides the animation view once it has expired, whatever state it is in at that moment.
     */
    val triggerAnimationExpirationCallback: () -> Unit = {
        animationView?.visibility = View.GONE
    }

    /**
     * The animation view is hidden on both end and cancel, so an interrupted hide does not leave
     * it on screen.
     */
    val hideAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            animationView?.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            animationView?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    companion object {
        val blackColorData = ColorData("black", "100", null, null, null, 0.6)

        fun newInstance(model: DiningSearchV14Activity.InitModel): DiningSearchV14Fragment {
            // Pages whose config type is "v18" get the DiningSearchV18Fragment subclass and all
            // others get this class, so callers must depend only on the shared base type returned
            // here.
            val fragment = if (model.pageConfig?.pageType == "v18") {
                DiningSearchV18Fragment()
            } else {
                DiningSearchV14Fragment()
            }
            val args = Bundle()
            // The init model travels as a Serializable argument so it survives fragment
            // recreation, and any reader must use this same key.
            args.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = args
            return fragment
        }
    }
}
