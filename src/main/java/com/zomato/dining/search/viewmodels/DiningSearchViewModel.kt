package com.zomato.dining.search.viewmodels

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.Resource
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.search.data.BillboardInfo
import com.zomato.dining.search.data.DiningSearchFilterInfo
import com.zomato.dining.search.data.DiningSearchResponse
import com.zomato.dining.search.data.RefreshErrorConfig
import com.zomato.dining.search.source.DiningSearchRepo
import com.zomato.dining.search.source.curators.DiningSearchResultCurator
import com.zomato.dining.search.view.DiningSearchV14Activity
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.Channel

/**
 * The dining search page's data: it loads pages of results for the [initModel]'s query, the
 * applied filters and the selected tab, and hands the page its rows ([getDataProvider]) and chrome
 * (header, search bar, billboard, gold toggle, banner, colours). It is also the listener of the
 * page's pills, sticky snippets and tabs.
 */
class DiningSearchViewModel(
    private val initModel: DiningSearchV14Activity.InitModel?,
    private val curator: DiningSearchResultCurator,
    private val fragmentRef: WeakReference<out SearchFragmentInteraction>?,
    private val repo: DiningSearchRepo
) : ViewModel(), PillView.Listener, ZV2ImageTextSnippetType59.Interaction, TabSnippetListener,
    TextTagItemViewRenderer.TextTagActionListener {

    /** What the page does for a search typed or refreshed from outside the list. */
    interface SearchFragmentInteraction {
        fun onSearchQuerySubmitted(query: String)

        fun onSearchRefreshed(
            text: String?,
            searchConfirm: Boolean,
            enableTelemetry: Boolean,
            performTabCall: Boolean?,
            show100sField: Boolean?
        )
    }

    /** Told when the applied filters changed, so the page reloads its rows. */
    interface Listener {
        fun reloadAfterFilterChange()
    }

    /** Opens the stories a story snippet stands for. */
    interface Communicator {
        fun openZStories(data: ZStoriesPiggybackWrapper)
    }

    /** The loader of the page's results; pages that load from elsewhere give their own. */
    interface ViewModelCallback {
        fun getViewModelImpl(): DiningSearchRepo = DiningSearchRepo()
    }

    /** Reloads the whole page. */
    interface ViewListener {
        fun reloadPage()
    }

    /** Whether no row of the page currently sticks on top. */
    interface Interaction {
        fun hasStickySnippet(): Boolean
    }

    /** Shows the aerobar over the page. */
    interface FragmentInteraction {
        fun showAerobar()
    }

    /** The billboard the page shows above its results, none when [billBoardInfo] is null. */
    data class BillboardState(val billBoardInfo: BillboardInfo?)

    class Factory(
        private val initModel: DiningSearchV14Activity.InitModel?,
        private val curator: DiningSearchResultCurator,
        private val fragmentRef: WeakReference<out SearchFragmentInteraction>?,
        private val repo: DiningSearchRepo
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DiningSearchViewModel(initModel, curator, fragmentRef, repo) as T
    }

    var requestType: RequestType = RequestType.NORMAL
        private set
    var hasMore: Boolean = false
        private set
    var searchID: String? = null
        private set
    var searchKeyword: String? = null
        private set
    var enableAutoCompleteFlag: Boolean? = null
        private set
    /** What the results hand on to the search page they open. */
    var searchPiggybackData: HashMap<String, String>? = null
        private set
    var currentFilterInfo: DiningSearchFilterInfo? = null
        private set
    var refreshErrorConfig: RefreshErrorConfig? = null
        private set
    var dontPropagateFilters: Boolean? = null
        private set

    /** The tab row of the page, when the results have one; its selected tab filters the results. */
    var baseTabSnippet: BaseTabSnippet? = null
        private set
    private var selectedTab: BaseTabSnippetItem? = null

    /** The list's scroll state kept with cached results, restored when they are shown. */
    var preFetchedResultCurrentState: Parcelable? = null

    val extraQueryParamsMap: HashMap<String, String>? = initModel?.queryParams?.let { HashMap(it) }

    /** The state of each filter button of the page, by its modal key. */
    val modalMap = HashMap<String, FilterObject.FilterButtonState>()

    private val appliedFilters = LinkedHashSet<String>()
    private var customQueryParams: Map<String, Any?>? = null
    private var postbackParams: String? = null
    private var searchFlags: Map<String, String>? = null

    private val responseLD = MutableLiveData<DiningSearchResponse?>()
    val response: LiveData<DiningSearchResponse?> = responseLD

    val billBoardProvider = MutableLiveData<BillboardState?>()
    private val goldToggleLD = MutableLiveData<ToggleData?>()
    private val bannerSnippetLD = MutableLiveData<UniversalRvData?>()
    private val bannerHeaderSnippetLD = MutableLiveData<UniversalRvData?>()
    private val dataLD = MutableLiveData<Resource<List<UniversalRvData>>>()
    private val cachedResponseLD = MutableLiveData<Resource<List<UniversalRvData>>>()
    private val universalListUpdateLD = MutableLiveData<List<UniversalRvData>>()
    private val tabHeaderSnippetsLD = MutableLiveData<List<UniversalRvData>>()

    val headerDataLD = MutableLiveData<AutoSuggestionStateProviderData?>()
    val searchBarData = MutableLiveData<SearchBarData?>()
    val stickySnippetDataBelowSearchBar = MutableLiveData<UniversalRvData?>()
    val pageBgColorLD = MutableLiveData<Int>()
    val pageBgGradientLD = MutableLiveData<GradientColorData?>()
    val shouldShowElevation = MutableLiveData<Boolean>()
    val shouldHideGradient = MutableLiveData<Boolean>()
    val shouldHideSearchIcon = MutableLiveData<Boolean>()
    val shouldAddDummyBottomSpace = MutableLiveData<Boolean>()
    /** A bookmark toggled elsewhere: the toggle button's id and the action its success runs. */
    val triggerBookmarkSuccessActionLiveData = MutableLiveData<Pair<String, ActionItemData?>>()
    val updateItemEvent = MutableLiveData<Any>()
    val currentAppliedFiltersCountLD = MutableLiveData<Int>()
    /** Applied option counts by filter pill (its parent model id), for the pills' titles. */
    val updateFilterPillsTextEvent = MutableLiveData<HashMap<String, Number>>()
    val showAeroBarEvent = MutableLiveData<Boolean>()
    val openLoginPageEvent = MutableLiveData<Boolean>()
    val itemToAddWithDelayLD = MutableLiveData<UniversalRvData>()
    val zStories = MutableLiveData<ZStoriesPiggybackWrapper>()
    /** Actions of the accordion rows, run in order by the page while it lives. */
    val accordionSnippetActionDataChannel = Channel<ActionItemData>(Channel.UNLIMITED)

    private var itemToAddWithDelay: UniversalRvData? = null

    fun getGoldToggleProvider(): LiveData<ToggleData?> = goldToggleLD

    @JvmName("getBillBoardProviderLiveData")
    fun getBillBoardProvider(): LiveData<BillboardState?> = billBoardProvider

    fun getBannerSnippetData(): LiveData<UniversalRvData?> = bannerSnippetLD

    fun getBannerHeaderSnippetData(): LiveData<UniversalRvData?> = bannerHeaderSnippetLD

    fun getDataProvider(): LiveData<Resource<List<UniversalRvData>>> = dataLD

    /** Rows of a search result kept from before the page opened (none kept here), shown like a load. */
    fun getCachedSearchResponseLiveData(): LiveData<Resource<List<UniversalRvData>>> = cachedResponseLD

    fun getUniversalListUpdateEvent(): LiveData<List<UniversalRvData>> = universalListUpdateLD

    fun getSearchTabHeaderSnippets(): LiveData<List<UniversalRvData>>? = tabHeaderSnippetsLD

    /** Loads the first page again: on open, after login, a location or gold mode change. */
    @JvmOverloads
    fun getInitialData(requestType: RequestType = RequestType.NORMAL) {
        postbackParams = null
        load(requestType)
    }

    fun onPullToRefresh() = getInitialData(RequestType.PULL_TO_REFRESH)

    fun getLoadMoreData() {
        if (hasMore) load(RequestType.LOAD_MORE)
    }

    fun getDataWithAppliedFilters() {
        postbackParams = null
        load(RequestType.FILTERS)
    }

    /** Reloads the rows of the selected tab; [resetFilters] drops the applied filters first. */
    fun refreshPageWithTabAndFilter(resetFilters: Boolean) {
        if (resetFilters) appliedFilters.clear()
        postbackParams = null
        load(RequestType.TAB_REFRESH)
    }

    /**
     * Loads the page again for a refreshed search (only the selected tab when [tabOnly]), telling
     * the server whether the query was confirmed and whether to record it.
     */
    fun refreshSearch(searchConfirm: Boolean, enableTelemetry: Boolean, tabOnly: Boolean) {
        searchFlags = mapOf("search_confirm" to searchConfirm.toString(), "enable_telemetry" to enableTelemetry.toString())
        if (tabOnly) refreshPageWithTabAndFilter(false) else getInitialData()
    }

    fun hasTabSnippetActive(): Boolean = baseTabSnippet != null

    fun shouldHideRailOnScrollDown(default: Boolean): Boolean = responseLD.value?.hideRailOnScrollDown ?: default

    fun shouldShowFooter(): Boolean = responseLD.value?.showFooter == true

    /** The page's own footer; none, so the default footer shows. */
    fun getFooterData(): UniversalFooterViewRenderer.FooterData? = null

    fun setCustomQueryParams(params: Map<String, Any?>?) {
        customQueryParams = params
    }

    /** The filters applied on the page, as the search page they open takes them. */
    fun createStrippedFilter(): String? = appliedFilters.takeIf { it.isNotEmpty() }?.joinToString(",")

    /** Shows the row the last results held back, once the list has settled. */
    fun triggerShowItemWithDelay() {
        itemToAddWithDelay?.let { itemToAddWithDelayLD.value = it }
        itemToAddWithDelay = null
    }

    /** A row was redrawn in place on the page ([index]): a tab row keeps being the page's tab snippet. */
    fun onItemUpdated(index: Int, item: UniversalRvData) {
        if (item is BaseTabSnippet && baseTabSnippet != null) baseTabSnippet = item
    }

    /** A tapped row runs its click action (a restaurant's opens its page). */
    override fun onTextTagItemClicked(data: TextTagItemData) = handleActionItemV1(data.actionItemData)

    override fun onBottomContainerClicked(clickAction: ActionItemData) = handleActionItemV1(clickAction)

    override fun showTooltip(tipId: String?, anchorView: android.view.View?, tipData: TooltipActionData?) = Unit

    /** A story was opened: its snippet is redrawn with its new state. */
    fun onUpdateStoryState(storyData: V2ImageTextSnippetDataType17) {
        updateItemEvent.value = storyData
    }

    /** An action of the search bar that opens no search: the page runs it. */
    fun handleActionItemV1(actionItemData: ActionItemData?) {
        actionItemData ?: return
        (fragmentRef?.get() as? DiningLocationFragment)?.handleClickAction(actionItemData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    /** A bookmark succeeded on [item] (null when it is not on the page): its toggle row is redrawn. */
    fun triggerBookmarkSuccessAction(item: Any?, actionItemData: ActionItemData?) {
        item?.let { updateItemEvent.value = it }
        if (actionItemData != null && item == null) getInitialData()
    }

    override fun onFilterPillClicked(modalKey: String?, filterButtonState: FilterObject.FilterButtonState?) {
        if (modalKey != null && filterButtonState != null) modalMap[modalKey] = filterButtonState
    }

    override fun onFilterButtonClicked(filterButtonState: FilterObject.FilterButtonState, clickAction: ActionItemData?) {
        filterButtonState.modalKey?.let { modalMap[it] = filterButtonState }
        onFiltersChanged()
    }

    override fun onPillClicked(pillData: PillRenderer.PillData) {
        val item = pillData.data as? FilterObject.FilterItem ?: return
        val key = item.key ?: item.modelID ?: return
        item.isApplied = !item.isApplied
        if (item.isApplied) appliedFilters.add(key) else appliedFilters.remove(key)
        onFiltersChanged()
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {}

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {}

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?, int: Int?) {
        if (baseTabSnippetItem == null || baseTabSnippetItem == selectedTab) return
        baseTabSnippet = baseTabSnippetData
        selectedTab = baseTabSnippetItem
        refreshPageWithTabAndFilter(false)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?) {
        if (baseTabSnippetItem == selectedTab) selectedTab = null
    }

    override fun onTabLayoutScrolled(tabPosition: Int) {}

    private fun onFiltersChanged() {
        currentAppliedFiltersCountLD.value = appliedFilters.size
        val listener = fragmentRef?.get() as? Listener
        if (listener != null) listener.reloadAfterFilterChange() else getDataWithAppliedFilters()
    }

    private fun params(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        extraQueryParamsMap?.let { params.putAll(it) }
        customQueryParams?.forEach { (k, v) -> if (v != null) params[k] = v.toString() }
        searchFlags?.let { params.putAll(it) }
        searchFlags = null
        initModel?.postBody?.let { params["post_body"] = it }
        initModel?.searchType?.let { params["search_type"] = it.name }
        searchID?.let { params["search_id"] = it }
        postbackParams?.let { params["postback_params"] = it }
        if (dontPropagateFilters != true) createStrippedFilter()?.let { params["filters"] = it }
        selectedTab?.id?.let { params["tab_id"] = it }
        params["gold_mode"] = BasePreferencesManager.getBoolean("gold_mode_status", false).toString()
        return params
    }

    private fun load(type: RequestType) {
        requestType = type
        dataLD.value = Resource.loading(null)
        repo.load(params(), object : NetworkResultCallback<DiningSearchResponse> {
            override fun onSuccess(response: DiningSearchResponse) = onResponse(response)

            override fun onFailure(error: Throwable?) {
                dataLD.value = Resource.error(null, error?.message)
            }
        })
    }

    private fun onResponse(response: DiningSearchResponse) {
        val isFirstPage = requestType != RequestType.LOAD_MORE
        responseLD.value = response
        searchID = response.searchID ?: searchID
        hasMore = response.hasMore == true
        postbackParams = response.postbackParams
        if (isFirstPage) {
            enableAutoCompleteFlag = response.enableAutoComplete
            searchPiggybackData = response.searchPiggybackData
            currentFilterInfo = response.filterInfo
            refreshErrorConfig = response.refreshErrorConfig
            dontPropagateFilters = response.dontPropagateFilters
            headerDataLD.value = response.header
            searchBarData.value = response.searchBar
            searchKeyword = response.searchBar?.searchText?.text
            billBoardProvider.value = BillboardState(response.billboard)
            goldToggleLD.value = response.goldToggle
            bannerSnippetLD.value = curator.curateSingle(response.bannerSnippet)
            bannerHeaderSnippetLD.value = curator.curateSingle(response.bannerHeaderSnippet)
            stickySnippetDataBelowSearchBar.value = curator.curateSingle(response.stickySnippetBelowSearchBar)
            response.tabHeaderSnippets?.let { tabHeaderSnippetsLD.value = curator.curate(it) }
            itemToAddWithDelay = curator.curateSingle(response.itemToAddWithDelay)
            response.zStories?.let { zStories.value = it }
            pageBgGradientLD.value = response.bgGradient
            shouldShowElevation.value = response.showElevation == true
            shouldHideGradient.value = response.hideGradient == true
            shouldHideSearchIcon.value = response.hideSearchIcon == true
            shouldAddDummyBottomSpace.value = response.addDummyBottomSpace == true
        }
        val rows = curator.curate(response.results)
        if (requestType != RequestType.TAB_REFRESH) {
            rows.filterIsInstance<BaseTabSnippet>().firstOrNull()?.let { baseTabSnippet = it }
        }
        dataLD.value = Resource.success(rows)
    }

    override fun onCleared() {
        repo.cancel()
        accordionSnippetActionDataChannel.close()
        super.onCleared()
    }
}
