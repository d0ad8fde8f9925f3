package com.zomato.dining.search.view

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.speech.RecognizerIntent
import com.google.android.gms.internal.measurement.x3
import com.zomato.android.locationkit.fetcher.communicators.LocationInputListener
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.BaseFragmentCallback
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.sticky.StickyHeaderHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.home.DiningHomeLoadMoreViewHolder
import com.zomato.dining.search.BottomSheetHeightRunnable
import com.zomato.dining.search.DiningSearchBottomSheetFragment
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.interfaces.InteractionProvider
import com.zomato.ui.lib.data.shimmers.ShimmerSnippetV2ResCardType11
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.helper.StickOnTopProvider
import com.zomato.ui.lib.organisms.snippets.helper.StickyViewDataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlinx.coroutines.CoroutineScope

open class DiningSearchV14Fragment : DiningLocationFragment(), DiningSearchViewModel.FragmentInteraction,
    BaseFragmentCallback, LocationInputListener, ActionHandler,
    SharedPreferences.OnSharedPreferenceChangeListener, FragmentHelperListener,
    InteractionProvider, CoroutineScope, StickyHeaderHelper.Listener, VoiceListeningBottomsheet.Listener,
    ActionListener, AutoScrollListener {

    override fun reloadAfterFilterChange() {
        if (getViewModel().hasTabSnippetActive()) {
            val reloadWithLocation = getViewModel().dontPropagateFilters
            // With a tab snippet active the adapter is not trimmed here; the whole reload goes
            // through SearchRefreshRunnable, and dontPropagateFilters is passed as its location
            // flag. If videoContainer is null, nothing reloads.
            videoContainer?.post(SearchRefreshRunnable(this, false, false, reloadWithLocation, true))
        } else {
            val filterRailPosition = mixedPillsIndex
            val adapter = getSearchAdapter()

            fun hideStickyHeader() {
                hideStickyHeaderIfNeeded(filterRailPosition)
            }

            fun resetState() {
                resetTabsState()
                loaderHelper?.reset()
            }

            fun fetchSnippets() {
                getViewModel().getDataWithAppliedFilters()
            }

            // keep only the filter rail, then load the data for the applied filters
            if (adapter != null) {
                // -1 means no filter rail is in the list, so there is nothing to keep and the
                // whole list is cleared.
                if (filterRailPosition != -1) {
                    hideStickyHeader()
                    adapter.refreshItem(filterRailPosition)
                    // Removing everything above the rail first moves the rail to index 0, so the
                    // next call starts at 1 to drop everything below it.
                    adapter.removeItems(0, filterRailPosition)
                    adapter.removeItems(1, adapter.getDataCount() - 1)
                    // Tab and loader state are reset only when the rail was kept, because the list
                    // then restarts below it.
                    resetState()
                } else {
                    adapter.clearData()
                }
                // The fetch runs only when an adapter exists.
                fetchSnippets()
            }
        }
    }

    open fun showRequestError(message: String?) {
        when (getViewModel().requestType) {
            RequestType.PULL_TO_REFRESH -> {
                // Stop the pull-to-refresh spinner, otherwise it keeps spinning over the error.
                swipeRefreshLayout?.isRefreshing = false
                nitroOverlay?.setItem(nitroOverlay?.getData()?.apply {
                    overlayType = 1
                    sizeType = 5
                    noContentViewData = buildNoContentViewData(message)
                })
            }
            RequestType.LOAD_MORE -> {
                // This stays 0 unless filter data below the rail was being reloaded.
                var indexOfFirst = 0
                /*remove the shimmers below the filter rail, if any*/
                if (getViewModel().currentFilterInfo?.reloadDataBelowFilterRail == true) {
                    val list = getSearchAdapter().items
                    indexOfFirst =
                            list.indexOfFirst { it is ShimmerSnippetV2ResCardType11 }
                    val mutableList = list
                    if (indexOfFirst != -1) {
                        try {
                            val subLayout =
                                    mutableList.subList(
                                            indexOfFirst,
                                            mutableList.size
                                    )
                            list.removeAll(subLayout.v0())
                            getSearchAdapter().refreshItems(
                                    indexOfFirst,
                                    getSearchAdapter().getDataCount()
                            )
                        } catch (e: Exception) {
                            // A failure while trimming is only logged; the load-more error below
                            // is still shown.
                            x3.e?.logException(e)
                        }
                    }
                }
                getSearchAdapter().updateLoadMoreState(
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
                    // Unlike pull-to-refresh, a normal load also repaints the overlay background.
                    backgroundColor = bgColor
                })
            }
            RequestType.FILTERS -> {
                if (getViewModel().currentFilterInfo?.reloadDataBelowFilterRail == true) {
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
                    getSearchAdapter().updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.ERROR,
                            DiningHomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR(
                                    message,
                                    bgColor
                            )
                    )
                }
            }
            RequestType.TAB_REFRESH -> {
                getSearchAdapter().updateLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.ERROR,
                        DiningHomeLoadMoreViewHolder.PayloadLoadingView.TAB_REFRESH_ERROR(
                                message,
                                bgColor,
                                context?.let {
                                    // Colours resolve only while a context is attached; otherwise
                                    // null is passed.
                                    it.resolveColor(getViewModel().refreshErrorConfig?.message?.color)
                                },
                                context?.let {
                                    it.resolveColor(
                                            getViewModel().refreshErrorConfig?.retryButton?.color
                                    )
                                }
                        )
                )
            }
            else -> {
            }
        }

        // Inside a DiningSearchBottomSheetFragment, the sheet is resized to videoContainer's
        // measured height after an error; any other parent skips this.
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

    override fun onSearchQuerySubmitted(query: String) {
        openSearchClick(
                searchBarData?.actionItemData,
                searchBarData?.trackingDataList,
                query,
                getViewModel().enableAutoCompleteFlag
        )
    }

    override fun getEmptyText(): String {
        return ""
    }

    // true when no item in the list should stick on top
    override fun hasStickySnippet(): Boolean {
        return getSearchAdapter().items.indexOfFirst { data ->
            data is StickOnTopProvider && data.shouldStickOnTop == true &&
                    (data is V2ImageTextSnippetDataType59 ||
                            (data as? StickyViewDataProvider)?.stickyViewData?.snippetData != null)
        } == -1
    }

    override fun onSearchRefreshed(
        text: String?,
        searchConfirm: Boolean,
        enableTelemetry: Boolean,
        performTabCall: Boolean?,
        show100sField: Boolean?
    ) {
        if (show100sField != true) // in this case search text will not be reloaded
            // Skipped when show100sField is true. Otherwise an absent text falls back to the
            // search bar's current text, then to an empty string.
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

    open fun showLoadingState() {
        when (getViewModel().requestType) {
            RequestType.PULL_TO_REFRESH -> nitroOverlay?.overlayType = 0
            RequestType.LOAD_MORE -> {
                getSearchAdapter().updateLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.STARTED,
                        DiningHomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS(defaultBgColor)
                )
            }
            RequestType.NORMAL -> {
                // A normal load clears both the pills and the list before the full-screen overlay
                // is shown.
                pillView?.adapter?.clearData()
                getSearchAdapter().clearData()
                nitroOverlay?.overlayType = 3
                nitroOverlay?.setBackgroundColor(bgColor)
            }
            RequestType.FILTERS -> {
                if (getViewModel().currentFilterInfo?.reloadDataBelowFilterRail == true) {
                    // replace the items below the filter rail with shimmers
                    val list = getSearchAdapter().items
                    val indexOfFirst =
                            list.indexOfFirst { it is HorizontalListRvData && it.listType == "MIXED_PILLS" }
                    try {
                        val subLayout =
                                list.subList(indexOfFirst + 1, getSearchAdapter().getDataCount())
                        list.removeAll(subLayout.v0())
                        // 0..3 is inclusive, so four shimmer cards are appended. For example, with
                        // the rail at index 2, items from 3 onward are removed and the shimmers
                        // take indices 3 to 6.
                        for (i in 0..3)
                            list.add(ShimmerSnippetV2ResCardType11())
                        getSearchAdapter().refreshItems(
                                indexOfFirst + 1,
                                getSearchAdapter().getDataCount() - (indexOfFirst + 1) - 1
                        )
                    } catch (e: Exception) {
                        x3.e?.logException(e)
                        // If trimming fails, a load-more shimmer is shown instead so the user
                        // still sees loading.
                        getSearchAdapter().updateLoadMoreState(
                                UniversalAdapter.LoadMoreRequestState.STARTED,
                                DiningHomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(
                                        defaultBgColor
                                )
                        )
                    }

                    // Return so the footer shimmer below is not added on top of the inline
                    // shimmers.
                    return
                }
                getSearchAdapter().updateLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.STARTED,
                        DiningHomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(defaultBgColor)
                )
            }
            RequestType.TAB_REFRESH -> {
                getSearchAdapter().updateLoadMoreState(
                        UniversalAdapter.LoadMoreRequestState.STARTED,
                        DiningHomeLoadMoreViewHolder.PayloadLoadingView.SHIMMER(bgColor)
                )
            }
            else -> {
            }
        }
    }

    override fun openZStories(data: ZStoriesPiggybackWrapper) {
        (if (isAdded) this else null)?.activity?.let {
            // Do not start a new activity from a host that is finishing or destroyed.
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
            // Only the first recognised string is used; it may be null when the results extra is
            // missing.
            val topResult =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let { ListUtils2.safeGet(0, it) }
            openSearchClick(
                    searchBarData?.actionItemData,
                    searchBarData?.trackingDataList,
                    topResult,
                    getViewModel().enableAutoCompleteFlag
            )
        }
    }

    companion object {
        fun newInstance(model: DiningSearchV14Activity.InitModel): DiningSearchV14Fragment {
            // Only pageType "v18" selects DiningSearchV18Fragment; a missing pageConfig or any
            // other value gives the V14 fragment.
            val fragment: DiningSearchV14Fragment =
                    if (model.pageConfig?.pageType == "v18")
                        DiningSearchV18Fragment()
                    else DiningSearchV14Fragment()
            val bundle = Bundle()
            // The model travels as a Serializable under this key, so the key must match the one
            // used when the arguments are read.
            bundle.putSerializable(
                    "KEY_SEARCH_INITMODEL",
                    model
            )
            fragment.arguments = bundle
            return fragment
        }
    }

}
