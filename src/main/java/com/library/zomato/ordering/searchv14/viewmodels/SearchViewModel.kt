package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.utils.OrderingSnippetTypes
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBottomContainer
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.data.StickyHeaderSnippetData
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterConsumer
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextType30View
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.util.UUID

/**
 * The search page's state: the results of "get_search_results" (an events page's: of the events search) for the page's query params (with
 * any custom params a refresh event brings), the header and billboard the page draws, and the
 * click actions its snippets hand back ([actionItemLD], run by the page).
 */
class SearchViewModel(val initModel: SearchV14Activity.InitModel?) : ViewModel(), ImageTextType30View.Interaction,
    MenuPromoViewHolder.Interaction, MenuPromoView.PromoCommunicator {

    /** Where the results stand; the page shows a loader, the list or an empty/error state for it. */
    enum class SearchState { LOADING, RESULTS, EMPTY, ERROR }

    data class BillBoardInfo(
        @Expose @SerializedName("bottom_animated_button") val bottomAnimatedButton: ButtonData? = null
    ) : Serializable

    data class BillBoardValue(val billBoardInfo: BillBoardInfo? = null) : Serializable

    class Factory(private val initModel: SearchV14Activity.InitModel?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel(initModel) as T
    }

    /** Sent with every request, so events the server raises for this page can be told apart. */
    val pageIdentifier: String = UUID.randomUUID().toString()

    val searchResource = MutableLiveData<Resource<SearchAPIResponse>>()
    val searchState = MutableLiveData<SearchState>()
    val headerDataLD = MutableLiveData<AutoSuggestionStateProviderData>()
    val billBoardProvider = MutableLiveData<BillBoardValue>()
    val actionItemLD = SingleLiveEvent<ActionItemData>()

    /** The snippet pinned above the results, from the last results; null hides the sticky header. */
    val stickyGenericHeader = MutableLiveData<StickyHeaderSnippetData?>()

    /** The changes to the result list, applied by the page to its adapter. */
    val universalListProvider = MutableLiveData<AdapterConsumer>()

    /** The gradient behind the result list, from the last results that brought one. */
    val pageBgGradientLD = MutableLiveData<GradientColorData>()

    /** Whether the app bar is lifted: true once the list has scrolled under it. */
    val shouldShowElevation = MutableLiveData<Boolean?>()

    /** Whether the billboard image goes without its top gradient. */
    val shouldHideGradient = MutableLiveData<Boolean?>()

    /** Whether the result list keeps the grid's side spacing; false gives it the extra spacing. */
    val useGridSpacing = MutableLiveData<Boolean?>()

    /** The card pinned under the results; null hides it. */
    val bottomContainerLD = MutableLiveData<SearchBottomContainer?>()

    /** A bookmark that succeeded: the bookmarked row's id and the action its success runs. */
    val triggerBookmarkSuccessActionLiveData = MutableLiveData<Pair<String, ActionItemData?>>()

    /** The banner the results bring (see [SearchAPIResponse.bannerSnippet]). */
    val bannerSnippetData = MutableLiveData<SnippetResponseData>()

    init {
        OrderingSnippetTypes.register()
    }

    /** Shows [rows] as the whole result list. */
    class ShowResults(private val rows: List<UniversalRvData>) : AdapterConsumer {
        override fun consume(adapter: UniversalAdapter) = adapter.setItems(rows)
    }

    private var customQueryParams: HashMap<String, String>? = null

    /** Where the results load from: the events search for an events page (the Live tab's), else the search results. */
    private val resultsUrl: String
        get() = if (initModel?.searchResultType == SearchResultType.EVENTS) SearchApi.goOutEventsSearchUrl else SearchApi.searchResultsUrl
    private var job: Job? = null

    fun setCustomQueryParams(queryParams: HashMap<String, String>?) {
        customQueryParams = queryParams
    }

    fun refreshWithAppliedFilterOrGetInitalData() = refresh()

    fun refresh() {
        job?.cancel()
        searchResource.value = Resource.loading()
        searchState.value = SearchState.LOADING
        val body = HashMap<String, Any?>().apply {
            put("page_identifier", pageIdentifier)
            put("query_params", initModel?.queryParams)
            put("extra_post_body_params", initModel?.extraPostBodyParams)
            customQueryParams?.let { putAll(it) }
        }
        job = viewModelScope.launch {
            val resource = withContext(Dispatchers.IO) {
                try {
                    val response = RetrofitHelper.createService(SearchApi::class.java, null)
                        .fetchSearchResults(resultsUrl, body, "0", false, null).execute()
                    val data = response.body()
                    if (response.isSuccessful && data != null) Resource.success(data) else Resource.error(message = response.message())
                } catch (e: Exception) {
                    Resource.error<SearchAPIResponse>(message = e.message)
                }
            }
            searchResource.value = resource
            if (resource.status == Resource.Status.SUCCESS) resource.data?.let { onResults(it) }
            searchState.value = when {
                resource.status != Resource.Status.SUCCESS -> SearchState.ERROR
                resource.data?.results.isNullOrEmpty() -> SearchState.EMPTY
                else -> SearchState.RESULTS
            }
        }
    }

    private fun onResults(response: SearchAPIResponse) {
        stickyGenericHeader.value = response.stickyHeaderData
        response.bgGradient?.let { pageBgGradientLD.value = it }
        shouldHideGradient.value = response.hideGradient
        useGridSpacing.value = response.useGridSpacing
        bottomContainerLD.value = response.bottomContainer
        response.bannerSnippet?.let { bannerSnippetData.value = it }
        universalListProvider.value = ShowResults(SearchResultCurator.curateSnippets(response.results))
    }

    /** A search answer got elsewhere (fetched ahead) is shown as the page's own; null shows nothing. */
    fun searchApiResponse(response: SearchAPIResponse?) {
        response ?: return
        searchResource.value = Resource.success(response)
        onResults(response)
        searchState.value = if (response.results.isNullOrEmpty()) SearchState.EMPTY else SearchState.RESULTS
    }

    /** The page's filters as the last answer gave them. */
    var filterInfo: Any? = null

    /** The filters common to the page's results (the same [filterInfo]). */
    fun updateCommonFilterList(filterInfo: Any?) {
        this.filterInfo = filterInfo
    }

    /** The rows of [response]'s results, or of [results] when it has none. */
    fun parseUniversalAdapterStringResponse(response: SearchAPIResponse?, results: List<SnippetResponseData>?): List<UniversalRvData> =
        SearchResultCurator.curateSnippets(response?.results ?: results)

    /** Redraws the card of [item] (null when it is not on the page) and runs the bookmark's success [actionItemData]. */
    fun triggerBookmarkSuccessAction(item: ResCardRvData?, actionItemData: ActionItemData?) {
        item?.let { universalListProvider.value = RedrawItem(it) }
        handleActionItem(actionItemData)
    }

    /** Redraws the row [item] of the result list, if it is still there. */
    class RedrawItem(private val item: UniversalRvData) : AdapterConsumer {
        override fun consume(adapter: UniversalAdapter) {
            adapter.items.indexOf(item).takeIf { it >= 0 }?.let { adapter.notifyItemChanged(it) }
        }
    }

    fun handleActionItem(clickAction: ActionItemData?) {
        clickAction?.let { actionItemLD.value = it }
    }

    override fun onImageTextType30Clicked(clickAction: ActionItemData?) = handleActionItem(clickAction)

    override fun onPromoClicked(promoData: MenuPromoV2Data) = handleActionItem(promoData.clickAction)

    override fun onPromoClicked(promo: MenuPromoV4Data) = handleActionItem(promo.tagData?.clickAction)

    override fun onPromoViewed(promo: MenuPromoV4Data) = Unit

    /** A filter pill (or the search bar's filter icon) for the sheet at [modalKey] was tapped: the page runs its click action. */
    fun onFilterPillClicked(modalKey: String?, filterButtonState: FilterObject.FilterButtonState?) =
        handleActionItem(filterButtonState?.clickAction)

    /** The id of this search, sent with the page's requests ([pageIdentifier]). */
    val searchID: String
        get() = pageIdentifier

    /** The query params the page was given on top of its own ([setCustomQueryParams]). */
    val extraQueryParamsMap: HashMap<String, String>?
        get() = customQueryParams

    /** Data the suggestions page opened from here hands back to the search, once a result gave some. */
    var searchPiggybackData: HashMap<String, String>? = null

    /** The filters applied on this page, for the suggestions page: this page applies none. */
    fun createStrippedFilter(): String? = null

    /** Tells the page to show its items after its delay. */
    val showItemWithDelay = MutableLiveData<Boolean>()

    fun triggerShowItemWithDelay() {
        showItemWithDelay.value = true
    }
}
