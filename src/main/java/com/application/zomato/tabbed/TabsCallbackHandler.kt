/*
 * Adapts several unrelated screens to two callback interfaces by switching on the integer type
 * code. The code also picks which class target is cast to. onClick either forwards a click to a
 * loading or error state's own listener or starts a fetch. apply turns an input into a result: a
 * pager position into header LiveData, a similar-items resource into cart tab rows, a prefetched
 * search result into a Resource, or a trivia timeline resource into view model state. Callers must
 * pair each type with a matching target and input, because every cast is an unchecked as.
 */
package com.application.zomato.tabbed

import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.ResourceStatusChecker
import com.application.zomato.tabbed.home.HomeSearchHeaderMapper
import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.library.zomato.ordering.home.ZomatoLiveHomeListFragment
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartSimilarItemTabData
import com.library.zomato.ordering.menucart.viewmodels.CartOosRecommendationViewModel
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.TriviaUtils
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * onClick and apply read the same type code differently; for example, type 0 means a loading or
 * error state in onClick but a tabs fragment in apply.
 */
class TabsCallbackHandler(val target: Any, val type: Int) : Function<Any?, Any?>, ClickableListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                // When clickListener is null the click does nothing.
                val loadingErrorStateData = target as com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
                val clickListener = loadingErrorStateData.clickListener
                clickListener?.onClick(p0)
            }
            else -> {
                // Every type other than 0 lands here, so any unknown code is also treated as a
                // fetcher.
                val fetcher = target as com.application.zomato.user.profile.beenhere.BeenHereListFetcher
                fetcher.fetch()
            }
        }
    }

    override fun apply(p0: Any?): Any? {
        return when (type) {
            0 -> {
                val fragment = target as ZomatoLiveTabsFragment
                // The input must be an Int or null; any other value throws here.
                val position = p0 as Int?
                if (position == null) {
                    // A null position gives LiveData with no value, so observers receive nothing.
                    MutableLiveData<Any?>()
                } else {
                    val homeListFragment =
                        fragment.pagerAdapter?.getFragmentAt(position) as? ZomatoLiveHomeListFragment
                    val topHeaderData = if (homeListFragment != null) {
                        homeListFragment.getViewModel().topHeaderSnippets.map(HomeSearchHeaderMapper(1)::apply)
                    } else {
                        MutableLiveData<Any?>()
                    }
                    // Both branches pass through the same status mapping, so callers always get a
                    // mapped LiveData.
                    topHeaderData.map(ResourceStatusChecker(1)::apply)
                }
            }
            1 -> {
                val viewModel = target as CartOosRecommendationViewModel
                // Generic arguments are erased at runtime, so only the Resource class itself is
                // checked by this cast.
                val response = p0 as Resource<CartSimilarItemsResponse>

                // The page_success event is tracked on every call with page load data, before the
                // status is checked, even for loading or failed responses.
                viewModel.repository.pageLoadData.value?.data?.let { snippetData ->
                    UiKitTracker.trackingProvider.trackEvent(snippetData, "page_success")
                }

                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.commonErrorOverlayLiveData.value = null
                        val data = response.data
                        // The existing header is kept when the response or its header is null.
                        val header = data?.header ?: viewModel.data.header
                        viewModel.headerLiveData.value = header

                        //remove unavailable items
                        viewModel.removeUnavailableItems()
                        // Only similar items whose catalogue id matches an unavailable item become
                        // rows, in response order. For example, response ids A, B, C against
                        // unavailable ids A and C yield rows for A and C.
                        val items = ArrayList<Any>()
                        data?.items?.forEach { similarItem ->
                            val unavailableOosItem =
                                viewModel.data.unavailableItemDetails?.find { oosItem ->
                                    oosItem.catelogueId == similarItem.itemDetails?.catelogueId
                                }

                            // When no unavailable item matches, the let yields null, so the apply
                            // block is skipped and nothing is added.
                            unavailableOosItem?.let {
                                CartSimilarItemTabData(
                                    id = unavailableOosItem.catelogueId.orEmpty(),
                                    image = unavailableOosItem.image,
                                    subTitle1 = TextData(unavailableOosItem.name),
                                    subTitle2 = similarItem.itemDetails?.subtitle1
                                        ?: TextData(
                                            when(unavailableOosItem.quantity?.toInt()) {
                                                // A quantity of exactly 1 takes the singular string.
                                                // Any other value, including 0 or null, takes the
                                                // plural one.
                                                1 -> ResourceUtils.getString(R.string.x_item_in_cart,"${unavailableOosItem.quantity}" )
                                                else -> ResourceUtils.getString(R.string.x_items_in_cart,"${unavailableOosItem.quantity}" )
                                            }
                                        ),
                                    specialTagImageData = unavailableOosItem.tagImage,
                                    isSelected = similarItem.isSelected == true
                                )
                            }?.apply {
                                // Reaching this block requires a matching unavailable item, and a
                                // similar item without itemDetails is skipped here.
                                val itemDetails = similarItem.itemDetails ?: return@forEach
                                // The item details are passed to the new row's tracking extraction
                                // before the row is added, so every added row has had it run.
                                extractAndSaveBaseTrackingData(itemDetails)

                                items.add(this)
                            }
                        }
                        // On success the result is a list, which is empty when data or items is
                        // null.
                        items
                    }

                    Resource.Status.LOADING -> {
                        val overlayData = NitroOverlayData()
                        // Loading and failure differ only in overlayType; both set sizeType to 1.
                        overlayData.overlayType = 1
                        overlayData.sizeType = 1
                        viewModel.commonErrorOverlayLiveData.value = overlayData
                        emptyList<Any>()
                    }

                    else -> {
                        // Every status other than SUCCESS and LOADING lands here and returns an
                        // empty list.
                        val overlayData = NitroOverlayData()
                        overlayData.overlayType = 2
                        overlayData.sizeType = 1
                        viewModel.commonErrorOverlayLiveData.value = overlayData
                        emptyList<Any>()
                    }
                }
            }
            2 -> {
                val viewModel = target as SearchViewModel
                val item = p0 as PrefetchedResultModel
                // The raw response reaches the view model before the filter info is updated.
                viewModel.searchApiResponse(item.searchResponse)

                // Filter info from the search response takes precedence over the prefetched
                // model's own.
                viewModel.filterInfo = item.searchResponse?.filterInfo ?: item.filterInfo

                viewModel.updateCommonFilterList(
                    item.searchResponse?.filterInfo ?: item.filterInfo
                )
                val itemList =
                    (viewModel.parseUniversalAdapterStringResponse(
                        item.searchResponse,
                        item.results
                    ))
                // A parse that produces no items is reported as failed, even if the prefetched
                // model carried a response.
                val response =
                    if (itemList.isNotEmpty()) Resource.success(itemList)
                    else Resource.failed()

                response
            }
            else -> {
                val viewModel = target as TriviaLobbyViewModel
                val resource = p0 as Resource<TriviaLobbyEventTimelineResponse>
                val eventTimelineResponse = resource.data
                // The timeline handler runs for every status and may receive null data.
                TriviaUtils.handleEventTimelineResponse(eventTimelineResponse)
                if (resource.status == Resource.Status.SUCCESS) {
                    // View model fields are overwritten only on success; otherwise they keep their
                    // earlier values and null is returned.
                    viewModel.eventTimelineList = eventTimelineResponse?.eventTimeline
                    viewModel.countDownAnimation = eventTimelineResponse?.countDownAnimation
                    viewModel.toolbarData = eventTimelineResponse?.toolbarData
                    viewModel.completionAction = eventTimelineResponse?.completionAction
                    viewModel.gameId = eventTimelineResponse?.gameID
                    viewModel.resultConfig = eventTimelineResponse?.resultConfig
                    // Only the first two assets are downloaded. getItemOrNull avoids an index
                    // error on shorter lists, so a missing asset passes a null url.
                    TriviaLobbyViewModel.downloadFile(
                        viewModel.resultConfig?.assetList?.let { CollectionUtils.getItemOrNull(0, it) }?.animationData?.url
                    )
                    TriviaLobbyViewModel.downloadFile(
                        viewModel.resultConfig?.assetList?.let { CollectionUtils.getItemOrNull(1, it) }?.animationData?.url
                    )
                    viewModel.eventDuration = eventTimelineResponse?.eventDuration
                    viewModel.videoConfig = eventTimelineResponse?.videoConfig
                    eventTimelineResponse
                } else {
                    null
                }
            }
        }
    }
}
