package com.zomato.dining.search.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.gms.internal.measurement.x3
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationChangeCommunicator
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.baseinterface.UserLoginListener
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.sticky.StickyHeaderHelper
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.home.DiningHomeLoadMoreViewHolder
import com.zomato.dining.search.filters.DiningSearchStickyHeaderLogicHandler
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionItemHandler
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.rescards.BookmarkSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.RightToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.utils.autoscroll.AutoScrollAnimController
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Type
import java.util.HashMap

open class DiningSearchV14Fragment :
    DiningLocationFragment(),
    DiningSearchViewModel.Interaction,
    UserLoginListener,
    LocationChangeCommunicator,
    ActionItemHandler,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperListener,
    SnippetInteractionListener,
    CoroutineScope,
    StickyHeaderHelper.Listener,
    VoiceListeningBottomsheet.Listener,
    ActionResultListener,
    AutoScrollAnimController {
    /**
     * Stays false until set, so bookmark success events are ignored by default.
     */
    var isBookmarkActionEnabled = false
    var backImageView: AppCompatImageView? = null
    var hasPendingRefresh = false
    var isDataLoaded = false
    var appBarLayout: AppBarLayout? = null
    var rvContainer: Container? = null
    var searchPlaceholderText: String? = null
    var stickyHeaderItemContainer: LinearLayout? = null
    var pillView: HorizontalPillView? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var tabSnippetType5: ZTabSnippetType5? = null
    var secondTabSnippetType5: ZTabSnippetType5? = null
    var imageTextSnippet: ZV2ImageTextSnippetType59? = null

    var backgroundLayout: LinearLayout? = null
    var contentView: View? = null
    var actionContainer: LinearLayout? = null
    var roundedImageView: ZRoundedImageView? = null
    var goldToggle: GoldToggleView? = null
    var overlayFrame: FrameLayout? = null
    var lastHeaderOffset: Float? = null

    val animController = BaseAnimControllerImpl()
    val viewModelLazy: Lazy<DiningSearchViewModel>
    val adapterLazy: Lazy<UniversalAdapter>
    val stickyHeaderHandler: DiningSearchStickyHeaderLogicHandler
    val appBarElevation: Float
    val stickyHeaderActions: HashMap<Type, () -> Unit>

    open fun observeColorLD() {
        // The solid colour goes on the background layout while the gradient goes on the list
        // container.
        getSearchViewModel().pageBgColorLD.observe(viewLifecycleOwner, { backgroundLayout?.setBackgroundColor(it) })
        getSearchViewModel().pageBgGradientLD.observe(viewLifecycleOwner, { data ->
            rvContainer?.let { container -> AtomicViewUtils.setGradientBackground(container, data) }
        })

        getSearchViewModel().shouldShowElevation.observe(this, {
            if (it == true) {
                appBarLayout?.elevation = appBarElevation
            } else {
                appBarLayout?.elevation = 0f
            }
        })

        getSearchViewModel().shouldHideGradient.observe(this, {
            if (it == true) {
                // View.setForeground exists only from API 23, so below M the gradient is never
                // added or removed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    backImageView?.setForeground(null)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    backImageView?.setForeground(context?.let { ContextCompat.getDrawable(it, R.drawable.gradient_black_top_transparent_type_2) })
                }
            }
        })
        // Fires only when the id is non-empty, the second value is present and bookmark actions
        // are enabled; otherwise the event is dropped.
        getSearchViewModel().triggerBookmarkSuccessActionLiveData.observe(viewLifecycleOwner, { pair ->
            if (pair.first.isNotEmpty() && pair.second != null && isBookmarkActionEnabled) {
                val snippetId = pair.first
                // Looks for the snippet whose toggle button has the id, also inside horizontal lists
                var bookmarkItem: UniversalRvData? = null
                // Top-level snippets win: a direct match stops the scan before that item's
                // children are checked.
                for (item in getSearchAdapter().items) {
                    if ((item as? RightToggleButtonProvider)?.rightToggleButton?.id == snippetId) {
                        bookmarkItem = item
                        break
                    }
                    if (item is HorizontalListRvData) {
                        for (childItem in item.horizontalListItems.orEmpty()) {
                            if ((childItem as? RightToggleButtonProvider)?.rightToggleButton?.id == snippetId) {
                                // A match inside a horizontal list is handled here and returns, so
                                // the call after the loop is skipped for it.
                                getSearchViewModel().triggerBookmarkSuccessAction(childItem as? BookmarkSnippetData, pair.second)
                                return@observe
                            }
                        }
                    }
                }
                // Also runs when nothing matched, passing a null item, so the view model is still
                // told of the success.
                getSearchViewModel().triggerBookmarkSuccessAction(bookmarkItem as? BookmarkSnippetData, pair.second)
            }
        })

        getSearchViewModel().headerDataLD.observe(viewLifecycleOwner, { updateHeader(it) })
    }

    /**
     * Nothing happens, and the overlay stays visible, unless the host is a BaseAppCompactActivity.
     */
    final override fun showAeroBar() {
        (activity as? BaseAppCompactActivity)?.let { activity ->
            overlayFrame?.visibility = View.GONE
            AeroBarHelper.showAeroBar(activity)
        }
    }

    /**
     * After login the page is reloaded from scratch, as it is after a location change.
     */
    final override fun userHasLoggedIn() {
        getSearchViewModel().getInitialData()
    }

    open fun observeSearchBarData() {
        getSearchViewModel().searchBarData.observe(viewLifecycleOwner, { setupSearchBar(it) })
        getSearchViewModel().stickySnippetDataBelowSearchBar.observe(viewLifecycleOwner, { updateTabTypeFilter() })
    }

    open fun refreshStickyHeaders(i: Int, resetPosition: Boolean) {
        // Returns early while the fragment is not attached to an activity.
        if (!isAdded) {
            return
        }
        // Null views are dropped by listOfNotNull, so only the headers that exist are handled.
        stickyHeaderHandler.handleStickyHeaders(
            stickyHeaderItemContainer, getSearchAdapter(),
            listOfNotNull(
                pillView, imageTextSnippet,
                tabSnippetType6, tabSnippetType5,
                tabSnippetType4
            ),
            stickyHeaderActions, resetPosition, getSearchViewModel().modalMap, secondTabSnippetType5, i, true
        )
    }

    fun openSearchClick(
        clickAction: ActionItemData?,
        trackingData: List<TrackingData>?,
        faceType: String?,
        hidePhotos: Boolean?
    ) {
        val actionData = clickAction?.actionData as? OpenSearchClickActionData
        // Kept in a field and passed to the search screen; a missing placeholder clears it to
        // null.
        searchPlaceholderText = actionData?.placeHolder?.text
        val datas = NavigationIconData()
        datas.setClickAction(
            ActionItemData(
                actionData = clickAction?.actionData
            )
        )

        // The search screen receives a single navigation item wrapping the same action data as the
        // click.
        val openSearchData = AutoSuggestionStateProviderData(arrayListOf(datas))
        // With tracking data, that data is sent as the event and no widget name is passed; without
        // it, the default name is used.
        val searchBarName = if (trackingData.isNullOrEmpty()) {
            SEARCH_BAR_WIDGET_NAME
        } else {
            x3.e?.getTrackingProvider()?.trackEvent(
                BaseTrackingData.fromTrackingDataList(trackingData)
            )
            null
        }
        (activity?.let {
            // A finishing or destroyed activity opens nothing.
            if (it.isFinishing || it.isDestroyed) {
                null
            } else {
                it
            }
        })?.let { activity ->
            val options = if (faceType.isNullOrEmpty()) androidx.core.app.c_2.a(activity).b() else null
            androidx.camera.core.impl.utils.b_2.c?.openSearchActivity(
                activity,
                getSearchViewModel().searchID,
                faceType,
                getSearchViewModel().extraQueryParamsMap?.get("page_type"),
                searchBarName,
                getSearchViewModel().createStrippedFilter(),
                openSearchData,
                null,
                searchPlaceholderText,
                actionData,
                hidePhotos,
                options
            )
        }
    }

    /**
     * Delegates to animController, so the scroll state lives there and not in this fragment.
     */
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
        getSearchViewModel().getInitialData()
    }

    companion object {
        const val SEARCH_BAR_WIDGET_NAME = "search_bar"

        /**
         * The page type decides the class: "v18" gives DiningSearchV18Fragment, anything else,
         * including a missing config, gives this class.
         */
        fun newInstance(model: DiningSearchV14Activity.InitModel): DiningSearchV14Fragment {
            val bundle = Bundle()
            val f =
                if (model.pageConfig?.pageType == "v18") {
                    DiningSearchV18Fragment()
                } else {
                    DiningSearchV14Fragment()
                }
            // Both classes read the model back under this key.
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            f.arguments = bundle
            return f
        }
    }

    inner class LoadMoreProvider : SimpleUniversalLoadMoreProvider() {
        override fun createLoadMoreView(context: Context) = DiningHomeLoadMoreViewHolder(context, this)
        override fun onLoadMore(payload: Any?) {
            // Each error payload retries the request that failed; any other payload, including
            // null, loads the next page.
            when (payload) {
                is DiningHomeLoadMoreViewHolder.PayloadLoadingView.FILTER_ERROR -> getSearchViewModel().getDataWithAppliedFilters()
                is DiningHomeLoadMoreViewHolder.PayloadLoadingView.TAB_REFRESH_ERROR -> getSearchViewModel().refreshPageWithTabAndFilter(false)
                else -> getSearchViewModel().getLoadMoreData()
            }
        }
        /**
         * The load-more row is driven by the view model's hasMore flag.
         */
        override fun hasMoreData() = getSearchViewModel().hasMore
    }
}
