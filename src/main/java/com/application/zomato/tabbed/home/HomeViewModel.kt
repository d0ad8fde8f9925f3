package com.application.zomato.tabbed.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.camera.view.ResourceTransformClickListener
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.HomeHeaderConfig
import com.application.zomato.tabbed.data.TabData2
import com.application.zomato.tabbed.data.TabTheme
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.library.zomato.ordering.preferences.data.UserPreferencesResponse
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.library.zomato.commonskit.RetrofitProvider
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.notifications.permission.NotificationPermissionModel
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * State of the home screen: the home data and bottom tabs loaded for the user's location (through
 * [repo]), the selected tab, and the events the screen's pages raise for the activity (drawer,
 * login, status bar, tab title and badge updates...).
 */
class HomeViewModel(val repo: HomeRepo) :
    ViewModel(),
    BottomNavigationBar.OnTabSelectedListener,
    ConsumerLocationFragment.Communicator {

    class Factory(private val repo: HomeRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(repo) as T
    }

    init {
        // The app keeps one home repository: a new home page loads the app's location, not the place, point or link's
        // query params that an earlier home page was opened for.
        repo.location = null
        repo.geoLatLng = null
        repo.queryParams = null
    }

    /** The last home data the server sent, on every successful load. */
    val homeData: LiveData<HomeData> = MediatorLiveData<HomeData>().apply {
        addSource(repo.homeDataResource) { resource ->
            if (resource.status == Resource.Status.SUCCESS) resource.data?.let { value = it }
        }
    }

    /** The status of the last home answer ([tabsResource] sets it; a failed answer's data comes with its error). */
    val homeDataLiveData = MutableLiveData<Resource<HomeData>>()

    private var loadedTabs: List<Tab>? = null

    /**
     * The tabs to show, with the status of the load: the tabs of the home data that the app knows
     * and has pages for, in the server's order (the first-commit mapping, [ResourceTransformClickListener] case 1); while a
     * reload runs or after a failed one, those of the last answer.
     */
    @Suppress("UNCHECKED_CAST")
    val tabsResource: LiveData<Resource<List<Tab>>> = repo.homeDataResource.map { resource ->
        val tabs = ResourceTransformClickListener(this, 1).apply(resource) as Resource<List<Tab>>
        val kept = loadedTabs ?: resource.data?.tabs?.filter { it.tabEnum != TabEnum.TAB_TYPE_INVALID }
        when (tabs.status) {
            Resource.Status.SUCCESS -> tabs.also { loadedTabs = tabs.data }
            Resource.Status.ERROR -> Resource.error(kept)
            Resource.Status.LOADING -> Resource.loading(kept)
        }
    }

    val tabsFontSizeData: LiveData<TabsFontSizeData?> = repo.homeDataResource.map {
        HomeTabsFontMapper(0).apply(it) as TabsFontSizeData?
    }

    val headerConfig: LiveData<HomeHeaderConfig> = MediatorLiveData<HomeHeaderConfig>().apply {
        addSource(homeData) { data -> data.headerConfig?.let { value = it } }
    }

    /** The bottom bar's colour themes of the home data, by id. */
    val tabThemes: LiveData<Map<String, TabTheme>> = homeData.map { data ->
        data.tabThemes.orEmpty().filter { it.id != null }.associateBy { it.id!! }
    }

    /** The header of the home tabs, from each home answer (null when the answer has none). */
    val searchHeaderData: LiveData<SearchSnippetHeaderData?> = repo.homeDataResource.map {
        HomeSearchHeaderMapper(0).apply(it) as SearchSnippetHeaderData?
    }

    /** The instant cart, whose aero bar entry makes the screen reload its tabs. */
    val instantCartManager: InstantCartManagerImpl = InstantCartManagerImpl

    /** The aero bar (ongoing orders) shown on the home screen. */
    val aeroBarLiveData = MutableLiveData<AeroBarData>()

    /**
     * Hears the reply of the user preferences request; the repository keeps its outcome in
     * UserPreferencesState, which the home screen reads before showing the preference sheet, so
     * nothing more is done with it here.
     */
    val preferencesCallback: Callback<UserPreferencesResponse>? = null

    /** A request to ask the user for the notification permission. */
    val notificationPermission = MutableLiveData<NotificationPermissionModel?>()

    /** Params the server asked to get back with the next home request. */
    val postbackParams: String?
        get() = repo.homeDataResource.value?.data?.postbackParams

    /** The side drawer's content, once loaded. */
    val drawerData = MutableLiveData<DynamicDrawerData>()

    /** The drawer's header and side bar items ([fetchSideMenu]); null when they could not be loaded. */
    val drawerHeaderData = MutableLiveData<TabData2>()

    /** Whether the drawer's header turns with the device; nothing turns it on. */
    val drawerRotationEnabled = MutableLiveData<Boolean>()

    /** The side menu's url: the api_data of the profile tab's side_menu page (the last one) in the home data. */
    val sideMenuApiUrl: String?
        get() = homeData.value?.tabs?.filter { it.tabEnum == TabEnum.TAB_TYPE_PROFILE }
            ?.flatMap { it.subtabs.orEmpty() }
            ?.lastOrNull { it.pageTypeEnum == PageTypeEnum.PAGE_SIDE_MENU }
            ?.apiData?.url

    /** Loads the signed-in user's side menu from [sideMenuApiUrl] into [drawerHeaderData]; [onLoaded] runs when it is in. */
    fun fetchSideMenu(onLoaded: () -> Unit) {
        val url = sideMenuApiUrl
        if (url == null) {
            drawerHeaderData.value = null
            return
        }
        RetrofitProvider.createService(SideMenuApi::class.java).getSideMenu(url, BasePreferencesManager.getUserId())
            .enqueue(object : Callback<TabData2> {
                override fun onResponse(call: Call<TabData2>, response: Response<TabData2>) {
                    drawerHeaderData.value = response.body()
                    if (response.body() != null) {
                        // The drawer's content is in (the side menu sends no snippets of its own): the drawer takes it up
                        // with the click handler that runs its rows' actions.
                        drawerData.value = DynamicDrawerData()
                        onLoaded()
                    }
                }

                override fun onFailure(call: Call<TabData2>, t: Throwable) {
                    drawerHeaderData.value = null
                }
            })
    }

    /** Position of the tab shown in the pager. */
    val currentTabPosition = MutableLiveData<Int>()

    /** The loading shimmer over the tabs: shown while the location is detected or tabs load. */
    val shimmerVisibility = MutableLiveData<Boolean>()

    val isFloatingViewShifted = MutableLiveData<Boolean>()

    /** How far the floating view (and the PIP above it) is shifted up, in px; 0 when not. */
    var floatingViewOffset: Float = 0f

    var isFailedLocationFlowShown: Boolean = false

    /** True once the home data came with a location prompt. */
    var hasLocationPrompt: Boolean = false

    var previousFetchTime: Long = 0
    var currentFetchTime: Long = 0

    val nuReferralPopUp = MutableLiveData<SingleEvent<GenericBottomSheetData>>()
    val tabTitleUpdate = MutableLiveData<Pair<String, String>?>()
    val tabBadge = MutableLiveData<Pair<String, String>?>()
    val openEventsTab = MutableLiveData<Boolean>()
    val showZomatoMoneyTab = MutableLiveData<Boolean>()
    val statusBarConfig = MutableLiveData<StatusBarConfig?>()
    val tabsV2Enabled = MutableLiveData<Boolean?>()
    val pageTypeChange = MutableLiveData<PageTypeEnum?>()
    val calvizoEvent = MutableLiveData<Unit>()
    val drawerLocked = MutableLiveData<Boolean?>()
    val toggleDrawer = MutableLiveData<Boolean?>()
    val loginRequest = MutableLiveData<((Context) -> Unit)?>()
    val lockDrawerEvent = MutableLiveData<Unit>()
    val unlockDrawerEvent = MutableLiveData<Unit>()
    val refreshHomeEvent = MutableLiveData<Unit>()
    val queryParamsUpdate = MutableLiveData<HashMap<String, String>?>()
    val initialTabUpdate = MutableLiveData<TabEnum?>()
    val blockerAction = MutableLiveData<ActionItemData?>()

    /** Page type of the zomato money tab's current sub tab. */
    var zomatoMoneyPageType: String? = null
        private set

    /** Loads the home data for [location] (the current one when the user picked or detected it). */
    fun setLocation(location: ZomatoLocation?) {
        location ?: return
        repo.location = location
        fetchHomeData(false, false, false)
    }

    fun onLocationDetectionStarted() {
        shimmerVisibility.value = true
    }

    fun onLocationDetectionFailed() {
        shimmerVisibility.value = false
    }

    fun onLocationPromptNotShown() {
        hasLocationPrompt = false
    }

    /**
     * Loads the home data for the current location. A lazy load keeps the shown tabs without the
     * shimmer; a refresh or a stale-data reload also keeps the shimmer off. Without a known location
     * the location is detected first; the home screen loads the tabs of the detected city when the
     * detection's result comes.
     */
    fun fetchHomeData(lazyLoad: Boolean, isRefresh: Boolean, isTimeoutRefresh: Boolean) {
        if (!lazyLoad && !isRefresh && !isTimeoutRefresh) {
            shimmerVisibility.value = true
        }
        if (repo.location == null && repo.geoLatLng == null) {
            repo.location = LocationKit.getCurrentLocation()
            if (repo.location == null) {
                LocationKit.getInstance().detectLocationForListeners(true)
                return
            }
        }
        repo.fetchTabs(postbackParams, repo.location?.cityId, viewModelScope)
    }

    fun getTabById(tabId: String): Tab? = tabsResource.value?.data?.firstOrNull { it.id == tabId }

    /** Marks [position] as the shown tab; a forced refresh reloads the home data. */
    fun refreshTab(position: Int, forceRefresh: Boolean, isUserAccessed: Boolean) {
        currentTabPosition.value = position
        if (forceRefresh) {
            fetchHomeData(true, true, !isUserAccessed)
        }
    }

    /** Shows the tab at [index], whose id is [tabId]. */
    override fun selectTab(index: Int, tabId: String) {
        if (getTabById(tabId) != null) {
            currentTabPosition.value = index
        }
    }

    /** A tab was picked at [index]: it is shown when [tabId] names one of the tabs. */
    fun onTabSelected(index: Int, tabId: String?) {
        tabId?.let { selectTab(index, it) }
    }

    fun updateZomatoMoneyPageType(pageType: String?) {
        zomatoMoneyPageType = pageType
    }

    /**
     * Opens the referral popup of a "nu_referral" link as a bottom sheet that fetches its content:
     * the server's generic sheet of type nu_referral, asked with the link's query params (the
     * router puts them on the home intent as text extras).
     */
    fun fetchNuReferralData(data: Bundle) {
        @Suppress("DEPRECATION")
        val params = data.keySet().sorted().mapNotNull { key ->
            (data.get(key) as? String)?.let { key + "=" + Uri.encode(it) }
        }
        val postParams = (listOf("sheet_type=$NU_REFERRAL_SHEET_TYPE") + params).joinToString("&")
        nuReferralPopUp.value = SingleEvent(
            GenericBottomSheetData(
                type = NU_REFERRAL_SHEET_TYPE,
                apiData = ApiCallActionData(url = NU_REFERRAL_SHEET_URL, postParams = postParams),
            )
        )
    }

    companion object {
        /** The generic sheet (this build's own request) that answers the referral popup. */
        const val NU_REFERRAL_SHEET_URL = "v2/generic_bottom_sheet"
        const val NU_REFERRAL_SHEET_TYPE = "nu_referral"

        /**
         * Reloads the home data of [viewModel] as a refresh; with a [pageType] the money page
         * type is set to it first. [mask] is the caller's mask of arguments left at their
         * defaults.
         */
        @JvmStatic
        fun refreshHomeData(viewModel: HomeViewModel?, pageType: String?, mask: Int) {
            viewModel ?: return
            pageType?.let { viewModel.updateZomatoMoneyPageType(it) }
            viewModel.fetchHomeData(false, true, false)
        }
    }

    /** Same as [tabsResource]. */
    val tabsLiveData: LiveData<Resource<List<Tab>>>
        get() = tabsResource

    /** Actions tapped on the home page's header and banners, for the page to resolve. */
    val clickActionLiveData = MutableLiveData<ActionItemData>()

    val repository: HomeRepo
        get() = repo

    /** The cached location of the Wi-Fi network the tabs were asked for. */
    var cachedLatitude: Double? = null
    var cachedLongitude: Double? = null

    /** Whether tabs have loaded. */
    val isTabsFetched: Boolean
        get() = loadedTabs != null

    /** Whether tabs were asked for the cached location. */
    var isCachedLocationRequested = false

    /** The id of the tab shown. */
    val tabId: String?
        get() = tabsResource.value?.data?.getOrNull(currentTabPosition.value ?: 0)?.id
}
