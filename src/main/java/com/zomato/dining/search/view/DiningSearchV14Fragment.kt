/*
 * Shows dining search results in a RecyclerView under a collapsible header and keeps them in step
 * with a DiningSearchViewModel. onCreate reads the InitModel argument. onViewInflated binds the
 * views, builds the list, subscribes to the view model and calls getInitialData. handleResource
 * passes each Resource to showLoadingState, handleSuccessState or showRequestError. Each of those
 * branches on requestType to replace the list, append to it, or splice the rows from the
 * "MIXED_PILLS" filter rail onwards. Around the list it drives a billboard, a scroll-driven
 * aerobar, status bar colours, sticky headers and the search bar.
 */
package com.zomato.dining.search.view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.SwipeRefreshCallbackAdapter
import androidx.camera.core.PostedViewTaskRunnable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.EventObserver
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher4
import com.application.zomato.red.planpage.view.OnClickDispatcher
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.GoldPlanTrackingEvent
import com.library.zomato.ordering.menucart.rv.viewholders.ActionDispatcher
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationChangeCommunicator
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.locationkit.fetcher.communicators.LocationInputListener
import com.zomato.android.locationkit.utils.LocationKitManager
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarUtils
import com.zomato.android.zcommons.aerobar.SearchIdProvider
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.BaseCommunicationListener
import com.zomato.android.zcommons.baseinterface.BaseCommunicationManager
import com.zomato.android.zcommons.baseinterface.BaseCommunicator
import com.zomato.android.zcommons.baseinterface.BaseFragmentCallback
import com.zomato.android.zcommons.baseinterface.BaseFragmentCommunicator
import com.zomato.android.zcommons.baseinterface.BaseInteraction
import com.zomato.android.zcommons.baseinterface.BaseInterface
import com.zomato.android.zcommons.baseinterface.BaseListener
import com.zomato.android.zcommons.baseinterface.FragmentInterface
import com.zomato.android.zcommons.baseinterface.HeaderActionProvider
import com.zomato.android.zcommons.baseinterface.ScreenEventListener
import com.zomato.android.zcommons.baseinterface.UserLoginListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.footer.FooterProviderType2
import com.zomato.android.zcommons.fragment.helper.FragmentHelper
import com.zomato.android.zcommons.fragment.helper.FragmentHelperCallback
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.fragment.helper.FragmentStateProvider
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewStyles
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.android.zcommons.referralScratchCard.view.ContainerTouchListener
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleHelper
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.sticky.StickyHeadContainer
import com.zomato.android.zcommons.sticky.StickyHeaderController
import com.zomato.android.zcommons.sticky.StickyHeaderHandler
import com.zomato.android.zcommons.sticky.StickyHeaderHelper
import com.zomato.android.zcommons.sticky.StickyHeaderItemDecoration
import com.zomato.android.zcommons.sticky.StickyHeaderManager
import com.zomato.android.zcommons.sticky.StickyHelper
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ActionEventKey
import com.zomato.android.zcommons.utils.BottomButtonBinder
import com.zomato.android.zcommons.utils.LocationEventKey
import com.zomato.android.zcommons.utils.NavigationBarUtils
import com.zomato.android.zcommons.utils.NavigationEventKey
import com.zomato.android.zcommons.utils.StatusBarUtils
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.ObserverRouter
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.commons.DiningRendererUtils
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.commons.ui.DiningSnippetFactory
import com.zomato.dining.databinding.FragmentDiningSearchVFourteenBinding
import com.zomato.dining.home.DiningHomeLoadMoreViewHolder
import com.zomato.dining.home.DiningHomeSpacingConfigV2
import com.library.zomato.ordering.home.ScaleSlideCallback
import com.zomato.dining.home.PostLayoutRunnable
import com.zomato.dining.search.BottomSheetHeightRunnable
import com.zomato.dining.search.DiningSearchBottomSheetFragment
import com.zomato.dining.search.data.DiningSearchResultType
import com.zomato.dining.search.filters.DiningSearchStickyHeaderLogicHandler
import com.zomato.dining.search.source.curators.DiningSearchResultCurator
import com.zomato.dining.search.view.DiningSearchV14Activity.InitModel
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.lib.organisms.snippets.location.LocationSnippet
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.PositionedData
import com.zomato.ui.atomiclib.data.interfaces.ScreenSizedData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.snippets.SnippetCache
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.PendingActionHolder
import com.zomato.ui.atomiclib.utils.RecyclerLoadHelper
import com.zomato.ui.atomiclib.utils.ViewHelper
import com.zomato.ui.atomiclib.utils.doWhenRecyclerAlive
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapterUpdateHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ScaleWithSlideItemAnimator
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.updateMarginV2
import com.zomato.ui.atomiclib.utils.video.toro.ZTCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationData
import com.zomato.ui.lib.data.action.ActionCallback
import com.zomato.ui.lib.data.action.ActionClickListener
import com.zomato.ui.lib.data.action.ActionCompletionListener
import com.zomato.ui.lib.data.action.ActionDataListener
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionItemHandler
import com.zomato.ui.lib.data.action.ActionItemListener
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.ActionObserver
import com.zomato.ui.lib.data.action.ActionPerformer
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.action.RVItemAnimatorType
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.ScrollToItemListener
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.UpdateActionListener
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.interfaces.CompletelyVisibleItemNotifier
import com.zomato.ui.lib.data.interfaces.DataInteractionListener
import com.zomato.ui.lib.data.interfaces.DataInterface
import com.zomato.ui.lib.data.interfaces.DataInterfaceListener
import com.zomato.ui.lib.data.interfaces.InteractionProvider
import com.zomato.ui.lib.data.interfaces.ScreenInterface
import com.zomato.ui.lib.data.interfaces.ScrollOffsetProvider
import com.zomato.ui.lib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.lib.data.shimmers.ShimmerSnippetV2ResCardType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextType30View
import com.zomato.ui.lib.data.tab.AppBarStateListener
import com.zomato.ui.lib.data.tab.TabData
import com.zomato.ui.lib.data.tab.TabHeaderData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.data.StickOnTopProvider
import com.zomato.ui.lib.data.StickyViewDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.ImageTextV3ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.rescards.BookmarkSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.RightToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoUtils
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.ImageViewUtils
import com.zomato.ui.lib.utils.PausableHelper
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.ViewTrackerHolder
import com.zomato.ui.lib.utils.autoscroll.AutoScrollAnimController
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.StorySnippetInteraction
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.SupervisorJob

