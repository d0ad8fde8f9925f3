package com.zomato.dining.search.view

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.camera.core.a2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.EventObserver
import com.google.android.gms.internal.measurement.x3
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.GoldPlanTrackingEvent
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.BaseFragmentCommunicator
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentHelperCallback
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.sticky.StickyHelper
import com.zomato.android.zcommons.utils.BottomButtonBinder
import com.zomato.android.zcommons.utils.StatusBarUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.ObserverRouter
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.search.DiningSearchBottomSheetFragment
import com.zomato.dining.search.data.DiningSearchResultType
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.doWhenRecyclerAlive
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionItemHandler
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.interfaces.CompletelyVisibleItemNotifier
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0

open class DiningSearchV14Fragment :
    DiningLocationFragment(),
    DiningSearchViewModel.Communicator,
    BaseFragmentCommunicator,
    LocationFetcherCommunicator,
    ActionItemHandler,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperCallback,
    CompletelyVisibleItemNotifier,
    CoroutineScope,
    StickyHelper.Callback,
    VoiceListeningBottomsheet.Listener,
    ActionResultListener,
    AutoScrollCallback {

    companion object {
        fun newInstance(model: DiningSearchV14Activity.InitModel): DiningSearchV14Fragment {
            val pageConfig = model.pageConfig
            // Only a pageType of exactly "v18" selects the V18 subclass; a null config or any
            // other value gives this class.
            val fragment =
                if (pageConfig?.pageType == "v18") {
                    DiningSearchV18Fragment()
                } else {
                    DiningSearchV14Fragment()
                }
            val bundle = Bundle()
            // InitModel is stored with putSerializable, so it must stay Serializable.
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    var isBookmarkActionEnabled = false
    var lottieView: ZLottieAnimationView? = null
    var refreshJob2: Job? = null
    var hasPendingRefresh = false

    var bottomFrame: FrameLayout? = null

    var videoContainer: Container? = null

    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null

    var expandCollapseLayout: ZExpandCollapseLayout? = null

    var pillView: HorizontalPillView? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var tabSnippetType5: ZTabSnippetType5? = null
    var secondTabSnippetType5: ZTabSnippetType5? = null
    var imageTextSnippet: ZV2ImageTextSnippetType59? = null

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    var linearLayout: LinearLayout? = null

    var contentFrame: FrameLayout? = null

    var space: Space? = null

    var roundedImageView: ZRoundedImageView? = null

    var initModel: DiningSearchV14Activity.InitModel? = null

    val animController = BaseAnimControllerImpl()

    lateinit var locationHandler: ObserverRouter

    lateinit var actionEventListener: EventObserver

    var pageSize = 0

    lateinit var mainHandler: Handler
    lateinit var pendingRunnable: a2

    open fun handleSuccessState(data: List<UniversalRvData>) {
        nitroOverlay?.setOverlayType(0)
        if (initModel?.searchType == DiningSearchResultType.EVENTS) {
            contentFrame?.visibility = View.VISIBLE
        }
        // Load-more is marked finished for every request type, before the result is applied.
        searchAdapter.updateLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        val hasTabSnippet = searchViewModel.hasTabSnippetActive()
        val isTabSnippetType6 = searchViewModel.baseTabSnippet is TabSnippetType6Data
        val isTabSnippetType4 = searchViewModel.baseTabSnippet is TabSnippetDataType4
        val isTabSnippetType5 = searchViewModel.baseTabSnippet is TabSnippetType5Data
        val isTabSnippetType3 = searchViewModel.baseTabSnippet is TabSnippetType3Data
        val marginSmall = R.dimen.sushi_spacing_extra
        val marginFemto = R.dimen.sushi_spacing_base
        val marginMicro = R.dimen.sushi_spacing_macro
        // Branches are tried in order and the first match wins; a type 5 tab that does not stick
        // on scroll falls through to the default margins.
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

        when (searchViewModel.requestType) {
            // Pull to refresh replaces the whole list, while load more appends to it.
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
                videoContainer?.doWhenRecyclerAlive { recyclerView ->
                    if (searchViewModel.requestType != RequestType.TAB_REFRESH) {
                        (parentFragment as? DiningSearchBottomSheetFragment)?.let {
                            val toHeight = recyclerView.measuredHeight
                            // When bottomFrame is null the comparison is against null and is
                            // false, so the sheet is asked to expand.
                            val isFullyExpanded = bottomFrame?.measuredHeight.let {
                                recyclerView.measuredHeight == it
                            }

                            // The behaviour update is posted to the parent's view so it runs after
                            // the current layout pass; if that view is gone, nothing is posted.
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
                    // Posted so visibility is measured on items that have already been laid out
                    // with the new data.
                    recyclerView.post {
                        notifyCompletelyVisibleItemEvent()
                    }
                }

                searchAdapter.setData(data)
                videoContainer?.layoutManager?.z0(searchViewModel.preFetchedResultCurrentState)
                // mainHandler and pendingRunnable are lateinit and must be set before a NORMAL or
                // TAB_REFRESH result arrives, or this throws.
                mainHandler.postDelayed(pendingRunnable, 600)
            }

            RequestType.FILTERS -> {
                resetLoadingState()
                val shouldReloadDataBelowFilterRail =
                    searchViewModel.currentFilterInfo?.reloadDataBelowFilterRail ?: false
                if (shouldReloadDataBelowFilterRail) {
                    // Only the items from the mixed pills rail onwards are replaced
                    val index =
                        searchAdapter.items
                            .indexOfFirst { it is HorizontalListRvData && it.listType == "MIXED_PILLS" }
                    if (index != -1) {
                        try {
                            // subList is a live view of items, so it is copied with toList before
                            // removeAll; removing through the view's own backing list would
                            // otherwise throw ConcurrentModificationException. Example: 10 items
                            // with the pills rail at index 4 gives 6 items, 4 to 9, replaced by
                            // data.
                            val listToRemove =
                                searchAdapter.items
                                    .subList(
                                        index,
                                        searchAdapter.itemCount,
                                    ).toList()
                            searchAdapter.items.removeAll(listToRemove)
                            searchAdapter.items.addAll(data)
                            searchAdapter.k(index, searchAdapter.itemCount)
                        } catch (e: Exception) {
                            x3.e?.logException(e)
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

        val builder = GoldPlanTrackingEvent.Builder()
        builder.eventName = "SearchResultRendered"
        builder.searchId = searchViewModel.searchID
        builder.searchQueryHash = searchViewModel.searchKeyword
        builder.searchType = "SEARCH"
        // For load more this counts only the page just received, not the total on screen.
        builder.resultCount = data.size.toString()
        Jumbo.recordEvent(builder.build())

        // Read after the adapter update so the sticky check sees the current items.
        val stickyImageData =
            searchAdapter.items.firstOrNull { it is V2ImageTextSnippetDataType59 }
                as? V2ImageTextSnippetDataType59
        val stickImage =
            stickyImageData?.shouldStickOnTop == true && stickyImageData?.button2Data != null

        // The image only sticks when it is flagged to and also has button2Data; this overrides the
        // top margin set above.
        if (stickImage) {
            videoContainer?.setMargin(top = R.dimen.sushi_spacing_femto)
            imageTextSnippet?.setPadding(0, 0, 0, 0)
        }
    }

    fun notifyCompletelyVisibleItemEvent() {
        // Only the latest visibility pass may run; an older one still in flight is cancelled
        // first.
        refreshJob2?.takeIf { it.isActive }?.cancel()

        refreshJob2 =
            lifecycleScope.launch(
                r0.a + CoroutineExceptionHandler { _, _ -> },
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

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The flag tracks whether the page is shown to the user and is read later by each
        // visibility pass.
        isBookmarkActionEnabled = isVisibleToUser
        if (isBookmarkActionEnabled) {
            lottieView?.g()
        } else {
            lottieView?.f()
        }
    }

    /**
     * Final, so no subclass can turn the aerobar on in this fragment.
     */
    final override fun shouldShowAerobarInFragment(): Boolean = false

    override fun setupStatusBar() {
        super.setupStatusBar()
        // Event searches get a black status bar with updated appearance; all others use the light
        // bar.
        if (initModel?.searchType == DiningSearchResultType.EVENTS) {
            BottomButtonBinder.setStatusBarColor(
                activity,
                ResourceUtils.getColor(R.color.sushi_black),
            )
            activity?.let { StatusBarUtils.updateStatusBarAppearance(it) }
        } else {
            updateStatusBar(CurrentStatusBar.LIGHT)
        }
    }

}