/**
 * Implements the callback interfaces through which the view model, sticky header helpers, location
 * kit, voice bottom sheet and action handlers call back into the screen. It is also a
 * CoroutineScope whose context onDestroy cancels. The class is open: newInstance returns
 * DiningSearchV18Fragment for the "v18" page type, so that class is a subclass. Open methods such
 * as setupRecyclerView, showLoadingState, handleSuccessState and observeColorLD are the points a
 * subclass can override.
 */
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
    AutoScrollListener,
    DiningSearchViewModel.Listener,
    BaseInteraction,
    LocationCommunicator,
    ActionListener,
    FragmentHelper,
    DataInterface,
    StickyHeaderManager.Listener,
    VoiceListeningBottomsheet.Listener,
    ActionCallback,
    DiningSearchViewModel.Communicator,
    FragmentInterface,
    ScreenInterface,
    StorySnippetInteraction,
    StickyHeaderHelper.Listener,
    ScrollToItemListener,
    DiningSearchViewModel.ViewModelCallback,
    BaseInterface,
    LocationFetcherCommunicator,
    UpdateActionListener,
    ScrollOffsetProvider,
    StickyHeaderHelper.StickyListener,
    VoiceListeningBottomsheet.BottomsheetListener,
    ActionDataListener,
    DiningSearchViewModel.ViewListener,
    BaseListener,
    DataInterfaceListener,
    DiningSearchViewModel.Interaction,
    HeaderActionProvider,
    ActionItemListener,
    DataInteractionListener,
    ActionCompletionListener,
    BaseCommunicator,
    ActionHandler,
    FragmentStateProvider,
    InteractionProvider,
    StickyHeaderHelper.Callback,
    ActionObserver,
    DiningSearchViewModel.FragmentInteraction,
    BaseFragmentCallback,
    LocationInputListener,
    BaseCommunicationListener,
    LocationChangeCommunicator,
    ActionPerformer,
    StickyHelper.Listener,
    ActionResultListener,
    BaseFragmentCommunicator,
    FragmentHelperCallback,
    CompletelyVisibleItemNotifier,
    StickyHelper.Callback,
    AutoScrollCallback,
    UserLoginListener,
    AutoScrollAnimController {

    // True while the animation driven by animatorListener is running
    var aeroBarLocked = false
    var isStatusBarUpdated = false
    // Last animator started by animateAeroBar. onPause cancels it, and the cancel reaches
    // animatorListener, which clears aeroBarLocked so the next scroll can animate again.
    var aeroBarAnimator: ViewPropertyAnimator? = null
    // App bar state listener built in onViewInflated over contentView. Its EXPANDED state gates
    // the billboard video: onResume and onPause only play or pause while expanded, and
    // playVideoPlayback starts playback only then. It stays null when contentView is missing, and
    // then playVideoPlayback never starts the video.
    var tabData: AppBarStateListener? = null
    var snippetData: SnippetResponseData? = null
    // Billboard view
    var billBoardLayout: LinearLayout? = null

    // The vertical offset from AppBar
    var scrollOffset = 0
    var billBoardTitle: ZTextView? = null
    var billBoardSubTitle: ZTextView? = null
    var isAeroBarShown = false
    // Compared with abs(scrollOffset) in scrollListener: the collapsible sticky header follows
    // list scrolls only while the two are equal. With the starting value 0, that means an app bar
    // offset of zero.
    var pendingIndex: Int = 0
    var billBoardContainer: FrameLayout? = null
    // Scroll-driven view tracker. It is told of every scroll, paused in onPause, and stopped and
    // dropped by onPopupDismissed.
    var helper: ViewTrackerHolder? = null
    var billboardVideoStub: ViewStub? = null
    var backImageView: AppCompatImageView? = null
    var searchJob: Job? = null
    var lottieView: ZLottieAnimationView? = null
    // Job of the last completely-visible-items pass. notifyCompletelyVisibleItemEvent cancels it
    // before starting a new one, so only the latest pass runs to the end.
    var refreshJob2: Job? = null
    // Search bar data last given to updateSearchBar or updateViewState. openSearchClick reads its
    // actionItemData and trackingDataList, and onSearchRefreshed falls back to its searchText when
    // no text comes in.
    var searchBarData: SearchBarData? = null
    var billboardOverlayView: View? = null
    var contentView: View? = null
    // Follows setUserVisibleHint. While it is false, bookmark success events are ignored and the
    // billboard animation is paused. notifyCompletelyVisibleItems reads it through a lambda, so it
    // sees the value at the time of the pass, not at launch.
    var isBookmarkActionEnabled: Boolean = false
    var bottomFrame: FrameLayout? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var isReady: Boolean = false
    var searchBar: VSearchBar? = null
    var appBarLayout: AppBarLayout? = null
    var videoContainer: Container? = null
    var searchPlaceholderText: String? = null
    var toolbar: Toolbar? = null
    // Full-page overlay. setupRecyclerView gives it shimmer data, showLoadingState switches it on
    // for NORMAL loads, showRequestError gives it no-content data, and handleSuccessState sets its
    // overlay type to 0.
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
    var footerView: View? = null
    var pageIndex = 0
    var actionContainer: LinearLayout? = null
    // Guards trackVideoCompletion so the completion event is sent once per fragment instance.
    // Nothing in this class sets it back to false, even when a new billboard video is bound.
    var isCompletionTracked = false
    var locationSearchRoot: View? = null
    var contentFrame: FrameLayout? = null
    var spacer: Space? = null
    var fallbackSearchBar: VSearchBar? = null
    var locationSnippet: LocationSnippet? = null
    var backgroundLayout: LinearLayout? = null
    // Sticky header decoration added in setupRecyclerView; it is null when the layout has no
    // stickyHeader. hideStickyHeaderIfNeeded hides its sticky view directly.
    var stickyController: StickyHeaderItemDecoration? = null
    var roundedImageView: ZRoundedImageView? = null
    var viewHelper: ViewHelper? = null
    var bottomStartOverlayTitle: ZTextView? = null
    var goldToggle: GoldToggleView? = null
    var bannerFrame: FrameLayout? = null
    var videoView: MediaSnippetType1VideoView? = null
    // Story data kept by onStoryClicked: the piggybacks, the story snippets and the tapped story's
    // data.
    var storyPiggybacks: List<ZStoryPiggybackData>? = null
    // Read from the arguments in onCreate. It is null when there are no arguments or the stored
    // value is not an InitModel. Readers treat null like the defaults: not the EVENTS search type,
    // and insets applied. The view model factory captures it on first use, so it has to be set
    // before that.
    var initModel: DiningSearchV14Activity.InitModel? = null
    var imageTextData: V2ImageTextSnippetDataType17? = null
    var storySnippets: List<StorySnippet>? = null
    // Trigger animation view. triggerAnimationExpirationCallback hides it, and
    // hideAnimatorListener hides it when its animation ends or is cancelled.
    var animationView: ZLottieAnimationView? = null
    var overlayFrame: FrameLayout? = null
    // Optional action for the left header button. getLeftActionClickListener runs it in place of a
    // back press.
    var actionItem: ActionItemData? = null
    var animationStartValue: Float? = null
    var animationEndValue: Float? = null
    // getChildVisibility, onLifecycleStateChanged and startAutoScrollAnimation all forward to this
    // single controller instance.
    val animController = BaseAnimControllerImpl()

    // SupervisorJob keeps one failed child coroutine from cancelling the others, and the Main
    // dispatcher runs them on the UI thread. onDestroy cancels this context, which ends coroutines
    // launched with the fragment as scope. Launches on lifecycleScope are ended by the lifecycle
    // instead.
    override val coroutineContext: CoroutineContext =
        SupervisorJob().plus(Dispatchers.Main)

    // Listeners for LocationEventKey and ActionEventKey. They are added to EventManager in
    // onViewInflated and removed in onDestroyView.
    val observerRouter = ObserverRouter(this, 1)
    val eventObserver = EventObserver(this, 28)

    // ViewModel
    val searchViewModel: DiningSearchViewModel by lazy {
        // searchViewModel is built lazily. The factory takes initModel, a fresh curator, a weak
        // reference to this fragment and getViewModelImpl(). ViewModelProvider scopes the model to
        // the fragment, so it outlives configuration changes. initModel is read only on the first
        // access, so that access must come after onCreate.
        val args = this@DiningSearchV14Fragment.javaClass.let { this@DiningSearchV14Fragment.initModel }
        val factory = DiningSearchViewModel.Factory(
            args,
            DiningSearchResultCurator(),
            WeakReference(this@DiningSearchV14Fragment),
            getViewModelImpl()
        )
        ViewModelProvider(this@DiningSearchV14Fragment, factory).get(DiningSearchViewModel::class.java)
    }

    // Built on first access from the shared dining renderers plus pill, tab and type-6 tab
    // renderers, all wired to the view model. The build reads viewLifecycleOwner, which throws
    // while the fragment has no view, so the first access must come after the view exists.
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

    // Listener for NavigationEventKey, registered in onViewInflated and removed in onDestroyView.
    val navigationEventListener = SearchFragmentEventHandler(this, 0)

    val argbEvaluator by lazy {
        context?.let { AtomicViewUtils.getArgbEvaluator(it) }
    }

    //Colors
    val whiteColorPrimary = ResourceUtils.getColor(R.color.sushi_white)
    // These colours are resolved through ResourceUtils when the fragment is constructed, not from
    // the fragment's context. onViewInflated and updateNavigationIcon later replace
    // backgroundColor and cachedTextColor.
    var headerBackgroundColor = ResourceUtils.getColor(R.color.sushi_white)
    var collapsedHeaderColor = ResourceUtils.getColor(R.color.sushi_white)
    var blackTextColor = ResourceUtils.getColor(R.color.sushi_black)
    var cachedTextColor: Int = ResourceUtils.getColor(R.color.sushi_grey_100)
    var backgroundColor: Int = ResourceUtils.getColor(R.color.sushi_grey_100)
    val transparentColor: Int = ResourceUtils.getColor(R.color.color_transparent)
    val pageSize: Int = ResourceUtils.getColor(R.color.color_transparent)
    var currentToolbarColor = ResourceUtils.getColor(R.color.sushi_white)
    var targetToolbarColor = ResourceUtils.getColor(R.color.sushi_white)

    // currentStatusBar backs the statusBarType property, whose setter also restyles the window.
    var statusBar: CurrentStatusBar = CurrentStatusBar.DARK
    var previousStatusBar: CurrentStatusBar = CurrentStatusBar.LIGHT
    var currentStatusBar: CurrentStatusBar = CurrentStatusBar.LIGHT

    var horizontalSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)

    // Replaced by a fresh main-thread handler in onViewInflated. handleSuccessState posts
    // pendingRunnable on it with a 600 ms delay. onDestroy removes all its callbacks, so that
    // runnable cannot run after destruction.
    var mainHandler: Handler = Handler(Looper.getMainLooper())

    // Starts true and gates onUserVisibilityChanged: while it is false, visibility changes are not
    // passed to the parent class.
    var isAttached = true

    // Decides whether a tab row may stick, and builds the sticky header views in
    // refreshStickyHeaders.
    val stickyHeaderHandler = DiningSearchStickyHeaderLogicHandler()

    // Posted by handleSuccessState 600 ms after a NORMAL or TAB_REFRESH result is set.
    val pendingRunnable = PostedViewTaskRunnable(this, 17)

    // The aerobar listener ignores scrolls under 100 times this value, in pixels. Example: dy of
    // 10 is ignored, while dy of 15 or 20 slides the bar.
    val scrollFadeThreshold: Float = 0.15f

    var lastSelectedTabPosition = -1

    // Marks the aerobar as animating; animateAeroBar returns at once while aeroBarLocked is set.
    // Both end and cancel clear the lock, so a cancel from onPause cannot leave it stuck.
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

    // Offset listener added to the app bar in onViewInflated and removed in onDestroyView.
    val appBarOffsetListener = SearchAppBarOffsetListener(this)

    // Elevation in pixels given to the app bar while shouldShowElevation is true; otherwise the
    // elevation is 0.
    val appBarElevation = 10f

    // Actions run for the sticky view of each data type
    val stickyViewsActionMap = HashMap<Type, () -> Unit>().apply {
        // Entry for TabSnippetType6Data. It rebinds the in-list tab row with
        // BaseTabSnippetView.TabUpdatePayload, a partial update, so the row is not rebound in
        // full. Nothing happens when the list has no such row. refreshStickyHeaders hands the
        // whole map to the sticky header handler.
        put(TabSnippetType6Data::class.java, {
            val index = findTabSnippetIndex()
            index.takeIf { it != -1 }?.let {
                searchAdapter.notifyItemChanged(it, BaseTabSnippetView.TabUpdatePayload)
            }
        })
    }

    // Drives the collapsible sticky header (expandCollapseLayout) and reports visible items when
    // scrolling stops. setupRecyclerView adds it after the aerobar listener.
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The view tracker hears every scroll event, including those the branches below
            // ignore.
            helper?.onScroll()

            // The header reacts to list scroll only while abs(scrollOffset) equals pendingIndex
            // and the view model allows hiding the rail. When the offsets differ it is reset. When
            // they match but hiding is not allowed, nothing changes.
            if (abs(scrollOffset) == pendingIndex && searchViewModel.shouldHideRailOnScrollDown(false)) {
                val layoutManager = recyclerView.layoutManager
                val linearLayoutManager = if (layoutManager is GridLayoutManager) layoutManager else null

                // True when the first completely visible position is 0 or none was found (-1).
                // Example: 0 gives true, 3 gives false.
                val isFirstCompletelyVisibleItem = (linearLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1) < 1

                val elevationLayout = expandCollapseLayout
                // When the layout can take up this dy it settles. Otherwise handleScroll moves it
                // and is told whether the list is at its top.
                if (elevationLayout != null && elevationLayout.canConsumeScroll(dy)) {
                    expandCollapseLayout?.settle()
                } else {
                    expandCollapseLayout?.handleScroll(dy, isFirstCompletelyVisibleItem)
                }
            } else if (abs(scrollOffset) != pendingIndex) {
                expandCollapseLayout?.reset()
            }
        }

        // An idle scroll state reports visible items. The aerobar listener in setupRecyclerView
        // does the same, so one stop makes two calls, and the second cancels the job the first
        // started.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) notifyCompletelyVisibleItemEvent()
        }
    }

    // Extra main-thread handler. onDestroy removes all its callbacks before anything else is torn
    // down.
    val delayHandler = Handler(Looper.getMainLooper())

    val triggerAnimationExpirationCallback: () -> Unit = {
        animationView?.visibility = View.GONE
    }

    // Hides the trigger animation view when its animation ends or is cancelled, so a cancelled run
    // does not leave it on screen.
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

    var isInitialized = false

    // Renders the billboard from the view model's BillboardState; handleSearchAction calls it.
    // Usable info shows the layout at a height derived from the screen width. It is filled with a
    // video, an animation or a static image, in that order of preference. The title, subtitle and
    // overlay are then bound. A null state, or info with no image URL, media or animation URL,
    // hides the billboard under a transition.
    fun setupBillboard(billboardState: DiningSearchViewModel.BillboardState?) {
        billboardState?.billBoardInfo?.takeIf { billboardInfo ->
            // A billboard needs at least an image, a media item or an animation
            !(billboardInfo.image?.url.isNullOrEmpty() && billboardInfo.media == null && billboardInfo.image?.animationData?.url.isNullOrEmpty())
        }?.let { billboardInfo ->
            bannerSnippet?.visibility = View.GONE
            billBoardContainer?.background = null

            // The aspect ratio comes from the image, then from a network video, and falls back to
            // 1.5.
            val aspectRatio =
                billboardInfo.image?.aspectRatio
                    ?: (billboardInfo.media?.mediaData as? NetworkVideoData)?.aspectRatio
                    ?: 1.5f

            // Height is the screen width divided by the ratio. Example: a 1080 px wide screen with
            // ratio 1.5 gives 720; with 2.0 it gives 540.
            val height = (AtomicViewUtils.getScreenWidth() / aspectRatio).toInt()
            billBoardContainer?.let {
                // Starts a fade so the visibility and size changes made below animate as one
                // transition.
                TransitionManager.beginDelayedTransition(it, Fade(Fade.IN))
            }
            // The image and animation views both take the computed height, so switching between
            // them does not change the layout.
            backImageView?.layoutParams?.height = height
            lottieView?.layoutParams?.height = height
            billBoardLayout?.visibility = View.VISIBLE

            (billboardInfo.media?.mediaData as? NetworkVideoData)?.let { networkVideoData ->
                backImageView?.visibility = View.GONE
                // A ViewStub can be inflated only once, so the inflated video view is cached in
                // videoView and reused for later billboards. If inflation yields another view
                // type, the video branch ends without binding.
                if (videoView == null) {
                    videoView =
                        (billboardVideoStub?.inflate() as? MediaSnippetType1VideoView) ?: return@let
                }

                videoView?.apply {
                    visibility = View.VISIBLE
                    reset()
                    val params = layoutParams
                    params.height = height
                    layoutParams = params

                    // The billboard video plays without its bottom-left controls or the pause,
                    // play, rewind and forward row.
                    leftBottomControlsContainer.visibility = View.GONE
                    pausePlayRewindForward.visibility = View.GONE
                    // Billboard playback neither keeps the screen on nor takes audio focus.
                    val videoData = MediaSnippetType1VideoData().apply {
                        shouldKeepScreenOn = false
                        shouldTakeAudioFocus = false
                        this.from = networkVideoData
                        snippetVideoConfig?.showMute = 0
                    }
                    // The video view model gets BillboardVideoInteraction for this fragment and
                    // the same data object as its item. setupVideoVMInteraction wires it before
                    // the view's data is set.
                    val videoVM =
                        MediaSnippetType1VideoVM(
                            this,
                            videoData,
                            BillboardVideoInteraction(this@DiningSearchV14Fragment)
                        ).also {
                            it.item = videoData
                        }

                    setupVideoVMInteraction(videoVM)
                    data = videoData
                    // Playback starts only while the app bar is expanded. Otherwise it waits for
                    // onResume or for the app bar listener's callback from onViewInflated.
                    playVideoPlayback()
                    // A media view is tracked every time a video billboard is bound, not once per
                    // video.
                    AtomicLibInit.provider?.trackingProvider?.let {
                        it.trackMediaView(networkVideoData)
                    }
                }
            } ?: run {
                // With no video, any earlier player is released and hidden before the animation or
                // image is shown.
                videoView?.videoVM?.release()
                videoView?.visibility = View.GONE
                if (!billboardInfo.image?.animationData?.url.isNullOrEmpty()) {
                    // The animation is set and started in lifecycleScope on the main dispatcher
                    // with an exception handler attached, so it stops with the fragment's
                    // lifecycle.
                    lifecycleScope.launch(
                        Dispatchers.Main + BillboardExceptionHandler(CoroutineExceptionHandler.Key, this)
                    ) {
                        // Show the animated billboard in place of the static image
                        backImageView?.visibility = View.GONE
                        lottieView?.visibility = View.VISIBLE
                        lottieView?.setAnimationFromUrl(billboardInfo.image?.animationData?.url)
                        lottieView?.playAnimation()
                    }
                } else {
                    // The static image uses the image URL, or else the URL of media that is
                    // ImageData.
                    val url = billboardInfo.image?.url ?: billboardInfo.media?.mediaData.let {
                        (it as? ImageData)?.url
                    }
                    backImageView?.visibility = View.VISIBLE
                    lottieView?.visibility = View.GONE
                    // The placeholder is built from the image's placeHolderColor for this view.
                    ZImageLoader.load(
                        backImageView,
                        url,
                        AtomicViewUtils.placeholderFor(billboardInfo.image?.placeHolderColor, backImageView),
                        null
                    )
                }
            }

            updateLeftActionStyle(false)
            AtomicViewUtils.bindText(
                billBoardTitle,
                ZTextData.create(
                    type = 26,
                    data = billboardInfo.title,
                    textColorAttr = android.R.attr.textColorPrimary
                )
            )
            AtomicViewUtils.bindText(
                billBoardSubTitle,
                ZTextData.create(
                    type = 13,
                    data = billboardInfo.subtitle,
                    textColorAttr = android.R.attr.textColorSecondary
                )
            )
            // Text gravity follows each text's alignment and defaults to START when none is given.
            billBoardTitle?.gravity = billboardInfo.title?.alignment?.let { AtomicViewUtils.gravityFromAlignment(it) } ?: Gravity.START
            billBoardSubTitle?.gravity = billboardInfo.subtitle?.alignment?.let { AtomicViewUtils.gravityFromAlignment(it) } ?: Gravity.START
            // The strip behind the title and subtitle is hidden when both texts are empty.
            // Otherwise it takes bgColor, with sushi_grey_050 when the colour can't be resolved or
            // there is no context.
            if (billboardInfo.title?.text.isNullOrEmpty() && billboardInfo.subtitle?.text.isNullOrEmpty()) {
                backgroundLayout?.visibility = View.GONE
            } else {
                backgroundLayout?.visibility = View.VISIBLE
                val colorInt = context?.let {
                    AtomicViewUtils.colorFrom(
                        it,
                        billboardInfo.bgColor
                    ) ?: ResourceUtils.getColor(R.color.sushi_grey_050)
                } ?: ResourceUtils.getColor(R.color.sushi_grey_050)
                backgroundLayout?.setBackgroundColor(colorInt)
            }
            // The overlay has an image, a title and a first subtitle. No overlay data hides its
            // container.
            billboardInfo.overlayData?.let { overlayData ->
                // If data is null, consider gone. Otherwise visible.
                bannerContainer?.visibility = View.VISIBLE

                roundedImageView?.let {
                    ImageViewUtils.setImageData(overlayData.bottomStartImage, it, R.dimen.size24, null)
                }

                AtomicViewUtils.bindText(
                    bottomStartOverlayTitle,
                    ZTextData.create(
                        type = 58,
                        data = overlayData.bottomStartTitle,
                        textColor = R.color.sushi_white
                    )
                )
                // A title with a suffix icon code is rebuilt as a spannable with icon glyphs.
                // Start and end drawables are cleared first so they do not show beside the glyphs.
                // The icon colour falls back from the suffix icon colour to the title colour, then
                // to white.
                if (!overlayData.bottomStartTitle?.suffixIcon?.code.isNullOrEmpty()) {
                    bottomStartOverlayTitle?.apply {
                        if (context == null) return@apply

                        setTextDrawableStart(null)
                        setTextDrawableEnd(null)

                        text = AtomicViewUtils.buildSpannable(
                            context = context!!,
                            text = text,
                            textColor = AtomicViewUtils.colorFrom(
                                context!!,
                                overlayData.bottomStartTitle?.color
                            ) ?: ContextCompat.getColor(context!!, R.color.sushi_white),
                            suffixIconCode = overlayData.bottomStartTitle?.suffixIcon?.code,
                            prefixIconCode = overlayData.bottomStartTitle?.prefixIcon?.code,
                            iconSize = textSize,
                            isRTL = true,
                            iconColors = listOf(
                                AtomicViewUtils.colorFrom(context!!, overlayData.bottomStartTitle?.suffixIcon?.color) ?:
                                AtomicViewUtils.colorFrom(context!!, overlayData.bottomStartTitle?.color) ?:
                                ContextCompat.getColor(context!!, R.color.sushi_white)
                            )
                        )
                    }
                }

                AtomicViewUtils.bindText(
                    titleText,
                    ZTextData.create(
                        type = 58,
                        data = overlayData.bottomStartSubtitle1,
                        textColor = R.color.sushi_white
                    )
                )

                bottomStartOverlayTitle?.gravity = AtomicViewUtils.gravityFromAlignment(overlayData.bottomStartTitle?.alignment)
                titleText?.gravity = AtomicViewUtils.gravityFromAlignment(overlayData.bottomStartSubtitle1?.alignment)

                // The overlay container follows the overlay's alignment and defaults to
                // bottom-start.
                if (!overlayData.alignment.isNullOrEmpty()) {
                    bannerContainer?.gravity = AtomicViewUtils.gravityFromAlignment(overlayData.alignment)
                } else {
                    bannerContainer?.gravity = Gravity.BOTTOM or Gravity.START
                }
            } ?: run {
                bannerContainer?.visibility = View.GONE
            }
        } ?: run {
            // With no usable billboard, the layout is hidden under TransitionManager's default
            // transition, since a null transition selects the default.
            billBoardContainer?.let { TransitionManager.beginDelayedTransition(it, null) }
            billBoardLayout?.visibility = View.GONE

            updateLeftActionStyle(false)
        }
    }

    override fun getPageName(): String = ""

    // Scrolls within a row to the item whose id matches actionData.id. The fragment must be added
    // and its activity alive both when this is called and when the deferred work runs, since the
    // view may run it later. findViewHolderForAdapterPosition returns null for rows that are off
    // screen. So only a row whose view holder is attached gets the ScrollToItemRunnable.
    override fun handleScrollToItemData(actionData: ScrollToItemActionData) {
        val fragment = takeIf { isAdded }
        val activity = fragment?.activity?.takeUnless { it.isFinishing || it.isDestroyed } ?: return
        videoContainer?.let { container ->
            AtomicViewUtils.runOnView(container) { _ ->
                val activeFragment = takeIf { isAdded }
                val activeActivity = activeFragment?.activity?.takeUnless { it.isFinishing || it.isDestroyed } ?: return@runOnView
                val currentList = searchAdapter.items
                val targetPos = actionData.id?.let { id ->
                    currentList?.indexOfFirst { (it as? IdentifiableData)?.id == id }
                }

                // A null id or no match (-1) skips the scroll.
                if (targetPos != null && targetPos != Int.MIN_VALUE && targetPos != -1) {
                    val holder = videoContainer?.findViewHolderForAdapterPosition(targetPos)
                    if (holder != null) {
                        holder.itemView?.post(ScrollToItemRunnable(holder, actionData, this@DiningSearchV14Fragment, targetPos))
                    }
                }
            }
        }
    }

    var scrollOffset2: Float? = null

    // Pauses only a visible billboard video that is playing. When updateStyle is true, it also
    // restores the plain left button.
    fun pauseVideoPlayback(updateStyle: Boolean) {
        val isVideoPlaying = videoView?.let { it.visibility == View.VISIBLE && it.videoVM?.playable?.isPlaying() == true }
        if (isVideoPlaying == true) {
            videoView?.videoVM?.pauseVideo()
        }
        if (updateStyle) updateLeftActionStyle(false)
    }

    // Plays a visible billboard video only when it is paused and the app bar is expanded. The dark
    // rounded left button is set whenever the video is visible, even if playback does not start.
    fun playVideoPlayback() {
        if (videoView?.visibility == View.VISIBLE) {
            if (videoView?.videoVM?.playable?.isPlaying() == false && tabData?.appBarState == AppBarStateChangeListener.State.EXPANDED) {
                videoView?.videoVM?.playVideo()
            }
            updateLeftActionStyle(true)
        }
    }

    // Slides the aerobar over 100 ms. true moves it to translationY 0, and false moves it down by
    // its own height. isAeroBarShown stops a call for the state already reached from restarting
    // the animation. aeroBarLocked drops calls while an animation runs. Example: a downward scroll
    // (dy > 0) hides a shown bar, and an upward one shows it again.
    fun animateAeroBar(color : Boolean) {
        if (!AeroBarUtils.isAeroBarEnabled() || aeroBarLocked) return
        val baseActivity = activity as? BaseAppCompactActivity
        val layout = AeroBarHelper.getAeroBarContainer(baseActivity) ?: return
        val aeroBar = AeroBarHelper.getAeroBarView(baseActivity, layout) ?: return
        if (color) {
            if (!isAeroBarShown) {
                isAeroBarShown = true
                aeroBarAnimator = aeroBar?.animate()?.translationY(0f)?.setDuration(100L)?.setListener(
                    animatorListener
                )
                aeroBarAnimator?.start()
            }
        } else {
            if (isAeroBarShown) {
                val height = aeroBar?.height ?: return
                isAeroBarShown = false
                aeroBarAnimator = aeroBar?.animate()?.translationY(height.toFloat())?.setDuration(100L)
                    ?.setListener(animatorListener)
                aeroBarAnimator?.start()
            }
        }
    }

    // -1 means no default tab. updateStickyVisibility uses it in place of its index argument when
    // its flag is set, and resetTabsState puts it back to -1.
    var defaultTabIndex: Int = -1

    open fun onSlideOffset(value: Float) {
        // No-op by default; subclasses may override.
    }

    // Colour of the first action as last resolved by updateNavigationIcon; starts at 0.
    var firstActionColor = 0

    // Replaces the rows named by an UpdateSnippetActionData. With an updateAnimation type, the row
    // with the matched id is swapped under a ScaleWithSlideItemAnimator. That animator is sized
    // from the new or the old rows. Without an animation type, the default animator is restored
    // and each new row with a matching id is posted as a PostLayoutRunnable. Either way,
    // onSnippetsUpdated runs at the end.
    override fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData) {
        val videoContainer = videoContainer
        val adapter = searchAdapter

        if (updateSnippetActionData.updateAnimation?.type != null) {
            if (videoContainer != null) {
                val snippet = updateSnippetActionData.data
                // New rows come from curating the snippet, or from the single ready rvItemData
                // when no snippet is given. When both are null, nothing is inserted.
                val items: ArrayList<UniversalRvData>? = if (snippet != null) {
                    DiningSnippetFactory.curateItems(listOf(snippet))
                } else {
                    updateSnippetActionData.rvItemData?.let { arrayListOf(it) }
                }

                // The target is matched by the action's id, or by the snippet's layoutData id when
                // the action has none. Rows that are not IdentifiableData never match.
                val index = adapter.items.indexOfFirst { item ->
                    when (item) {
                        is IdentifiableData -> item.id == (updateSnippetActionData.id ?: updateSnippetActionData.data?.layoutData?.id)
                        else -> false
                    }
                }
                if (index >= 0 && index < adapter.items.size) {
                    val updateAnimation = updateSnippetActionData.updateAnimation
                    val animator: SimpleItemAnimator = if (updateAnimation != null) {
                        val animatedDecoration = Rect()
                        // Default number of visible cards used for the animation width when the
                        // rows give none.
                        var animatedCardCount = 2.1F
                        when (updateAnimation.type) {
                            // Bottom replace: the animated area starts at size_32 plus the header
                            // height, with size18 when the header gives 0 or less. It reaches down
                            // by the first horizontal rail's height. Example: if size_32 resolves
                            // to 96 px and the header is 60, top is 156. A 400 px rail makes
                            // bottom 556, and no rail leaves it at 156.
                            RVItemAnimatorType.REPLACE_BOTTOM_ANIMATION -> {
                                val header = items?.filterIsInstance<SnippetHeaderType4DataV2>()?.firstOrNull()
                                if (header != null) {
                                    val headerHeight = header.height.takeIf { it > 0 }
                                        ?: AtomicViewUtils.getDimensionPixelOffset(R.dimen.size18, videoContainer.context)
                                    animatedDecoration.top = AtomicViewUtils.getDimensionPixelOffset(R.dimen.size_32, videoContainer.context) + headerHeight
                                    header.visibleCards?.let { cardCount ->
                                        animatedCardCount = cardCount.toFloat()
                                    }
                                }
                                animatedDecoration.bottom = animatedDecoration.top + (items?.filterIsInstance<HorizontalRvData>()?.firstOrNull()?.height?.takeIf { height ->
                                    height > 0
                                } ?: 0)
                            }

                            // Top replace: the area runs from 0 to the height of the row being
                            // replaced, when that row is ScreenSizedData. Its items-per-screen
                            // count then replaces the default card count.
                            RVItemAnimatorType.REPLACE_TOP_ANIMATION -> {
                                animatedDecoration.top = 0
                                val screenSizedData = ListUtils2.getItemSafely(index, adapter.items) as? ScreenSizedData
                                screenSizedData?.let {
                                    animatedDecoration.bottom = it.getHeight()
                                    it.getNoOfItemsPerScreen()?.let { slide ->
                                        animatedCardCount = slide.toFloat()
                                    }
                                }
                            }

                            else -> {
                                // Other animation types mark both vertical edges of the area with
                                // -1.
                                animatedDecoration.top = -1
                                animatedDecoration.bottom = -1
                            }
                        }
                        val itemWidth = AtomicViewUtils.getItemWidth(videoContainer.context, 2, animatedCardCount, ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12))
                        animatedDecoration.left = 0
                        animatedDecoration.right = itemWidth
                        videoContainer.setOnTouchListener(ContainerTouchListener(videoContainer, 1))
                        // The animator runs for 300 ms over the computed area; ScaleSlideCallback
                        // gets the adapter, the list and the item width.
                        ScaleWithSlideItemAnimator(300L, ScaleWithSlideItemAnimator.TargetView(animatedDecoration, animatedCardCount), ScaleSlideCallback(adapter, videoContainer, itemWidth))
                    } else {
                        DefaultItemAnimator()
                    }
                    // The animator is installed before the insert and remove below, so those
                    // changes run under it.
                    videoContainer.itemAnimator = animator
                    items?.let {
                        // Each ImageTextV3ItemData row is given the row it replaces.
                        items.forEach { item ->
                            if (item is ImageTextV3ItemData) {
                                item.setRvItemData(ListUtils2.getItemSafely(index, adapter.items))
                            }
                        }
                        // Insert the new items at the matched position, then drop the item they replace
                        adapter.insertItems(index, items)
                        // After N rows are inserted at index, the old row sits at index + N.
                        // Example: index 5 with 2 new rows puts them at 5 and 6 and removes the
                        // old row from 7.
                        adapter.removeItem(items.size + index)
                    }
                }
            }
        } else {
            // On the plain path, any custom animator left by an earlier animated update is
            // replaced by DefaultItemAnimator.
            if (videoContainer?.itemAnimator !is DefaultItemAnimator && videoContainer != null) {
                videoContainer.itemAnimator = DefaultItemAnimator()
            }
            val snippet = updateSnippetActionData.data
            val items: List<UniversalRvData>? = if (snippet != null) {
                DiningSnippetFactory.curateItems(arrayListOf(snippet))
            } else {
                updateSnippetActionData.rvItemData?.let { arrayListOf(it) }
            }
            // Each new row replaces the row with the same id; rows with no match are skipped. The
            // row's position is set to the matched index first. The swap itself runs in a
            // PostLayoutRunnable posted to the list, so it happens after the work already queued
            // there.
            items?.forEach { item ->
                val id = (item as? IdentifiableData)?.id
                val index = adapter.items.indexOfFirst { it2 -> (it2 as? IdentifiableData)?.id == id }
                if (index >= 0 && index < adapter.items.size) {
                    (item as? PositionedData)?.setPosition(index)
                    if (item is ImageTextV3ItemData) {
                        item.setRvItemData(ListUtils2.getItemSafely(index, adapter.items))
                    }
                    if (videoContainer != null) {
                        videoContainer.post(PostLayoutRunnable(
                            this,
                            index,
                            adapter,
                            item,
                            videoContainer
                        ))
                    }
                }
            }
        }
        onSnippetsUpdated()
    }

    // Sticky header views go into the location container found inside the location search root.
    // This returns null when that root is missing.
    override fun getStickyHeaderContainer(): FrameLayout? {
        return contentFrame
    }

    // Entry point for each page result. SUCCESS needs a non-null list, since a null one throws at
    // the !! below. SUCCESS and ERROR both stop the pull-to-refresh spinner. Other statuses are
    // ignored.
    fun handleResource(snippetsDataResource: Resource<out List<UniversalRvData>?>) {
        when (snippetsDataResource.status) {
            Resource.Status.LOADING -> {
                showLoadingState()
            }
            Resource.Status.SUCCESS -> {
                val items : List<UniversalRvData> = snippetsDataResource.data!!

                handleSuccessState(items)

                swipeRefreshLayout?.isRefreshing = false
            }
            Resource.Status.ERROR -> {
                showRequestError(snippetsDataResource.message)
                swipeRefreshLayout?.isRefreshing = false
            }
            else -> {
            }
        }
    }

    // Configures the location snippet's first action from iconData: its icon (the search icon when
    // absent), its background and its colour. The background colour is stored in backgroundColor
    // and the icon colour in firstActionColor when they resolve. A null iconData shows the search
    // icon, passes null background data and leaves both stored colours unchanged.
    fun updateNavigationIcon(isLocationVisible: Boolean, iconData: NavigationIconData?) {
        locationSnippet?.let { snippet ->
            snippet.setFirstActionIcon(iconData?.code ?: ResourceUtils.getString(R.string.icon_font_search))
            snippet.setFirstActionBackground(iconData?.bgColor, iconData?.border)
            AtomicViewUtils.getColorFromData(snippet.context, iconData?.bgColor)?.let {
                backgroundColor = it.toInt()
            }
            AtomicViewUtils.getColorFromData(snippet.context, iconData?.color)?.let {
                firstActionColor = it.toInt()
                snippet.setFirstActionColor(firstActionColor)
            }
            snippet.setFirstActionVisibility(isLocationVisible)
        }
    }

    // Installs a new DefaultItemAnimator only when another animator is in place, so repeated calls
    // leave it alone.
    fun resetItemAnimator() {
        if (videoContainer?.itemAnimator !is DefaultItemAnimator) {
            videoContainer?.setItemAnimator(DefaultItemAnimator())
        }
    }

    // Index of the filter rail, the horizontal list of type "MIXED_PILLS", or -1 when absent.
    // Filter reloads keep the rail and replace what follows it.
    fun getMixedPillsIndex() : Int {
        return searchAdapter.items.indexOfFirst { item -> item is HorizontalListRvData && item.getListType() == "MIXED_PILLS" }
    }

    // Does nothing for a finishing or destroyed activity. LIGHT sets a light status bar and any
    // other value a dark one. For the EVENTS search type, the navigation bar also turns white or
    // black with it.
    open fun updateStatusBarStyle(statusBar: CurrentStatusBar) {
        this.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            if(statusBar == CurrentStatusBar.LIGHT) {
                if(initModel?.searchType == DiningSearchResultType.EVENTS) {
                    NavigationBarUtils.setNavigationBarColor(this.activity, ResourceUtils.getColor(
                        R.color.sushi_white))
                }
                StatusBarUtils.setLightStatusBar(it)
            } else {
                if(initModel?.searchType == DiningSearchResultType.EVENTS) {
                    NavigationBarUtils.setNavigationBarColor(this.activity, ResourceUtils.getColor(
                        R.color.sushi_black))
                }
                StatusBarUtils.setDarkStatusBar(it)
            }
        }
    }

    // Parses the refresh's postBody JSON into a HashMap and hands it to the view model as custom
    // query params. No request is started here.
    fun applySearchRefresh(info: SearchRefreshData) {
        val customParams = BaseGsonParser.fromJson(info.postBody, HashMap<String, Any>().javaClass, "DiningSdk")
        searchViewModel.setCustomQueryParams(customParams)
    }

    override fun scrollToItem(data: UniversalRvData) {
        // indexOf uses equality and gives -1 when the data isn't in the adapter. That value
        // skips the scroll.
        val itemIndex = searchAdapter.items.indexOf(data)
        if (itemIndex != -1) videoContainer?.smoothScrollToPosition(itemIndex)
    }

    // true gives the left header button a half-transparent black rounded background with micro
    // padding; playVideoPlayback sets this while a billboard video is visible. false removes both.
    fun updateLeftActionStyle(isChanged: Boolean) {
        val leftAction = locationSnippet?.findViewById<View>(R.id.left_action)
        leftAction?.let {
            if(isChanged) {
                AtomicViewUtils.setRoundedBackground(it, ResourceUtils.getColor(R.color.color_black_trans_fifty), null, null)
                val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                it.setPadding(padding, padding, padding, padding)
            } else {
                it.background = null
                it.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun getChildVisibility(child: View): Float = animController.getChildVisibility(child)

    // Recolours the location snippet's title, underline and third action. The second action
    // follows only when the header's right icon at index 1 sets shouldChangeColorOnScroll. A
    // header with a single icon leaves the second action alone.
    fun updateActionColors(updatedColor: Int) {
        locationSnippet?.let { snippet ->
            val headerData = searchViewModel.headerDataLD.value as? AutoSuggestionStateProviderData
            val iconData = ListUtils2.getItemSafely(1, headerData?.rightIcons) as? NavigationIconData
            if (iconData?.shouldChangeColorOnScroll == true) {
                snippet.setSecondActionColor(updatedColor)
            }
            snippet.setTitleColor(updatedColor)
            snippet.setUnderlineColor(updatedColor)
            snippet.setThirdActionColor(updatedColor)
        }
    }

    override fun onLifecycleStateChanged(type: Lifecycle.State, adapter: UniversalAdapter?, recyclerView: Container, view: View?, excludeArea: (View) -> Boolean?, minVisibilityRange: (View) -> Int?) {
        animController.onLifecycleStateChanged(type, adapter, recyclerView, view, excludeArea, minVisibilityRange)
    }

  // Page background used for overlays and error rows. getBgColor returns transparent instead while
  // a page gradient is set. It starts at 0 until setBgColor is called.
  private var bgColor: Int = 0
  // Background for load-more progress and shimmer rows. Nothing in this class assigns it anything
  // other than the initial 0.
  private var defaultBgColor: Int = 0
  // These views are bound in bindViews, and the private setters leave bindViews as their only
  // writer.
  var bannerContainer: LinearLayout? = null
    private set
  var titleText: ZTextView? = null
    private set
  var bannerSnippet: ZV2ImageTextSnippetType53? = null
    private set
  var bannerHeaderSnippet: GenericHeaderSnippet? = null
    private set

  // Binds the search bar from the data; null hides the bar. Each call sets the icon, the hint
  // (with a default), the text and the trailing filter icon. It also sends tracking for the data's
  // tracking list and trailing icon, so every rebind tracks again.
  open fun updateSearchBar(it: SearchBarData?) {
    this.searchBarData = it
    it.let {
      if (it == null) {
        searchBar?.visibility = View.GONE

      } else {
        searchBar?.visibility = View.VISIBLE
        it.leadingIcon?.let { searchBar?.setupLeftIcon(it) }
        searchBar?.setLeftIconBackground(ResourceUtils.getDrawable(R.drawable.nitro_toolbar_feedback))
        searchBar?.setHint(
          it.placeHolder ?: ResourceUtils.getString(R.string.tabbed_order_search_hint)
        )
        setSearchText(it.searchText?.text ?: "")
        it.trackingDataList?.let {
          AtomicLibInit.provider?.trackingProvider
            ?.track(BaseTrackingData.fromList(it))
        }
        AtomicLibInit.provider?.trackingProvider
          ?.track(it.trailingIconData)

        searchBar?.setTrailingIcon(it.trailingIconData)
        // The filter click listener gets the trailing icon's FilterActionData, or null when its
        // action is of another type.
        val filterActionData = it.trailingIconData?.clickAction?.actionData as? FilterActionData
        searchBar?.setRightFilterClickListener(FilterPillClickListener(it, this, filterActionData))
      }
    }
  }

  final override fun onEmptyCallback() {}

  // The base location bar is never shown on this screen, and location searches from it are tagged
  // CONSUMER_SEARCH.
  final override fun shouldShowLocationBar(): Boolean = false

  final override fun getLocationSearchSource(): LocationSearchSource =
    LocationSearchSource.CONSUMER_SEARCH

  /**
   * When a page gradient is set, the background is transparent so the gradient shows through.
   * Otherwise the stored colour is used.
   */
  open fun getBgColor(): Int {
    if (searchViewModel.pageBgGradientLD.value != null) {
      return ResourceUtils.getColor(R.color.color_transparent)
    }
    return bgColor
  }

  open fun setBgColor(color: Int) {
    bgColor = color
  }

  // Removes the first row matching each id; unknown ids are ignored. After each removal, a list
  // left empty or holding only the footer is reloaded with getInitialData. Example: ids [a, b] on
  // [a, b, footer] first remove a with no reload. Removing b then leaves [footer], which reloads.
  final override fun removeSnippetItem(removeSnippetItemActionData: RemoveSnippetItemActionData) {
    removeSnippetItemActionData.snippetIds?.forEach {
      val cellId = it
      searchAdapter.items.indexOfFirst { (it as? IdentifiableData)?.id == cellId }
        .takeIf { it >= 0 && it < searchAdapter.itemCount }
        ?.let {
          searchAdapter.removeItem(it)
          val list = searchAdapter.items
          if (list.isEmpty() || (list.size == 1 && list.last() is UniversalFooterViewRenderer.FooterData)) {
            searchViewModel.getInitialData()
          }
        }
    }
  }

  // Listeners are detached before setText, so the programmatic text does not reach
  // TextChangeListener, and are then attached again. The click dispatcher is rebuilt with the new
  // text s.
  fun setSearchText(s: String) {
    searchBar?.setDisabledWithClickListener(null)
    searchBar?.setOnTextChangeListener(null)
    searchBar?.setText(s)
    searchBar?.setDisabledWithClickListener(OnClickDispatcher(11, this, s))
    searchBar?.setOnTextChangeListener(TextChangeListener(this))
  }


  open fun getWhiteColor(): Int {
    return AtomicLibInit.getColor(R.color.sushi_white)
  }

  // Looks up every view field from the inflated layout. onViewInflated calls it before setupViews,
  // which reads these fields. An id missing from the layout leaves its field null, and later calls
  // skip it through ?.
  override fun bindViews() {
    bannerHeaderSnippet = view?.findViewById(R.id.bannerGenericHeaderSnippet)
    bannerSnippet = view?.findViewById(R.id.bannerSnipppet)

    billBoardLayout = view?.findViewById(R.id.billBoardLayout)
    billBoardTitle = view?.findViewById(R.id.billBoardTitle)
    billBoardSubTitle = view?.findViewById(R.id.billBoardSubTitle)
    billBoardContainer = view?.findViewById(R.id.bill_board_container)
    billboardVideoStub = view?.findViewById(R.id.billboardVideoStub)
    backImageView = view?.findViewById(R.id.billboard_image)
    lottieView = view?.findViewById(R.id.billboard_lottie)
    billboardOverlayView = view?.findViewById(R.id.billboard_overlay_view)

    footerView = view?.findViewById(R.id.gold_toggle_container)
    bottomFrame = view?.findViewById(R.id.recycler_view_layout)

    coordinatorLayout = view?.findViewById(R.id.root)
    searchBar = view?.findViewById(R.id.searchBar)
    appBarLayout = view?.findViewById(R.id.search_app_bar_layout)
    videoContainer = view?.findViewById(R.id.search_recyclerview)
    toolbar = view?.findViewById(R.id.search_toolbar)
    stickyHeaderItemContainer = view?.findViewById(R.id.stickHeaderItemContainer)
    stickyHeader = view?.findViewById(R.id.stickyHeaderContainer)
    pillView = view?.findViewById(R.id.stickyPillView)
    tabSnippetType4 = view?.findViewById(R.id.stickyTabType4View)
    tabSnippetType6 = view?.findViewById(R.id.stickyTabType6View)
    tabSnippetType5 = view?.findViewById(R.id.stickyTabType5View)
    imageTextSnippet = view?.findViewById(R.id.stickyType59View)
    swipeRefreshLayout = view?.findViewById(R.id.swipe_refresh_layout)
    backgroundLayout = view?.findViewById(R.id.titleContainer)
    contentView = view?.findViewById(R.id.toolbarBottomSeparator)
    actionContainer = view?.findViewById(R.id.top_location_search_container)
    locationSearchRoot = view?.findViewById(R.id.location_search_root)
    // These four are looked up inside locationSearchRoot, so all stay null when that root is
    // missing.
    contentFrame = locationSearchRoot?.findViewById(R.id.location_container)
    spacer = locationSearchRoot?.findViewById(R.id.search_bar_top_spacing)
    fallbackSearchBar = locationSearchRoot?.findViewById(R.id.search_edit_text)
    locationSnippet = locationSearchRoot?.findViewById(R.id.location_snippet)
    bannerContainer = view?.findViewById(R.id.bottom_overlay)
    roundedImageView = view?.findViewById(R.id.bottom_start_overlay_image)
    bottomStartOverlayTitle = view?.findViewById(R.id.bottom_start_overlay_title)
    titleText = view?.findViewById(R.id.bottom_start_overlay_subtitle1)
    bannerFrame = view?.findViewById(R.id.flBelowSearchBar)
    nitroOverlay = view?.findViewById(R.id.searchNitroOverlay)
    expandCollapseLayout = view?.findViewById(R.id.stickyHeaderExpandCollapseUi)
    secondTabSnippetType5 = view?.findViewById(R.id.stickyTabType5AbovePillsView)
    animationView = view?.findViewById(R.id.trigger_animation_view)
    view?.findViewById<View>(R.id.extraStickyViewDivider)
    overlayFrame = view?.findViewById(R.id.dining_search_aerobar_container)
  }

  // Builds the error view data. Offline gives type 0. Online with an empty message gives type 1.
  // Online with a message gives type -1, the ERROR style and that message. errorMessage is set in
  // every case, as empty for null.
  fun buildNoContentViewData(errorMessage: String?) : NoContentViewData {
    val data = NoContentViewData()

    if (NetworkUtils.isNetworkAvailable()) {
      if (TextUtils.isEmpty(errorMessage))
        data.type = 1
      else {
        data.type = -1
        data.style = NoContentViewStyles.ERROR
        data.message = errorMessage ?: ""
      }
    } else {
      data.type = 0
    }

    data.errorMessage = errorMessage ?: ""

    return data
  }

  // Wraps footerView in a new GoldToggleView on each call and binds it; a missing footerView
  // leaves goldToggle null. The toggle is shown only for non-null data. onSharedPreferenceChanged
  // compares the toggle's data with the stored gold mode.
  fun setGoldToggleData(goldToggleData : ToggleData?) {
    goldToggle = footerView?.let { GoldToggleView(it) }
    goldToggle?.setup(goldToggleData, ActionDispatcher(1, goldToggleData, this))
    if (goldToggleData != null) {
      goldToggle?.show()
    }
    goldToggle?.source = "search"
  }

    var shouldRefresh: Boolean = false
    // Created in setupRecyclerView. It is reset after a filter reload and given a pending action
    // by hideStickyHeaderIfNeeded.
    var loaderHelper: RecyclerLoadHelper? = null

    // Builds the list: height, video playback settings, layout manager, adapter with load-more and
    // footer providers, decorations, overlay, sticky header decoration and scroll listeners.
    open fun setupRecyclerView() {
        // The InitModel height is applied only when no bottom sheet height ratio is set. Without
        // an InitModel height, the current height is kept.
        if (initModel?.fixHeightRatioForBottomSheet == null) {
            videoContainer?.layoutParams = videoContainer?.layoutParams?.apply {
                height = initModel?.height ?: height
            }
        }

        // Existing decorations are removed first, so a repeat call does not stack them.
        while ((videoContainer?.itemDecorationCount ?: 0) > 0) {
            videoContainer?.removeItemDecorationAt(0)
        }

        // Autoplay with the default cache manager and player selector lets video rows in the list
        // play on their own.
        videoContainer?.apply {
            setCacheManager(ZTCacheManager.DEFAULT)
            setPlayerSelector(VideoUtils.defaultPlayerSelector)
            autoPlayEnabled = true
        }
        val adapter = this.searchAdapter
        // recycleChildrenOnDetach returns child views to the pool when the list is detached from
        // the window.
        val manager: LinearLayoutManager = DiningLayoutManager(
            context,
            LayoutCallback(this)).apply { recycleChildrenOnDetach = true }
        videoContainer?.setLayoutManager(manager)
        videoContainer?.setAdapter(adapter)
        videoContainer?.setHasFixedSize(true)
        val mRecycledViewPool = RecyclerView.RecycledViewPool()
        with(adapter) {
            recyclerViewPool = mRecycledViewPool
            setLoadMoreProvider(LoadMoreProvider())
            // The footer shows only when no pages remain and the view model allows it. Without
            // footer data from the view model, a type-2 footer with the logo drawable is used.
            setFooterProvider(object : FooterProviderType2 {
                override fun shouldShowFooter(): Boolean {
                    return !searchViewModel.hasMore && searchViewModel.shouldShowFooter()
                }

                override fun getFooterData(): UniversalFooterViewRenderer.FooterData? {
                    return when (val resolvedData = searchViewModel.getFooterData()) {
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
        addRecyclerDecorations()

        // Shimmer overlay for loads, with getBgColor() as its background. That colour is
        // transparent while a page gradient is set.
        nitroOverlay?.setItem(NitroOverlayData().apply {
            setOverlayType(3)
            setSizeType(1)
            setShimmerLayoutID(R.layout.shimmer_home_order)
            setBackgroundColor(getBgColor())
        })
        nitroOverlay?.setOverlayClickInterface(OverlayClickListener(this))

        stickyHeader?.setDataCallback(StickyDataCallback(this))
        // Sticky decoration for five row types: pills, type-59 image text, type-5 info rail,
        // type-6 tabs and type-4 tabs. It is keyed on the "MIXED_PILLS" list type.
        stickyController = stickyHeader?.let {
            val itemTypes = listOf(HorizontalPillRvData::class.java, V2ImageTextSnippetDataType59::class.java, InfoRailType5Data::class.java, TabSnippetType6Data::class.java, TabSnippetDataType4::class.java)
            StickyHeaderItemDecoration(it, "MIXED_PILLS", false, itemTypes, this)
        }

        stickyController?.let {
            videoContainer?.addItemDecoration(it)
        }

        loaderHelper = videoContainer?.let { RecyclerLoadHelper(it) }

        // Aerobar listener: past the threshold, a downward scroll (dy > 0) hides the bar and any
        // other scroll shows it.
        videoContainer?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE.
                if (newState == 0) {
                    notifyCompletelyVisibleItemEvent()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Small scrolls are ignored so the aerobar does not flicker
                val absoluteDeltaY = kotlin.math.abs(dy).toFloat()
                if (absoluteDeltaY < 100 * scrollFadeThreshold) {
                    return
                }
                if (dy > 0) {
                    animateAeroBar(false)
                } else {
                    animateAeroBar(true)
                }
            }
        })

        videoContainer?.addOnScrollListener(scrollListener)
    }

    // A list with a filter rail reloads only below it, through reloadAfterFilterChange. Without a
    // rail, the whole page reloads.
    final override fun reloadPage() {
        val tabSnippet6rvdata = searchAdapter.items.firstOrNull {
            (it as? HorizontalListRvData)?.getListType() == "MIXED_PILLS"
        } as? HorizontalListRvData
        if (tabSnippet6rvdata == null) {
            searchViewModel.getInitialData()
        } else {
            reloadAfterFilterChange()
        }
    }

    // Runs actionItem through DiningClickActionHandler when both it and a context exist. When that
    // chain yields null, the activity's back press runs instead. That happens with no actionItem,
    // no context or a null result. The listener always reports the click as handled.
    final override fun getLeftActionClickListener(): () -> Boolean {
        return {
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
            true
        }
    }

    // Adds spacing, background and snippet decorations in that order. RecyclerView draws
    // decorations in the order they were added.
    open fun addRecyclerDecorations() {
        videoContainer?.addItemDecoration(SpacingItemDecoration(DiningHomeSpacingConfigV2(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), searchAdapter)))
        // Of this provider's hooks, only getBackgroundColor returns data: the row's
        // GradientColorHolder bgColor. Every other hook returns null.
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

            // A row out of range, a row that is not a GradientColorHolder, a missing bgColor or a
            // missing context all give null.
            override fun getBackgroundColor(index: Int): Int? {
                val data = ListUtils2.getSafely<UniversalRvData>(index, searchAdapter.items)
                val gradientColorHolder = data as? GradientColorHolder
                val bgColor = gradientColorHolder?.bgColor
                return bgColor?.let { rdbgColor ->
                    return@let context?.let {
                        AtomicViewUtils.getColorFromData(it, rdbgColor)
                    }
                }
            }
        }))

        // Rows that are SnippetDecorationData describe their own decoration; other rows get null.
        videoContainer?.addItemDecoration(SnippetItemDecoration(object : SnippetItemDecoration.Provider {
            override fun getDecorationData(i: Int): SnippetDecorationData? {
                val data = ListUtils2.getSafely<UniversalRvData>(i, searchAdapter.items)
                return data as? SnippetDecorationData
            }
        }))
    }

    override fun getLeftActionIconFont(): String {
        return ResourceUtils.getString(R.string.icon_font_back)
    }

    // -1 when no type-4 tab row is in the list; getTabType5Index works the same way for type-5
    // rows.
    fun getTabType4Index(): Int {
        return searchAdapter.items.indexOfFirst { it is TabSnippetDataType4 }
    }

    // Pull-to-refresh starts disabled and not refreshing. Its listener is attached anyway, so
    // enabling the layout is enough to use it.
    open fun setupSwipeRefresh() {
        swipeRefreshLayout?.setEnabled(false)
        swipeRefreshLayout?.isRefreshing = false
        swipeRefreshLayout?.setOnRefreshListener(SwipeRefreshCallbackAdapter(this, 8))
    }

    // Stores the tapped story data and marks the story as loading in the adapter. A story already
    // CLICKED gets LOADING_CLICKED instead of LOADING. The snippet is then tracked and the view
    // model is told.
    final override fun onStoryClicked(storyData: V2ImageTextSnippetDataType17, storySnippets: List<StorySnippet>, piggybacks: List<ZStoryPiggybackData>?) {
        this.storySnippets = storySnippets
        this.storyPiggybacks = piggybacks
        imageTextData = storyData
        if (storyData.progressiveImageData?.loadingState == ProgressiveImageView.Status.CLICKED) {
            StoriesHelper.updateStoryState(searchAdapter, ProgressiveImageView.Status.LOADING_CLICKED, storyData.id, false)
        } else {
            StoriesHelper.updateStoryState(searchAdapter, ProgressiveImageView.Status.LOADING, storyData.id, false)
        }
        // Tracking is skipped when AtomicLibInit.provider is null or it has no tracking provider.
        AtomicLibInit.provider?.let { initProvider ->
            initProvider.getTrackingProvider()?.let {
                it.trackSnippet(storyData)
            }
        }
        searchViewModel.onUpdateStoryState(storyData)
    }

    fun getTabType5Index(): Int {
        return searchAdapter.items.indexOfFirst { it is TabSnippetType5Data }
    }

    // The type-6 tab data at findTabSnippetIndex(), or null when the row found there is not
    // TabSnippetType6Data.
    fun getTabType6Data(): TabSnippetType6Data? {
        val data = ListUtils2.getSafely<UniversalRvData>(findTabSnippetIndex(), searchAdapter.items)
        return data as? TabSnippetType6Data
    }

    // Needs a BaseAppCompactActivity host. It makes the page's aerobar container visible before
    // asking AeroBarHelper to show the bar.
    final override fun showAerobar() {
        val activityRef = activity
        val baseActivity = activityRef as? BaseAppCompactActivity ?: return
        overlayFrame?.visibility = View.VISIBLE
        AeroBarHelper.showAerobar(baseActivity, false, false)
    }

    // Sends the billboard video "completed" event once, when playback has reached a valid position
    fun trackVideoCompletion() {
        val billboardData = searchViewModel.billBoardProvider.value

        val media = billboardData?.billBoardInfo?.media?.mediaData

        if (media is NetworkVideoData) {
            val currentDuration = videoView?.videoVM?.seekbarListener?.progress ?: 0L
            val totalDuration = videoView?.videoVM?.seekbarListener?.duration ?: 0L

            // Example: progress 15000 of 30000 sends the event with var4 set to 15000. Progress 0,
            // or no player, sends nothing.
            if (!isCompletionTracked && currentDuration > 0 && currentDuration <= totalDuration) {
                isCompletionTracked = true

                val extras = mapOf("var4" to currentDuration)


                AtomicLibInit.provider?.trackingProvider?.track(media, "completed", extras)
            }
        }
    }

    final override fun onUserVisibilityChanged(isVisible: Boolean) {
        if (isAttached) {
            super.onUserVisibilityChanged(isVisible)
        }
    }

    // Position of the first TabSnippetType6Data in the adapter, or -1 if there is none
    fun findTabSnippetIndex(): Int {
        var index = 0
        for (item in searchAdapter.items) {
            if (item is TabSnippetType6Data) {
                return index
            }
            index++
        }
        return -1
    }



    final override fun getLayoutBinding(inflatedView: View) :ViewBinding = FragmentDiningSearchVFourteenBinding.bind(inflatedView)

    final override fun getLayoutResourceId(): Int = R.layout.fragment_dining_search_v_fourteen

    open fun getSelectedIndex(): Int = bgColor

    // Saved layout manager state, or null when there is no list or layout manager.
    final override fun getCurrentState(): Parcelable? = videoContainer?.layoutManager?.onSaveInstanceState()

    // Scrolls the list to the top and expands the app bar. Any exception is logged, and the method
    // always returns true.
    final override fun goToTopLevel(): Boolean {
        try {
            RvScrollUtils.scrollToTop(videoContainer, searchAdapter)
            appBarLayout?.setExpanded(true)
        } catch (e: Exception) {
            AtomicLibInit.provider?.logException(e)
        }
        return true
    }

    // Reloads after a filter change. With an active tab snippet, a SearchRefreshRunnable is posted
    // with the view model's dontPropagateFilters flag. Otherwise the list is cut down to the
    // filter rail alone, the tab and loader state is reset, and the filtered data is fetched. With
    // no rail, the list is cleared first.
    override fun reloadAfterFilterChange() {
        if (searchViewModel.hasTabSnippetActive()) {
            val reloadWithLocation = searchViewModel.dontPropagateFilters
            videoContainer?.post(SearchRefreshRunnable(this, false, false, reloadWithLocation, true))
        } else {
            val filterRailPosition = getMixedPillsIndex()
            val adapter = searchAdapter

            // hideStickyHeader uses the rail position from before the cut, so only a rail that was
            // not first can hide the sticky header.
            fun hideStickyHeader() {
                hideStickyHeaderIfNeeded(filterRailPosition)
            }

            fun resetState() {
                resetTabsState()
                loaderHelper?.reset()
            }

            fun fetchSnippets() {
                searchViewModel.getDataWithAppliedFilters()
            }

            // keep only the filter rail, then load the data for the applied filters
            if (adapter != null) {
                if (filterRailPosition != -1) {
                    hideStickyHeader()
                    adapter.refreshItem(filterRailPosition)
                    // Rows before the rail are removed, moving it to 0, and then all data rows
                    // after it. Example: with the rail at 3 in 10 rows, removing 3 rows leaves it
                    // at 0 with 7 rows. Removing 6 from position 1 then leaves only the rail.
                    adapter.removeItems(0, filterRailPosition)
                    adapter.removeItems(1, adapter.getDataCount() - 1)
                    resetState()
                } else {
                    adapter.clearData()
                }
                fetchSnippets()
            }
        }
    }

    // Shows an error for the request in flight, by requestType. PULL_TO_REFRESH and NORMAL give
    // the overlay no-content data. LOAD_MORE and TAB_REFRESH put an error row at the end of the
    // list. FILTERS does one or the other. When DiningSearchBottomSheetFragment hosts this
    // fragment, the sheet height is then updated from the list.
    open fun showRequestError(message: String?) {
        when (searchViewModel.requestType) {
            RequestType.PULL_TO_REFRESH -> {
                swipeRefreshLayout?.isRefreshing = false
                nitroOverlay?.setItem(nitroOverlay?.getData()?.apply {
                    overlayType = 1
                    sizeType = 5
                    noContentViewData = buildNoContentViewData(message)
                })
            }
            // When only the rows below the filter rail were reloading, the shimmer rows from the
            // first shimmer to the end are removed before the error row is set.
            RequestType.LOAD_MORE -> {
                var indexOfFirst = 0
                /*remove the shimmers below the filter rail, if any*/
                if (searchViewModel.currentFilterInfo?.reloadDataBelowFilterRail == true) {
                    val list = searchAdapter.items
                    indexOfFirst =
                            list.indexOfFirst { it is ShimmerSnippetV2ResCardType11 }
                    val mutableList = list
                    if (indexOfFirst != -1) {
                        try {
                            // The sublist is copied with toList before removeAll, because a
                            // subList is a view backed by the list being changed.
                            val subLayout =
                                    mutableList.subList(
                                            indexOfFirst,
                                            mutableList.size
                                    )
                            list.removeAll(subLayout.toList())
                            searchAdapter.refreshItems(
                                    indexOfFirst,
                                    searchAdapter.getDataCount()
                            )
                        } catch (e: Exception) {
                            AtomicLibInit.provider?.logException(e)
                        }
                    }
                }
                // The error row keeps the shimmer payload. Its retry goes to
                // LoadMoreProvider.onLoadMore, which loads the next page.
                searchAdapter.updateLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.ERROR,
                        DiningHomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(defaultBgColor),
                        message
                )

            }
            RequestType.NORMAL -> {
                nitroOverlay?.setItem(nitroOverlay?.getData()?.apply {
                    overlayType = 1
                    sizeType = 5
                    noContentViewData = buildNoContentViewData(message)
                    backgroundColor = bgColor
                })
            }
            // When rows below the rail were reloading, the full-page overlay is used, with
            // FiltersRetryOverlayListener for retry. Otherwise a FILTER_ERROR row is shown, and
            // its retry reruns getDataWithAppliedFilters.
            RequestType.FILTERS -> {
                if (searchViewModel.currentFilterInfo?.reloadDataBelowFilterRail == true) {
                    nitroOverlay?.setItem(nitroOverlay?.getData()?.apply {
                        backgroundColor = bgColor
                        overlayType = 1
                        sizeType = 5
                        noContentViewData = buildNoContentViewData(message)
                    })
                    // open retry on nitro overlay is called
                    nitroOverlay?.setOverlayClickInterface(
                            FiltersRetryOverlayListener(this)
                    )
                } else {
                    searchAdapter.updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.ERROR,
                            DiningHomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR(
                                    message,
                                    bgColor
                            )
                    )
                }
            }
            // A TAB_REFRESH_ERROR row coloured from refreshErrorConfig; its retry calls
            // refreshPageWithTabAndFilter(false). Both colours are null without a context.
            RequestType.TAB_REFRESH -> {
                searchAdapter.updateLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.ERROR,
                        DiningHomeLoadMoreViewHolder.PayloadLoadingView.TAB_REFRESH_ERROR(
                                message,
                                bgColor,
                                context?.let {
                                    it.resolveColor(searchViewModel.refreshErrorConfig?.message?.color)
                                },
                                context?.let {
                                    it.resolveColor(
                                            searchViewModel.refreshErrorConfig?.retryButton?.color
                                    )
                                }
                        )
                )
            }
            else -> {
            }
        }

        // In a bottom sheet host, the sheet height is updated from the list's measured height,
        // posted on the host view's queue.
        videoContainer?.let {
            val fragment =
                    parentFragment as? DiningSearchBottomSheetFragment ?: return@let
            val height = it.measuredHeight
            fragment.view?.post(
                    BottomSheetHeightRunnable(
                            fragment,
                            height,
                            true
                    )
            )
        }
    }

    // The submitted text goes to openSearchClick as its faceType argument, together with the
    // search bar's action and tracking data.
    override fun onSearchQuerySubmitted(query: String) {
        openSearchClick(
                searchBarData?.actionItemData,
                searchBarData?.trackingDataList,
                query,
                searchViewModel.enableAutoCompleteFlag
        )
    }

    override fun getEmptyText(): String {
        return ""
    }

    // true when no item in the list should stick on top
    override fun hasStickySnippet(): Boolean {
        // A row counts when it is a StickOnTopProvider with shouldStickOnTop true and is either
        // type-59 image text or carries sticky snippet data.
        return searchAdapter.items.indexOfFirst { data ->
            data is StickOnTopProvider && data.shouldStickOnTop == true &&
                    (data is V2ImageTextSnippetDataType59 ||
                            (data as? StickyViewDataProvider)?.stickyViewData?.snippetData != null)
        } == -1
    }

    // Sets the search bar text unless show100sField is true. The text falls back to the search bar
    // data's text, then to empty. A refresh carrying performTabCall is then posted on the list's
    // queue.
    override fun onSearchRefreshed(
        text: String?,
        searchConfirm: Boolean,
        enableTelemetry: Boolean,
        performTabCall: Boolean?,
        show100sField: Boolean?
    ) {
        if (show100sField != true) // in this case search text will not be reloaded
            setSearchText(text ?: searchBarData?.searchText?.text ?: "")
        videoContainer?.post(
                SearchRefreshRunnable(
                        this,
                        searchConfirm,
                        enableTelemetry,
                        performTabCall,
                        false
                )
        )
    }

    // Shows loading by requestType. PULL_TO_REFRESH sets the overlay type to 0, and LOAD_MORE adds
    // a progress row. NORMAL clears the pills and the list and shows the shimmer overlay on
    // bgColor. FILTERS puts shimmers below the rail or adds a shimmer row. TAB_REFRESH adds a
    // shimmer row on bgColor.
    open fun showLoadingState() {
        when (searchViewModel.requestType) {
            RequestType.PULL_TO_REFRESH -> nitroOverlay?.overlayType = 0
            RequestType.LOAD_MORE -> {
                searchAdapter.updateLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.STARTED,
                        DiningHomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS(defaultBgColor)
                )
            }
            RequestType.NORMAL -> {
                pillView?.adapter?.clearData()
                searchAdapter.clearData()
                nitroOverlay?.overlayType = 3
                nitroOverlay?.setBackgroundColor(bgColor)
            }
            RequestType.FILTERS -> {
                if (searchViewModel.currentFilterInfo?.reloadDataBelowFilterRail == true) {
                    // replace the items below the filter rail with shimmers
                    val list = searchAdapter.items
                    // Without a rail, indexOfFirst is -1, so the sublist starts at 0 and every row
                    // is replaced by shimmers.
                    val indexOfFirst =
                            list.indexOfFirst { it is HorizontalListRvData && it.listType == "MIXED_PILLS" }
                    try {
                        val subLayout =
                                list.subList(indexOfFirst + 1, searchAdapter.getDataCount())
                        list.removeAll(subLayout.toList())
                        // 0..3 is inclusive, so four shimmer cards are added.
                        for (i in 0..3)
                            list.add(ShimmerSnippetV2ResCardType11())
                        searchAdapter.refreshItems(
                                indexOfFirst + 1,
                                searchAdapter.getDataCount() - (indexOfFirst + 1) - 1
                        )
                    } catch (e: Exception) {
                        // If the splice throws, the error is logged and a shimmer load-more row is
                        // used instead.
                        AtomicLibInit.provider?.logException(e)
                        searchAdapter.updateLoadMoreState(
                                UniversalAdapter.LoadMoreRequestState.STARTED,
                                DiningHomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(
                                        defaultBgColor
                                )
                        )
                    }

                    // Returns so the generic shimmer row below is not added as well.
                    return
                }
                searchAdapter.updateLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.STARTED,
                        DiningHomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(defaultBgColor)
                )
            }
            RequestType.TAB_REFRESH -> {
                searchAdapter.updateLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.STARTED,
                        DiningHomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(bgColor)
                )
            }
            else -> {
            }
        }
    }

    // Opens stories only while the fragment is added and its activity is neither finishing nor
    // destroyed.
    override fun openZStories(data: ZStoriesPiggybackWrapper) {
        (if (isAdded) this else null)?.activity?.let {
            if (it.isFinishing || it.isDestroyed) {
                return
            }
            ZStoriesActivity.start(
                    it,
                    data,
                    "DiningSdk"
            )
        }
    }

    // resultCode -1 is Activity.RESULT_OK, and request code 7 is the one micClicked uses.
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the voice search intent
        if (requestCode ==
                7 &&
                data != null &&
                resultCode == -1
        ) {
            // The first recognised phrase, or null when the results list is empty. It goes to
            // openSearchClick as the query.
            val topResult =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let { ListUtils2.safeGet(0, it) }
            openSearchClick(
                    searchBarData?.actionItemData,
                    searchBarData?.trackingDataList,
                    topResult,
                    searchViewModel.enableAutoCompleteFlag
            )
        }
    }

    // initModel is read here, before anything touches the lazy searchViewModel. The preference,
    // location and communication listeners registered here are removed in onDestroy.
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val arguments = arguments
        initModel =
            if (arguments != null) {
                arguments.getSerializable("KEY_SEARCH_INITMODEL") as? DiningSearchV14Activity.InitModel
            } else {
                null
            }

        BasePreferencesManager.preferences.registerOnSharedPreferenceChangeListener(this)
        LocationKitManager.getInstance().addListener(this)
        BaseCommunicationManager.getInstance().register(this)
    }

    // Handlers are cleared before super.onDestroy, so no posted runnable runs during teardown.
    // Then the coroutine context is cancelled, the animation is stopped, the snippet cache is
    // cleared and the onCreate registrations are removed.
    final override fun onDestroy() {
        with(delayHandler) { removeCallbacksAndMessages(null) }
        with(mainHandler) { removeCallbacksAndMessages(null) }

        super.onDestroy()
        coroutineContext.cancel()
        lottieView?.cancelAnimation()
        lottieView?.setFailureListener(null)

        SnippetCache.clear()

        BasePreferencesManager.preferences.unregisterOnSharedPreferenceChangeListener(this)
        LocationKitManager.getInstance().removeListener(this)
        BaseCommunicationManager.getInstance().unregister(this)
    }

    // Removes the app bar and EventManager listeners added in onViewInflated, and releases the
    // billboard player, before the view goes away.
    final override fun onDestroyView() {
        appBarLayout?.removeOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout?.removeOnOffsetChangedListener(tabData)

        EventManager.removeListener(NavigationEventKey, navigationEventListener)

        EventManager.removeListener(LocationEventKey, observerRouter)
        EventManager.removeListener(ActionEventKey, eventObserver)

        videoView?.videoVM?.release()

        super.onDestroyView()
    }

    // Stops the mic shimmer, pauses view tracking and reports STARTED to the list rows. It pauses
    // the billboard only while the app bar is expanded. It then cancels any aerobar animation and
    // clears AeroBarHelper's search id provider.
    final override fun onPause() {
        stopMicShimmer()
        super.onPause()
        helper?.pause()
        notifyLifecycleState(Lifecycle.State.STARTED)
        if (tabData?.currentState == AppBarStateChangeListener.State.EXPANDED) {
            pauseVideoPlayback(false)
        }
        aeroBarAnimator?.cancel()
        // onResume installs the provider again, so the aerobar reads this page's search id only
        // while the page is resumed.
        AeroBarHelper.searchIdProvider = null
    }

    // Reports RESUMED to the list rows and resumes the billboard while the app bar is expanded. It
    // then gives the aerobar a provider that reads the current response's searchID at call time.
    final override fun onResume() {
        super.onResume()
        notifyLifecycleState(Lifecycle.State.RESUMED)

        if (tabData?.currentState == AppBarStateChangeListener.State.EXPANDED) {
            playVideoPlayback()
        }

        AeroBarHelper.searchIdProvider = object : SearchIdProvider {
            override fun getSearchId(): String? {
                return searchViewModel.response.value?.searchID
            }
        }

        setupStatusBar()
    }

    // Reacts only to the "gold_mode_status" key while the fragment is resumed and visible to the
    // user. The page reloads when the stored value differs from the toggle on screen. Example:
    // stored true with isSelected false reloads, and stored false with isSelected null also
    // reloads, since false != null. With no toggle at all, nothing reloads.
    final override fun onSharedPreferenceChanged(
        preferences: SharedPreferences?,
        s: String?,
    ) {
        if (s?.let { if (s == "gold_mode_status") s else null } != null &&
            isResumed &&
            userVisibleHint
        ) {
            // Reload only when the stored gold mode no longer matches the toggle on screen
            if (goldToggle?.let { toggle ->
                    (
                        preferences?.getBoolean(
                            "gold_mode_status",
                            false,
                        ) ?: false
                    ) !=
                        toggle.toggleData?.isSelected
                } == true
            ) {
                searchViewModel.getInitialData()
                goldToggle?.onGoldModeChanged(searchViewModel.searchID, "search")
            }
        }
    }

    // Runs after the view is inflated. It binds the views and sets the status bar, insets and app
    // bar listeners. It builds the list and configures the search bar and location snippet. It
    // then subscribes to the view model and EventManager, starts getInitialData and wires the
    // sticky views. bindViews must come first, because every later step reads the bound fields.
    final override fun onViewInflated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewInflated(view, bundle)
        // A fresh main-thread handler for this view's lifetime.
        mainHandler = Handler(Looper.getMainLooper())
        bindViews()
        updateStatusBarStyle(CurrentStatusBar.LIGHT)
        // When shouldApplyInsets is false, the system window insets are consumed without being
        // applied. When it is null or true, ResMenuInsetsListener handles them.
        if (initModel?.shouldApplyInsets == false) {
            getView()
                ?.setOnApplyWindowInsetsListener { _, windowInsets -> windowInsets.consumeSystemWindowInsets() }
        } else {
            getView()?.setOnApplyWindowInsetsListener(com.application.zomato.newRestaurant.view.ResMenuInsetsListener(this, 3))
        }
        // Null when contentView is missing. The lambda lets the listener start the billboard
        // video.
        tabData =
            contentView?.let { v ->
                AppBarStateListener(
                    v,
                    searchAdapter,
                    DiningSearchV14FragmentAppBarScrollListener(this),
                    { this@DiningSearchV14Fragment.playVideoPlayback() },
                )
            }
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout?.addOnOffsetChangedListener(tabData)

        setupViews()

        spacer?.visibility = View.GONE
        fallbackSearchBar?.visibility = View.GONE

        locationSnippet?.setBottomSpaceHeight(R.dimen.sushi_spacing_micro)

        context?.let {
            searchBar?.setIconColor(
                ThemeUtils.getColorFromAttr(
                    R.attr.brandColor,
                    it,
                ),
            )
        }
        // The mic is enabled only when the "micSearch" preference is non-empty.
        if (BasePreferencesManager.getString("micSearch", "") != "") {
            searchBar?.setEnableMic(true)
            searchBar?.setMic { shouldShowMic ->
                micClicked(shouldShowMic)
            }
        } else {
            searchBar?.setEnableMic(false)
        }

        // The search bar starts disabled, with a click dispatcher that carries no text.
        // setSearchText later rebuilds the dispatcher with the current text.
        searchBar?.setDisabledWithClickListener(OnClickDispatcher(11, this, null))

        searchBar?.setOnTextChangeListener(TextChangeListener(this))

        // disableAndHideLocationSnippet hides the left action, the location block, the dashed
        // underline and the toolbar. It also swaps in another location click listener.
        if (initModel?.disableAndHideLocationSnippet == true) {
            locationSnippet?.findViewById<View>(R.id.left_action)?.visibility = View.GONE
            locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility =
                View.GONE
            locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility =
                View.GONE
            toolbar?.visibility = View.GONE
            locationSnippet?.setLocationClickListener(com.application.zomato.phoneverification.view.SwitchingClickListener(2))
        }

        locationSnippet?.setFirstActionClickListener(com.application.zomato.subscription.view.ActionClickListener(this, 22))

        // For EVENTS, the location container stays invisible until handleSuccessState shows it.
        if (initModel?.searchType ==
            DiningSearchResultType.EVENTS
        ) {
            contentFrame?.visibility = View.INVISIBLE
        }

        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again for the next view.
        searchViewModel.getGoldToggleProvider().observe(
            viewLifecycleOwner,
            com.application.zomato.feedingindia.cartPage.view.DispatchingObserver(this, 29),
        )

        searchViewModel.getBillBoardProvider().observe(
            viewLifecycleOwner,
            com.application.zomato.collections.v14.views.DispatchingObserver(this, 27),
        )

        searchViewModel.shouldHideSearchIcon.observe(
            viewLifecycleOwner,
            com.zomato.crystal.viewmodel.CrystalLiveDataObserver(this, 1),
        )

        searchViewModel.shouldAddDummyBottomSpace.observe(
            viewLifecycleOwner,
            com.application.zomato.user.drawer.ChangeObserver(DiningSearchV14FragmentBillboardObserver(this), 21),
        )

        searchViewModel.getBannerSnippetData().observe(
            viewLifecycleOwner,
            com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher3(this, 15),
        )

        searchViewModel.getBannerHeaderSnippetData().observe(
            viewLifecycleOwner,
            com.application.zomato.user.drawer.ChangeObserver(DiningSearchV14FragmentBannerObserver(this), 24),
        )

        searchViewModel.getDataProvider().observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.SwitchingObserver(this, 17),
        )

        searchViewModel.getCachedSearchResponseLiveData().observe(
            viewLifecycleOwner,
            com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3(this, 20),
        )

        searchViewModel.getUniversalListUpdateEvent().observe(
            viewLifecycleOwner,
            com.application.zomato.user.drawer.ChangeObserver(DiningSearchV14FragmentUniversalListObserver(this), 27),
        )

        searchViewModel.updateItemEvent.observe(
            viewLifecycleOwner,
            com.application.zomato.newRestaurant.view.ObserverDispatcher(this, 21),
        )

        observeSnippetEvents()

        observeSearchEvents()

        searchViewModel.currentAppliedFiltersCountLD.observe(
            viewLifecycleOwner,
            DiningSearchObserver(this, 0),
        )

        // Collects in the view's lifecycle scope, so the collection is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(
            DiningCoroutineExceptionHandler(
                CoroutineExceptionHandler.Key,
            ),
            block = DiningSearchV14FragmentAccordionChannelCollector(this@DiningSearchV14Fragment),
        )

        searchViewModel.updateFilterPillsTextEvent.observe(
            viewLifecycleOwner,
            com.application.zomato.brandreferral.view.ResultDispatcher(this, 22),
        )

        searchViewModel.showAeroBarEvent.observe(
            viewLifecycleOwner,
            com.application.zomato.tabbed.home.ResultDispatcher(this, 17),
        )

        searchViewModel.getSearchTabHeaderSnippets()?.observe(
            viewLifecycleOwner,
            com.application.zomato.user.drawer.ChangeObserver(
                DiningSearchV14FragmentTabHeaderObserver(this),
                1,
            ),
        )

        // Registered here and removed in onDestroyView, so these registrations follow the view's
        // lifetime.
        EventManager.addListener(NavigationEventKey, navigationEventListener)

        EventManager.addListener(LocationEventKey, observerRouter)
        EventManager.addListener(ActionEventKey, eventObserver)

        searchViewModel.openLoginPageEvent.observe(
            viewLifecycleOwner,
            com.application.zomato.feedingindia.cartPage.view.CartEventObserver(this, 20),
        )

        searchViewModel.itemToAddWithDelayLD.observe(
            viewLifecycleOwner,
            com.application.zomato.user.drawer.ChangeObserver(
                DiningSearchV14FragmentItemDelayObserver(
                    this,
                ),
                9,
            ),
        )

        searchViewModel.zStories.observe(
            viewLifecycleOwner,
            com.application.zomato.user.drawer.ChangeObserver(DiningSearchV14FragmentStoriesObserver(this), 5),
        )

        // A colour int of 0 is fully transparent. The first action starts hidden and the snippet
        // is tinted black.
        locationSnippet?.setBackGroundColor(0)
        locationSnippet?.setFirstActionVisibility(false)
        setLocationSnippetTint(ResourceUtils.getColor(R.color.sushi_black))
        // The first request starts only after all the observers above are attached.
        searchViewModel.getInitialData()
        // backgroundColor and cachedTextColor both take the resolved blackColorData. Without a
        // context or a resolved colour, neither changes.
        context?.let { ctx ->
            getColorFromData(
                ctx,
                blackColorData,
            )?.toInt()?.let { targetColor ->
                backgroundColor = targetColor
                cachedTextColor = backgroundColor
            }
        }

        // Gives the left icon and the first action negative outer margins and small paddings, all
        // taken from dimension resources.
        locationSnippet?.let { locationSnippet ->
            locationSnippet.leftActionIconFontView.updateMarginV2(
                startMarginId = R.dimen.sushi_spacing_micro_negative,
                topMarginId = R.dimen.sushi_spacing_femto,
                bottomMarginId = R.dimen.sushi_spacing_femto,
            )
            locationSnippet.action1.updateMarginV2(
                topMarginId = R.dimen.sushi_spacing_femto,
                endMarginId = R.dimen.sushi_spacing_micro_negative,
                bottomMarginId = R.dimen.sushi_spacing_femto,
            )
            val horizontal =
                locationSnippet.resources.getDimensionPixelOffset(R.dimen.size9)
            val vertical =
                locationSnippet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            locationSnippet.leftActionIconFontView.setPadding(
                horizontal,
                vertical,
                horizontal,
                vertical,
            )
            val padding =
                locationSnippet.resources.getDimensionPixelOffset(R.dimen.size_5)
            val verticalPadding =
                locationSnippet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            locationSnippet.action1.setPadding(
                padding,
                verticalPadding,
                padding,
                verticalPadding,
            )
        }

        // The sticky copies of the pills and tabs report to the same view model as the rows in the
        // list.
        pillView?.setListener(searchViewModel)
        imageTextSnippet?.setInteraction(searchViewModel)
        tabSnippetType6?.setInteraction(searchViewModel)
        tabSnippetType4?.setInteraction(searchViewModel)
        tabSnippetType5?.setInteraction(searchViewModel)
        secondTabSnippetType5?.setInteraction(searchViewModel)
    }

    var hasPendingRefresh = false

    // Shows a successful page in four steps. It sets the list and pill margins by tab type and
    // applies the rows by requestType. It then records a SearchResultRendered event. Last, it
    // tightens the top margin for a sticky type-59 row with a second button.
    open fun handleSuccessState(data: List<UniversalRvData>) {
        nitroOverlay?.setOverlayType(0)
        if (initModel?.searchType == DiningSearchResultType.EVENTS) {
            contentFrame?.visibility = View.VISIBLE
        }
        searchAdapter.updateLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        val hasTabSnippet = searchViewModel.hasTabSnippetActive()
        val isTabSnippetType6 = searchViewModel.baseTabSnippet is TabSnippetType6Data
        val isTabSnippetType4 = searchViewModel.baseTabSnippet is TabSnippetDataType4
        val isTabSnippetType5 = searchViewModel.baseTabSnippet is TabSnippetType5Data
        val isTabSnippetType3 = searchViewModel.baseTabSnippet is TabSnippetType3Data
        val marginSmall = R.dimen.sushi_spacing_extra
        val marginFemto = R.dimen.sushi_spacing_base
        val marginMicro = R.dimen.sushi_spacing_macro
        // Branches are tried in order. A type-5 tab gets its own margins only when
        // shouldStickToTopOnScroll is true; otherwise the default branch applies.
        when {
            hasTabSnippet && isTabSnippetType6 -> {
                videoContainer?.setMargin(top = marginSmall)
                pillView?.setMargin(top = marginMicro)
                tabSnippetType6?.setMargin(top = marginFemto)
            }

            hasTabSnippet && isTabSnippetType4 -> {
                videoContainer?.setMargin(top = marginMicro)
                pillView?.setMargin(top = marginFemto)
                tabSnippetType4?.setPaddingRes(top = marginFemto)
            }

            hasTabSnippet && isTabSnippetType5 && searchViewModel.baseTabSnippet?.tabConfig?.shouldStickToTopOnScroll == true -> {
                videoContainer?.setMargin(top = marginMicro)
                pillView?.setMargin(top = marginFemto)
                tabSnippetType5?.setPaddingRes(top = marginFemto)
            }

            hasTabSnippet && isTabSnippetType3 -> {
                videoContainer?.setMargin(top = R.dimen.sushi_spacing_femto)
                pillView?.setMargin(top = marginMicro)
            }

            else -> {
                videoContainer?.setMargin(top = marginSmall)
                pillView?.setMargin(top = marginMicro)
            }
        }

        // PULL_TO_REFRESH replaces the list, and LOAD_MORE appends after removing the shimmer
        // rows. NORMAL and TAB_REFRESH replace the list and restore the prefetched scroll state.
        // FILTERS splices below the rail.
        when (searchViewModel.requestType) {
            RequestType.PULL_TO_REFRESH -> {
                resetLoadingState()
                swipeRefreshLayout?.setRefreshing(false)
                searchAdapter.setData(data)
            }

            RequestType.LOAD_MORE -> {
                resetLoadingState()
                searchAdapter.addData(data)
            }

            RequestType.NORMAL,
            RequestType.TAB_REFRESH,
            -> {
                // The bottom sheet update is skipped for TAB_REFRESH. Both request types report
                // visible items in a post on the list's queue.
                videoContainer?.doWhenRecyclerAlive { recyclerView ->
                    if (searchViewModel.requestType != RequestType.TAB_REFRESH) {
                        (parentFragment as? DiningSearchBottomSheetFragment)?.let {
                            val toHeight = recyclerView.measuredHeight
                            // The sheet is expanded only when the list's height differs from
                            // bottomFrame's. A missing bottomFrame compares against null, so the
                            // sheet is expanded. Example: a 1200 list with a 1200 frame is not
                            // expanded, while an 800 list with a 1200 frame is.
                            val isFullyExpanded = bottomFrame?.measuredHeight.let {
                                recyclerView.measuredHeight == it
                            }

                            it.view?.post {
                                it.updateBehaviour(
                                    DiningSearchBottomSheetFragment.BottomSheetBehaviour(
                                        frameHeightToSet = toHeight,
                                        setExpanded = !isFullyExpanded,
                                    ),
                                )
                            }
                        }
                    }
                    recyclerView.post {
                        notifyCompletelyVisibleItemEvent()
                    }
                }

                searchAdapter.setData(data)
                videoContainer?.layoutManager?.onRestoreInstanceState(searchViewModel.preFetchedResultCurrentState)
                mainHandler.postDelayed(pendingRunnable, 600)
            }

            RequestType.FILTERS -> {
                resetLoadingState()
                val shouldReloadDataBelowFilterRail =
                    searchViewModel.currentFilterInfo?.reloadDataBelowFilterRail ?: false
                // Rows from the rail onwards are removed and the new rows appended, and the same
                // index is then notified as removed and as inserted. Example: 12 rows with the
                // rail at 3 remove 9 rows (3..11). 6 new rows give removed(3, 9) and inserted(3,
                // 6). Any failure, or a missing rail, falls back to setData.
                if (shouldReloadDataBelowFilterRail) {
                    // Only the items from the mixed pills rail onwards are replaced
                    val index =
                        searchAdapter.items
                            .indexOfFirst { it is HorizontalListRvData && it.listType == "MIXED_PILLS" }
                    if (index != -1) {
                        try {
                            val listToRemove =
                                searchAdapter.items
                                    .subList(
                                        index,
                                        searchAdapter.itemCount,
                                    ).toList()
                            searchAdapter.items.removeAll(listToRemove)
                            searchAdapter.items.addAll(data)
                            searchAdapter.notifyItemRangeRemoved(index, listToRemove.size)
                            searchAdapter.notifyItemRangeInserted(index, data.size)
                        } catch (e: Exception) {
                            AtomicLibInit.provider?.logException(e)
                            searchAdapter.setData(data)
                        }
                    } else {
                        searchAdapter.setData(data)
                    }
                } else {
                    searchAdapter.setData(data)
                }
            }

            else -> {}
        }

        // One SearchResultRendered event per success. resultCount is this batch's size, so a
        // load-more of 10 rows reports "10", not the list total.
        val builder = GoldPlanTrackingEvent.Builder()
        builder.eventName = "SearchResultRendered"
        builder.searchId = searchViewModel.searchID
        builder.searchQueryHash = searchViewModel.searchKeyword
        builder.searchType = "SEARCH"
        builder.resultCount = data.size.toString()
        Jumbo.recordEvent(builder.build())

        // A type-59 row that sticks and has button2Data gets the smallest top margin, and its
        // sticky view gets no padding.
        val stickyImageData =
            searchAdapter.items.firstOrNull { it is V2ImageTextSnippetDataType59 }
                as? V2ImageTextSnippetDataType59
        val stickImage =
            stickyImageData?.shouldStickOnTop == true && stickyImageData?.button2Data != null

        if (stickImage) {
            videoContainer?.setMargin(top = R.dimen.sushi_spacing_femto)
            imageTextSnippet?.setPadding(0, 0, 0, 0)
        }
    }

    // Reports fully visible rows off the main thread. A running pass is cancelled and the new one
    // runs on Dispatchers.Default. Its exception handler drops any error.
    fun notifyCompletelyVisibleItemEvent() {
        refreshJob2?.takeIf { it.isActive }?.cancel()

        refreshJob2 =
            lifecycleScope.launch(
                Dispatchers.Default + CoroutineExceptionHandler { _, _ -> },
            ) {
                videoContainer?.let {
                    notifyCompletelyVisibleItems(
                        it,
                        searchAdapter,
                        expandCollapseLayout,
                        { isBookmarkActionEnabled },
                    )
                }
            }
    }

    // Passes a lifecycle state to the list rows: onPause sends STARTED and onResume sends RESUMED.
    fun notifyLifecycleState(lifecycleState: Lifecycle.State) {
        videoContainer?.let {
            notifyItemsLifecycleState(
                it,
                searchAdapter,
                lifecycleState,
                expandCollapseLayout,
            )
        }
    }

    // Also pauses or resumes the billboard animation with the user visibility.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isBookmarkActionEnabled = isVisibleToUser
        if (isBookmarkActionEnabled) {
            lottieView?.resumeAnimation()
        } else {
            lottieView?.pauseAnimation()
        }
    }

    final override fun shouldShowAerobarInFragment(): Boolean = false

    // EVENTS pages get a black status bar and an appearance update; all other pages get the light
    // style.
    override fun setupStatusBar() {
        super.setupStatusBar()
        if (initModel?.searchType == DiningSearchResultType.EVENTS) {
            BottomButtonBinder.setStatusBarColor(
                activity,
                ResourceUtils.getColor(R.color.sushi_black),
            )
            activity?.let { StatusBarUtils.updateStatusBarAppearance(it) }
        } else {
            updateStatusBarStyle(CurrentStatusBar.LIGHT)
        }
    }

    var isDataLoaded = false

    override fun scrollToItem(actionData: ScrollToItemActionData) = handleScrollToItemData(actionData)

    fun getAdapter(): UniversalAdapter = searchAdapter

    /** Set once the aerobar has been shown over the page. */
    var hasShownAeroBar = false

    /** Space at the bottom of the page, shown while the aerobar covers it. */
    val bottomSpacer: View?
        get() = view?.findViewById(R.id.search_bottom_spacer)

    /** Holds the header snippet the results put below the search bar. */
    val headerContainer: FrameLayout?
        get() = view?.findViewById(R.id.search_header_container)

    /** Taps on the header snippet run its action on the page. */
    fun getSnippetInteraction(): ImageTextType30View.Interaction = object : ImageTextType30View.Interaction {
        // Header snippet taps resolve through handleClickAction with the action item resolver
        // flow. A null action does nothing.
        override fun onImageTextType30Clicked(clickAction: ActionItemData?) {
            clickAction?.let { handleClickAction(it, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER) }
        }
    }

    // The same object as videoContainer.
    val recyclerView: RecyclerView?
        get() = videoContainer

    /** A popup of the page closed: the tracking of its views stops. */
    fun onPopupDismissed() {
        helper?.stopTracking()
        helper = null
    }

    /** Rows changed in place: the rows fully on screen are reported again. */
    fun onSnippetsUpdated() {
        notifyCompletelyVisibleItemEvent()
    }

    /** The list restarts below the filter rail, so no tab is taken as the default any more. */
    fun resetTabsState() {
        defaultTabIndex = -1
    }

    fun setupViews() {
        setupRecyclerView()
        setupSwipeRefresh()
    }

    /** The mic of the search bar starts voice search; its result comes back with request code 7. */
    fun micClicked(shouldShowMic: Boolean) {
        // The voice intent starts only when the mic is to be shown and some activity can handle
        // it; otherwise nothing happens.
        if (!shouldShowMic) return
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivityForResult(intent, 7)
    }

    /** Takes out the shimmer rows shown while the rows below the filter rail reloaded. */
    fun resetLoadingState() {
        // Shimmer rows are expected at the end, so everything from the first shimmer to the end of
        // the data is removed. Example: 8 data rows with the first shimmer at 4 remove 4 rows.
        val first = searchAdapter.items.indexOfFirst { it is ShimmerSnippetV2ResCardType11 }
        if (first != -1) searchAdapter.removeItems(first, searchAdapter.getDataCount() - first)
    }

    /** The header's first right icon is the location snippet's first action; without one it is the search icon. */
    fun updateHeader(data: AutoSuggestionStateProviderData?) {
        val iconData = data?.rightIcons?.firstOrNull()
        updateNavigationIcon(true, iconData)
    }

    /** The strip below the search bar shows while the results bring a snippet for it. */
    fun updateTabTypeFilter() {
        bannerFrame?.visibility = if (searchViewModel.stickySnippetDataBelowSearchBar.value != null) View.VISIBLE else View.GONE
    }

    // observeSnippetEvents and observeSearchEvents call open observe methods, so a subclass can
    // change what is observed.
    fun observeSnippetEvents() {
        observeColorLD()
    }

    fun observeSearchEvents() {
        observeSearchBarData()
    }

    fun setLocationSnippetTint(color: Int) {
        updateActionColors(color)
    }

    open fun observeColorLD() {
        // The page background colour paints the billboard text strip (backgroundLayout), while the
        // gradient goes on the list.
        searchViewModel.pageBgColorLD.observe(viewLifecycleOwner, { backgroundLayout?.setBackgroundColor(it) })
        searchViewModel.pageBgGradientLD.observe(viewLifecycleOwner, { data ->
            videoContainer?.let { container -> AtomicViewUtils.setGradientBackground(container, data) }
        })

        searchViewModel.shouldShowElevation.observe(viewLifecycleOwner, {
            if (it == true) {
                appBarLayout?.elevation = appBarElevation
            } else {
                appBarLayout?.elevation = 0f
            }
        })

        // View.setForeground exists from API 23, so both branches do nothing on older devices.
        searchViewModel.shouldHideGradient.observe(viewLifecycleOwner, {
            if (it == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    backImageView?.setForeground(null)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    backImageView?.setForeground(context?.let { ContextCompat.getDrawable(it, R.drawable.gradient_black_top_transparent_type_2) })
                }
            }
        })
        // Bookmark success only acts while the page is visible and the pair carries a value. It
        // finds the row whose right toggle button has the id. At each position the top-level row
        // is checked first, then that row's horizontal list children. A child match triggers at
        // once and stops. A top-level match ends the loop, and no match still triggers with null.
        searchViewModel.triggerBookmarkSuccessActionLiveData.observe(viewLifecycleOwner, { pair ->
            if (pair.first.isNotEmpty() && pair.second != null && isBookmarkActionEnabled) {
                val snippetId = pair.first
                // Looks for the snippet whose toggle button has the id, also inside horizontal lists
                var bookmarkItem: UniversalRvData? = null
                for (item in searchAdapter.items) {
                    if ((item as? RightToggleButtonProvider)?.rightToggleButton?.id == snippetId) {
                        bookmarkItem = item
                        break
                    }
                    if (item is HorizontalListRvData) {
                        for (childItem in item.horizontalListItems.orEmpty()) {
                            if ((childItem as? RightToggleButtonProvider)?.rightToggleButton?.id == snippetId) {
                                searchViewModel.triggerBookmarkSuccessAction(childItem as? BookmarkSnippetData, pair.second)
                                return@observe
                            }
                        }
                    }
                }
                searchViewModel.triggerBookmarkSuccessAction(bookmarkItem as? BookmarkSnippetData, pair.second)
            }
        })

        searchViewModel.headerDataLD.observe(viewLifecycleOwner, { updateHeader(it) })
    }

    // Logging in reloads the page from scratch; onLocationUpdated does the same for any location
    // change.
    final override fun userHasLoggedIn() {
        searchViewModel.getInitialData()
    }

    // Observes the search bar data and the sticky snippet below the search bar. A change to the
    // sticky snippet shows or hides bannerFrame.
    open fun observeSearchBarData() {
        searchViewModel.searchBarData.observe(viewLifecycleOwner, ObserverDispatcher4(this, 24))
        searchViewModel.stickySnippetDataBelowSearchBar.observe(viewLifecycleOwner, { updateTabTypeFilter() })
    }

    // Does nothing once the fragment is detached. Otherwise it rebuilds the sticky header from the
    // list, the non-null sticky views, the action map, the view model's modal map and the second
    // type-5 tab. i and resetPosition pass through unchanged.
    open fun refreshStickyHeaders(i: Int, resetPosition: Boolean) {
        if (!isAdded) {
            return
        }
        stickyHeaderHandler.handleStickyHeaders(
            stickyHeaderItemContainer, searchAdapter,
            listOfNotNull(
                pillView, imageTextSnippet,
                tabSnippetType6, tabSnippetType5,
                tabSnippetType4
            ),
            stickyViewsActionMap, resetPosition, searchViewModel.modalMap, secondTabSnippetType5, i, true
        )
    }

    // Opens the separate search screen. The OpenSearchClickActionData placeholder is kept in
    // searchPlaceholderText. The action is wrapped as the single right icon of an
    // AutoSuggestionStateProviderData. Callers pass the query text as faceType.
    fun openSearchClick(
        clickAction: ActionItemData?,
        trackingData: List<TrackingData>?,
        faceType: String?,
        hidePhotos: Boolean?
    ) {
        val actionData = clickAction?.actionData as? OpenSearchClickActionData
        searchPlaceholderText = actionData?.placeHolder?.text
        val datas = NavigationIconData()
        datas.setClickAction(
            ActionItemData(
                actionData = clickAction?.actionData
            )
        )

        val openSearchData = AutoSuggestionStateProviderData(arrayListOf(datas))
        // Without tracking data, the widget name is "search_bar". With tracking data, that data is
        // tracked here and the name passed is null.
        val searchBarName = if (trackingData.isNullOrEmpty()) {
            SEARCH_BAR_WIDGET_NAME
        } else {
            AtomicLibInit.provider?.getTrackingProvider()?.trackEvent(
                BaseTrackingData.fromTrackingDataList(trackingData)
            )
            null
        }
        (activity?.let {
            if (it.isFinishing || it.isDestroyed) {
                null
            } else {
                it
            }
        })?.let { activity ->
            val options = if (faceType.isNullOrEmpty()) androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle() else null
            // A scene transition bundle is built only when faceType is empty. A finishing activity
            // or a null communicator opens nothing.
            androidx.camera.core.impl.utils.DiningCommunicatorHolder.communicator?.openSearchActivity(
                activity,
                searchViewModel.searchID,
                faceType,
                searchViewModel.extraQueryParamsMap?.get("page_type"),
                searchBarName,
                searchViewModel.createStrippedFilter(),
                openSearchData,
                null,
                searchPlaceholderText,
                actionData,
                hidePhotos,
                options
            )
        }
    }

    final override suspend fun startAutoScrollAnimation(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        anchorView: View?,
        onAnimationStart: (Any?) -> Unit,
        onItemScrolled: (Any?) -> Unit,
        onAnimationEnd: (Any?) -> Unit,
        onAnimationCancel: ((Any?) -> Unit)?
    ) = animController.startAutoScrollAnimation(
        recyclerView, adapter, anchorView, onAnimationStart, onItemScrolled, onAnimationEnd, onAnimationCancel
    )

    final override fun onLocationUpdated(zomatoLocation: ZomatoLocation) {
        searchViewModel.getInitialData()
    }

    // Static helpers that take the fragment, plus the factory and the constants.
    companion object {
        @JvmField
        val blackColorData =
            ColorData("black", "100", null, null, null, 0.6)

        /**
         * Must equal the literal key read in onCreate and written in newInstance.
         */
        const val KEY_SEARCH_INITMODEL = "KEY_SEARCH_INITMODEL"

        const val SEARCH_BAR_WIDGET_NAME = "search_bar"

        /** A page of results (a [Resource] of rows) for [fragment] to show. */
        @JvmStatic
        fun handleSearchResult(fragment: DiningSearchV14Fragment, value: Any?) {
            @Suppress("UNCHECKED_CAST")
            (value as? Resource<out List<UniversalRvData>?>)?.let { fragment.handleResource(it) }
        }

        /**
         * Creates DiningSearchV18Fragment for the "v18" page type and the base fragment otherwise.
         * The model is stored under KEY_SEARCH_INITMODEL.
         */
        @JvmStatic
        fun newInstance(model: DiningSearchV14Activity.InitModel): DiningSearchV14Fragment {
            val fragment = if (model.pageConfig?.pageType == "v18") {
                DiningSearchV18Fragment()
            } else {
                DiningSearchV14Fragment()
            }
            val args = Bundle()
            args.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = args
            return fragment
        }

        // Bit 1 of flags means "use defaultTabIndex instead of indexToUse".
        @JvmStatic
        fun DiningSearchV14Fragment.updateStickyVisibility(indexToUse: Int, flags: Int) {
            // Example: flags 1 with defaultTabIndex 0 uses 0, while flags 0 uses indexToUse. The
            // tab row at the effective index decides, and it is shown only at index 0 when the
            // handler allows. An index that matches no tab row stays shown. A shown header is
            // rebuilt with resetPosition false.
            val effectiveIndex = if ((flags and 1) != 0) defaultTabIndex else indexToUse
            val tab6Index = findTabSnippetIndex()
            var shouldShow = true

            when (effectiveIndex) {
                tab6Index -> {
                    shouldShow = effectiveIndex == 0 && stickyHeaderHandler.shouldShowStickyTab(getTabType6Data())
                }
                getTabType4Index() -> {
                    shouldShow = effectiveIndex == 0 && stickyHeaderHandler.shouldShowStickyTab(
                        searchAdapter.getItem(getTabType4Index()) as? TabSnippetDataType4
                    )
                }
                getTabType5Index() -> {
                    shouldShow = effectiveIndex == 0 && stickyHeaderHandler.shouldShowStickyTab(ListUtils2.safeGet(
                        getTabType5Index(),
                        searchAdapter.items
                    ) as? TabSnippetType5Data)
                }
            }

            if (shouldShow) {
                expandCollapseLayout?.visibility = View.VISIBLE
                refreshStickyHeaders(effectiveIndex, false)
            } else {
                expandCollapseLayout?.visibility = View.GONE
            }
        }

        @JvmStatic
        fun DiningSearchV14Fragment.onItemUpdateEvent(payload: Any?) {
            val adapter = searchAdapter
            // payload must be non-null, since the !! throws otherwise. Updated items are reported
            // to the view model through onItemUpdated.
            UniversalAdapterUpdateHelper.handleItemUpdateEvent(adapter, payload!!, searchViewModel::onItemUpdated)
        }

        @JvmStatic
        fun DiningSearchV14Fragment.hideStickyHeaderIfNeeded(state: Int) {
            val tabSnippetData = getTabType6Data()
            val type6 = tabSnippetData as? TabSnippetType6Data
            val type5 = tabSnippetData as? TabSnippetType5Data
            val type4 = tabSnippetData as? TabSnippetDataType4

            val isHeaderNotSticky = when {
                type6 != null -> !stickyHeaderHandler.shouldShowStickyTab(type6)
                type5 != null -> !stickyHeaderHandler.shouldShowStickyTab(type5)
                type4 != null -> !stickyHeaderHandler.shouldShowStickyTab(type4)
                else -> true
            }

            // Hides the sticky decoration only under three conditions. The rail must be past
            // position 0, the tab row must not stick, and rows below the rail must not be
            // reloading. The loader then gets a DiningSearchPendingAction. Example: a rail at 0
            // never hides it.
            if (state > 0 && isHeaderNotSticky && searchViewModel.currentFilterInfo?.reloadDataBelowFilterRail != true) {
                stickyController?.let {
                    it.isStickyVisible = false
                    it.stickyView.visibility = View.INVISIBLE
                }
                loaderHelper?.pendingAction = DiningSearchPendingAction(this)
            }
        }

        /** The billboard above the results, as the view model last gave it. */
        @JvmStatic
        fun handleSearchAction(fragment: DiningSearchV14Fragment, billboardState: DiningSearchViewModel.BillboardState?) {
            fragment.setupBillboard(billboardState)
        }
    }

    // Load-more row for the list. Its retry routes by payload: FILTER_ERROR reruns the filtered
    // data and TAB_REFRESH_ERROR refreshes the tab. Anything else fetches the next page.
    // hasMoreData mirrors the view model.
    inner class LoadMoreProvider : SimpleUniversalLoadMoreProvider() {
        override fun createLoadMoreView(context: Context) = DiningHomeLoadMoreViewHolder(context, this)
        override fun onLoadMore(payload: Any?) {
            when (payload) {
                is DiningHomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR -> searchViewModel.getDataWithAppliedFilters()
                is DiningHomeLoadMoreViewHolder.PayloadLoadingView.TAB_REFRESH_ERROR -> searchViewModel.refreshPageWithTabAndFilter(false)
                else -> searchViewModel.getLoadMoreData()
            }
        }
        override fun hasMoreData() = searchViewModel.hasMore
    }

    /** What opened the page, as its query parameters name it. */
    val pageSource: String?
        get() = initModel?.queryParams?.get("page_source")

    val toolbarContainer: View?
        get() = toolbar

    /** Holds the location row and the search bar at the top of the page. */
    val searchBarContainer: View?
        get() = actionContainer

    /** Holds the sticky tabs shown above the results. */
    val tabsContainer: View?
        get() = stickyHeaderItemContainer

    /** The sticky filter pills. */
    val filterContainer: View?
        get() = view?.findViewById(R.id.stickyPillView)

    /** The window's status bar background, coloured with the page. */
    val statusBarView: View?
        get() = activity?.window?.decorView?.findViewById(android.R.id.statusBarBackground)


    /** Reports the popup menus shown over the list. */
    val popupTrackingHelper = DiningPopupTrackingHelper()

    /** Stops the mic animation of the search bar. */
    fun stopMicShimmer() {
        searchBar?.stopMicShimmer()
    }

    /** A page of search results for the list ([handleSearchResult]). */
    fun handleSearchResponse(resource: Resource<*>) = handleSearchResult(this, resource)

    /** Shows or hides the search bar; [data], when given, is the search bar's new data. */
    fun updateViewState(showSearchIcon: Boolean, data: SearchBarData?) {
        // Only non-null data replaces searchBarData, and the bar is not rebound here. The
        // visibility applies to the whole search bar container.
        data?.let { searchBarData = it }
        searchBarContainer?.visibility = if (showSearchIcon) View.VISIBLE else View.GONE
    }

    /** Shows a page of results; same as the companion's [handleSearchResult] for this fragment. */
    fun handleSearchResult(result: Resource<*>) = handleSearchResult(this, result)

    /** The status bar style the page shows; setting it restyles the window. */
    var statusBarType: CurrentStatusBar
        get() = currentStatusBar
        set(value) {
            // The setter restyles the window even when the value is unchanged.
            currentStatusBar = value
            updateStatusBarStyle(value)
        }

    /** The header snippet the results put in place of the search bar. */
    val headerSnippet: ZV2ImageTextSnippetType53?
        get() = view?.findViewById(R.id.search_header_snippet)

    /** The line under the search bar. */
    val headerShadow: View?
        get() = view?.findViewById(R.id.toolbarBottomSeparator)
}
