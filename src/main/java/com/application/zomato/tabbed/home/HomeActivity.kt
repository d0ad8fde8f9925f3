/*
 * Runs the app's home screen: a bottom navigation bar drives a view pager of tab fragments, with
 * an end drawer, a floating picture-in-picture container, location and notification-permission
 * flows, and deeplink routing hosted on top. Nearly all screen state lives in HomeViewModel, and
 * setupEventListeners, called from onCreate, binds its LiveData to the pager adapter, the bottom
 * bar, the status bar and the drawer. Intent extras, read in onCreate and onNewIntent through
 * handleIntentExtras, leave a tab, sub tab, query parameters or a quick-delivery link in pending
 * fields. Those fields are consumed at once when tabs are already loaded, or else by the tabs
 * observer when they arrive. loadHomeData either fetches home data or opens the location flow
 * first, and event bus listeners, login and timeouts call it again. Every bus subscription,
 * registration and listener added in onCreate, onStart or onPostCreate is undone in onDestroy or
 * onStop.
 */
package com.application.zomato.tabbed.home

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.app.RequestWrapper
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.app.utils.ARKitCommunicatorImpl
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3
import com.application.zomato.data.UpdateProfileActionData
import com.application.zomato.databinding.ActivityHomeBinding
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.login.LoginHelperProvider
import com.application.zomato.login.OauthMigrationCallback
import com.application.zomato.login.OauthMigrationState
import com.application.zomato.main.HomePageCommunicator
import com.application.zomato.main.ProfileSyncCallback
import com.application.zomato.main.ProfileSyncHelper
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.HomeHeaderConfig
import com.application.zomato.tabbed.data.TabData2
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.application.zomato.user.usermanager.UserManager
import com.application.zomato.utils.HomeEventType
import com.application.zomato.utils.LottieUtils
import com.google.ar.core.ArCoreApk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.RetrofitProvider
import com.library.zomato.commonskit.commons.CleverTapTracker
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.jumbo2.JCacheSyncManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboEventManager
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.TrackingData
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.application.zomato.gold.GoldFullPageInitModel
import com.google.gson.Gson
import com.library.zomato.ordering.home.BottomSheetVisibilityStore
import com.library.zomato.ordering.preferences.data.PreferencesApiService
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl
import com.library.zomato.ordering.preferences.domain.UserPreferencesState
import com.library.zomato.ordering.uikit.BlockerTracker
import com.library.zomato.ordering.utils.CartEventType
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.library.zomato.ordering.utils.OrderSdkConfig
import com.library.zomato.ordering.utils.ShowBottomSheetEventType
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationResultListener
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.fetcher.gps.LocationRequestConfig
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarInterface
import com.zomato.android.zcommons.aerobar.AeroBarManager
import com.zomato.android.zcommons.baseClasses.CurrentFragmentProvider
import com.zomato.android.zcommons.baseClasses.TabFragment
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBack
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.application.zomato.feedingindia.cartPage.view.ScreenObserver
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.permissions.PermissionDeniedData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.permissions.StoragePermissionUtils
import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleController
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationTab
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.data.TabSelector
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.android.zcommons.utils.DeferredDeeplinkBroadcastReceiver
import com.zomato.appupdate.utils.AppUpdateListener
import com.zomato.arkit.helpers.ArAvailabilityCallback
import com.zomato.arkit.helpers.ArCapabilityHelper
import com.zomato.arkit.init.ArKit
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.EventObserver
import com.zomato.commons.common.PullToRefreshAudioHelperImpl
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventListener
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.ZLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.crystal.data.CrystalEventType
import com.zomato.library.locations.LocationSdk
import com.zomato.library.locations.db.ZLocationDB
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.library.locations.gps.validators.AccuracyBasedLocationValidator
import com.zomato.library.locations.gps.validators.TimeBasedLocationValidator
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionFragmentData
import com.zomato.notifications.permission.NotificationPermissionModel
import com.zomato.notifications.permission.NotificationPermissionUtils
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.performance.monitoring.TrackPerformance
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarConfigListener
import com.zomato.ui.android.tour.models.NextTouch
import com.zomato.ui.android.utils.DialogHelper
import com.zomato.ui.android.utils.OffScreenSetException
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView
import com.zomato.ui.atomiclib.snippets.SnippetCache
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemListener
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UpdateSnippetListener
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.HomeTabSnippet
import com.zomato.ui.lib.utils.DelayedTaskHandler
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Most of the many callback interfaces either forward to the view model or fan an action out to
 * the top-level fragments that implement the same interface. The upload, cart, menu, maps and
 * search refresh callbacks have empty bodies here.
 */
@TrackPerformance(reportJank = true)
class HomeActivity :
    ZToolBarActivityWithAeroBar(),
    LocationResultListener,
    HomePageCommunicator,
    HomeTabsCommunicator,
    AeroBarInterface,
    UserLoggedInCallBack,
    CurrentFragmentProvider,
    StatusBarConfigListener,
    DeferredDeeplinkBroadcastReceiver.DeferredDeeplinkListener,
    UploadManagerCallback,
    RemoveSnippetItemListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    androidx.lifecycle.LifecycleObserver,
    BottomNavigationTab.TabChangeListener,
    UpdateSnippetListener,
    RefreshActionListener,
    AutoScrollListener,
    AppUpdateListener,
    DrawerFragment.DrawerCallbacks {

    /**
     * Id of the view that holds the aero bar, supplied to the base activity that places the bar.
     */
    override val aeroBarContainerId: Int
        get() = R.id.aerobar_container

    /**
     * The drawer counts as closed when no fragment carries the "DrawerFragment" tag or that
     * fragment is not added. An empty lookup therefore yields true.
     */
    override fun isDrawerClosed(): Boolean {
        return supportFragmentManager.findFragmentByTag("DrawerFragment")
            ?.isAdded
            ?.not()
            ?: true
    }

    /**
     * getDrawerData returns the same LiveData, so both drawer entry points see one source of
     * items.
     */
    override fun getDynamicDrawerData(): LiveData<DynamicDrawerData> {
        return viewModel.drawerData
    }

    override fun getDrawerData(): LiveData<DynamicDrawerData> = getDynamicDrawerData()

    override fun getDrawerHeaderData(): LiveData<TabData2> = viewModel.drawerHeaderData

    override fun getRotationEnabled(): LiveData<Boolean> = viewModel.drawerRotationEnabled

    /**
     * Loads the drawer's header and items again; the loader goes once they are in, over the end drawer and over the
     * drawer a tab shows as its page (the Profile tab's Menu) alike.
     */
    override fun refreshProfile() {
        // The callback runs once the side menu has loaded. It clears the loader on the tagged end
        // drawer through toggleDrawerLoader and then resets the overlay of any drawer fragment
        // that a tab hosts.
        viewModel.fetchSideMenu {
            toggleDrawerLoader(false)
            // Only one level of nesting is searched: the child fragments of each top-level
            // fragment, which is where a tab page keeps its drawer.
            supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DrawerFragment>()
                .forEach { it.nitroOverlay?.setItem(DineUtils.getDefaultOverlayData()) }
        }
    }

    /**
     * Resetting means reloading, so resetDrawer and refreshProfile share the same path and loader
     * handling.
     */
    override fun resetDrawer() = refreshProfile()

    override fun closeDrawer() = toggleDrawerFragment(false)

    /**
     * Set from the "query_params" extra and from viewModel.queryParamsUpdate. The repository gets
     * it only when no initial tab is pending, and selectSubTab copies it to the pager adapter.
     */
    private var queryParams: HashMap<String, String>? = null

    /**
     * Stays null until something assigns it, and every use is null-safe. It receives sub-tab
     * changes, page types, header collapse and expand, and "gold_mode_status" preference changes.
     */
    internal var goldToggleController: GoldToggleController? = null

    /**
     * Its subTabVisibilityList decides whether the gold toggle is shown for a page type. It is
     * cleared in onDestroy.
     */
    internal var toggleData: ToggleData? = null

    /**
     * Null before the first resume, true after onResume and false after onStop.
     */
    var resumed: Boolean? = null

    /**
     * Once a location prompt has been shown, handleBlockersAndLocationPrompt never tries the
     * prompt path again for this activity instance.
     */
    private var promptShown: Boolean = false

    /**
     * The last page type passed to onPageTypeChanged.
     */
    private var pageType: PageTypeEnum? = null

    /**
     * Guards collapsePip and resetPipPosition so each one animates only when the position really
     * changes. Example: two collapse calls in a row animate once.
     */
    private var pipMoved: Boolean = false

    /** The tooltip shown over a bottom tab ([TabsTooltipRunnable]); null when none is up. */
    var activeTooltip: com.zomato.ui.lib.utils.ViewTrackerHolder? = null

    /**
     * Written by setTabIndex, which onBottomTabSelected calls, and read back by getTabIndex.
     */
    private var tabIndex: Int = 0

    /**
     * True while the update-required dialog for an unsupported deeplink is showing. The dialog's
     * dismiss lambda sets it back to false.
     */
    var showUnsupportedDeeplinkDialog: Boolean = false

    /**
     * Created by setLocationSnapping only when snapping applies. The fetcher's completion lambda
     * sets it back to null, and onDestroy detaches its listener.
     */
    private var deviceLocationFetcher: DeviceLocationFetcher? = null

    /**
     * Kept, together with floatingViewAnimator, so that handlePipOnScroll can cancel a running
     * slide before starting one in the other direction.
     */
    private var pipAnimator: ObjectAnimator? = null

    private var floatingViewAnimator: ObjectAnimator? = null

    /**
     * Set to false when openLocationFlow adds the location fragment, and set back to true when a
     * later prompt attempt shows nothing.
     */
    private var canShowPrompt: Boolean = true
    /**
     * Each typed location prompt flag starts true and is cleared on that prompt's first attempt,
     * so each of the three prompt types is tried at most once per activity instance.
     */
    private var gpsOffPromptPending: Boolean = true
    private var preciseLocationPromptPending: Boolean = true
    private var locationUpdatePromptPending: Boolean = true

    /**
     * Null until the first loadHomeData call. onResume compares it with the clock to decide on a
     * timed refresh, so nothing refreshes before a first load.
     */
    private var lastFetchTime: Long? = null

    /**
     * Exposed to other classes through ncvNetworkCallback.
     */
    private val overlayData = NitroOverlayData()

    internal lateinit var binding: ActivityHomeBinding

    /**
     * Created on first access with a factory around the shared repository. ViewModelProvider hands
     * back the same instance after a configuration change, which is why onCreate can seed the
     * pager adapter from its current values.
     */
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this, HomeViewModel.Factory(HomeRepoProvider.provideRepo()))[HomeViewModel::class.java]
    }

    /**
     * Added to the lifecycle at the end of onCreate. Back press, drawer visibility and page type
     * changes are all reported to it.
     */
    private val pipObserver by lazy {
        HomePipLifecycleObserver(this, viewModel)
    }

    var pagerAdapter: HomeFragmentPagerAdapter? = null

    /**
     * Stored by requestLogin and run from onActivityResult for request code 19993 on RESULT_OK,
     * unless forceRefresh is true. It is dropped after that result either way.
     */
    private var pendingLoginCallback: ((Context) -> Unit)? = null

    private var forceRefresh: Boolean? = null

    private var statusBarConfig: StatusBarConfig? = null

    /**
     * The tab a link asked for and that is not yet selected. It is set to null as soon as a loaded
     * tab list contains it.
     */
    private var initialTab: TabEnum? = null

    private val pullToRefreshAudioHelper: PullToRefreshAudioHelperImpl = PullToRefreshAudioHelperImpl()

    /**
     * A sub tab a link asked for. resolveInitialSubTab uses it to find the tab that owns it, and
     * it is cleared once selectSubTab has been called for it.
     */
    private var initialSubTabTrackId: String? = null

    /**
     * The pending quick-delivery link. handleCalvizoDeeplink clears it only when it launches quick
     * delivery itself.
     */
    private var calvizoDeeplink: String? = null
    /**
     * Each of the four reload listeners calls loadHomeData with location detection on. They are
     * kept as fields so that onDestroy unsubscribes the same instances onCreate subscribed.
     */
    private val utilsListener = EventListener { loadHomeData(false, false, true) }
    private val crystalListener = EventListener { loadHomeData(false, false, true) }
    private val walletListener = EventListener { loadHomeData(false, false, true) }
    private val cartEventListener = EventListener { loadHomeData(false, false, true) }
    /**
     * showBottomSheet posts to this bus, so every generic sheet is shown here. The sheet is
     * skipped when the data has the wrong type, the activity is finishing, or state is already
     * saved, because showing a dialog fragment after state is saved throws.
     */
    private val bottomSheetListener = EventListener { event ->
        val data = event.data as? GenericBottomSheetData
        if (data != null && !isFinishing && !supportFragmentManager.isStateSaved) {
            BaseGenericBottomSheet.newInstance(data, "GenericBottomSheet").show(supportFragmentManager, "GenericBottomSheet")
        }
    }

    /**
     * Created on first use. handleBackPress reads it only while HomeGoldFabTour.isTourVisible is
     * set.
     */
    private val goldFabTour by lazy { HomeGoldFabTour() }

    /**
     * Created on first use. onDestroy removes every pending message, which drops a preference
     * sheet post that has not run yet.
     */
    private val handler by lazy { Handler() }

    /**
     * Cancelled in onDestroy when it is set.
     */
    private var cleanupHandler: DelayedTaskHandler? = null

    companion object {
        const val DEFAULT_INT = 0

        /** A refresh event of the bus: the home tabs load again. */
        @JvmStatic
        fun handleRefreshEvent(activity: HomeActivity) = activity.refreshTabs()

        /**
         * Returns at once on null data. Otherwise it sets the order SDK's snapping config and the
         * snapping fetcher, then mirrors each voice button message into preferences.
         */
        @JvmStatic
        fun applyHomeData(
            activity: HomeActivity,
            data: HomeData?,
        ) {
            data ?: return
            OrderSdkConfig.gpsSnappingConfig = data.location?.gpsSnappingConfig

            activity.setLocationSnapping(data)

            val voiceButtonConfig = data.voiceButtonConfig
            // The two lists are paired by index, so their orders must match. Example: text under
            // "menu" is saved as "micMenu", and a missing "search" entry removes "micSearch".
            val voiceButtonScreenKeys = listOf("location", "menu", "search")
            val voiceButtonPreferenceKeys =
                listOf("micLocation", "micMenu", "micSearch")

            voiceButtonScreenKeys.forEachIndexed { index, screenKey ->
                val voiceButtonConfigMessage = voiceButtonConfig?.get(screenKey)?.text
                if (voiceButtonConfigMessage != null) {
                    ZBasePreferencesManager.saveString(voiceButtonPreferenceKeys[index], voiceButtonConfigMessage)
                } else {
                    BasePreferencesManager.remove(voiceButtonPreferenceKeys[index])
                }
            }
        }

        /**
         * With a null start value the animation runs from the view's current translation. Both
         * branches last 300 units, and any exception is logged and gives null, which is why
         * callers start the result with a safe call.
         */
        @JvmStatic
        fun createTranslationAnimator(
            itemView: ViewGroup,
            startValue: Float?,
            endValue: Float,
        ): ObjectAnimator? =
            try {
                (
                    if (startValue == null) {
                        ObjectAnimator.ofFloat(itemView, View.TRANSLATION_Y, endValue)
                    } else {
                        ObjectAnimator.ofFloat(itemView, View.TRANSLATION_Y, startValue, endValue)
                    }
                ).apply {
                    duration = 300
                }
            } catch (e: Exception) {
                ZLogger.logException(e)
                null
            }

        /** The home tab shown first. */
        @JvmField
        var defaultTabIndex: Int = 0
    }

    /**
     * Hands any snapping config from home data to the location manager, then chooses the snapping
     * config for the current auto-fetch state and the home config.
     */
    private fun setLocationSnapping(data: HomeData) {
        data.location?.gpsSnappingConfig?.let {
            LocationKit.getInstance().locationManager.gpsSnappingConfig = it
        }
        val locationAutoFetchState = LocationKit.getInstance().getAutoFetchState().toInt()
        val homeConfig = data.location?.gpsSnappingConfig?.homeConfig
        val snappingConfig = ZomatoLocation.GPSSnappingConfig.getSnappingConfig(locationAutoFetchState, homeConfig)

        // A fetcher is created only when a snapping config applies, location and precise location
        // are granted, and snapping has not been paused after repeated resolution attempts.
        if (snappingConfig != null &&
            LocationKit.isLocationPermissionGranted() &&
            LocationKit.isPreciseLocationGranted() &&
            !LocationResolutionState.isSnappingPaused
        ) {
            // The request polls on snappingConfig.time, or 10000 when that is absent. The results
            // pass two validators and SnappingLocationFilter before SnappingLocationListener sees
            // them.
            deviceLocationFetcher = LocationKit.getInstance().createLocationFetcher(
                this,
                LocationRequestConfig(
                    5,
                    snappingConfig.time ?: 10000L,
                    100,
                    1,
                    SnappingLocationFilter(snappingConfig),
                    listOf(
                        AccuracyBasedLocationValidator(),
                        TimeBasedLocationValidator(),
                    ),
                    "locationNotFetchedFromSystem",
                    shouldForceFetch = false,
                ),
                SnappingLocationListener(this, snappingConfig),
            ) {
                // Completion lambda: the finished fetcher is forgotten, so a later home data load
                // can create a new one.
                deviceLocationFetcher = null
            }
        }
    }

    /**
     * Nothing happens until onFloatingViewShifted has recorded a non-zero offset. Example with a
     * stored offset of 120: scrolling up at translation -120 slides up, and scrolling down at -160
     * slides back to -120.
     */
    fun handlePipOnScroll(isScrollingUp: Boolean, offset: Float) {
        if (viewModel.floatingViewOffset != 0f) {
            try {
                val translation = Math.abs(binding.floatingPipContainer.translationY)
                if (isScrollingUp && translation <= viewModel.floatingViewOffset) {
                    // Both running animators are cancelled first so that the new slide does not
                    // fight a half-finished one.
                    pipAnimator?.cancel()
                    floatingViewAnimator?.cancel()
                    animatePipUp(offset)
                } else if (!isScrollingUp && translation > viewModel.floatingViewOffset) {
                    pipAnimator?.cancel()
                    floatingViewAnimator?.cancel()
                    animatePipDown(offset)
                }
            } catch (e: Exception) {
                ZLogger.logException(e)
            }
        }
    }

    /**
     * With a known location it only re-applies that location, and a manual start also begins the
     * manual detection traces. Without a location it opens the full-screen location fragment.
     */
    fun openLocationFlow(isManualDetection: Boolean) {
        val currentLocation = LocationKit.getCurrentLocation()
        if (currentLocation != null) {
            if (isManualDetection) {
                PerfTracker.startTrace("LOCATION_DETECTION_MANUAL")
                JumboPerfTrace.startTrace("LOCATION_DETECTION_MANUAL")
            }
            viewModel.setLocation(LocationKit.getCurrentLocation())
        } else {
            supportFragmentManager.beginTransaction().apply {
                // The "home_location_fragment" tag is what onActivityResult,
                // onRequestPermissionsResult and onLocationFetched look up to forward results or
                // remove the fragment.
                add(R.id.full_container, HomeLocationFragment(), "home_location_fragment")
                commitAllowingStateLoss()
            }
            // Keeps location prompts from showing over the location fragment until an attempt
            // shows nothing.
            canShowPrompt = false
        }
    }

    override fun onUploadStarted() {}

    override fun onRefreshPageData(actionData: ORPRefreshPageData?) {}

    /**
     * Marks detection as started in the view model before asking LocationKit for a new location.
     */
    fun refreshLocationAfterPermission() {
        viewModel.onLocationDetectionStarted()
        LocationKit.getInstance().detectLocation(this, false)
    }

    /**
     * Goes only to fragments directly in the activity's fragment manager that implement the
     * listener. Fragments nested deeper are not reached. updateSnippet, removeSnippetItem and
     * onGenericRefresh fan out the same way.
     */
    override fun scrollToItem(actionData: ScrollToItemActionData) {
        supportFragmentManager.fragments
            .forEach { (it as? AutoScrollListener)?.scrollToItem(actionData) }
    }

    override fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData) {
        supportFragmentManager.fragments
            .forEach { (it as? UpdateSnippetListener)?.updateSnippet(updateSnippetActionData) }
    }

    /**
     * Stamps lastFetchTime, then takes one of two paths. With permission and GPS, and detection
     * not turned off (null counts as on), it fetches home data. Otherwise it runs
     * openLocationFlow.
     */
    fun loadHomeData(isFirstLaunch: Boolean, lazyLoad: Boolean, shouldDetectLocation: Boolean?) {
        lastFetchTime = System.currentTimeMillis()
        // Example: permission granted, GPS on and shouldDetectLocation null, so this branch runs.
        // With shouldDetectLocation false, as after a theme switch, the location flow runs
        // instead.
        if (LocationKit.isLocationPermissionGranted() && LocationKit.isGpsEnabled() && shouldDetectLocation != false) {
            if (isFirstLaunch) {
                PerfTracker.startTrace("LOCATION_DETECTION_AUTO")
                JumboPerfTrace.startTrace("LOCATION_DETECTION_AUTO")
            }
            PerfTracker.startTrace("LOCATION_DETECTION_WITH_DATA")
            JumboPerfTrace.startTrace("LOCATION_DETECTION_WITH_DATA")
            val showNotificationScreen =
                intent?.getBooleanExtra("should_show_notification_permission_screen", false)
            val shouldRequestPermission = NotificationPermissionUtils.shouldRequestPermission()
            val isPermissionScreenEnabled = ZomatoApp.appConfig.isNotificationPermissionScreenEnabled
            val isPermissionPromptShown = NotificationPermissionUtils.isPermissionPromptShown()
            // The notification permission screen replaces the home fetch only when the intent asks
            // for it, permission is still needed, the feature is enabled and the prompt has never
            // been shown.
            val isPermissionScreenAdded =
                if (showNotificationScreen == true && shouldRequestPermission && isPermissionScreenEnabled && !isPermissionPromptShown) {
                    val fragment = NotificationPermissionsFragment()
                    fragment.tracker = NotificationKitTrackerImpl()
                    supportFragmentManager.beginTransaction().apply {
                        add(R.id.full_container, fragment, "notification_permission_fragment")
                        commit()
                    }
                    true
                } else {
                    false
                }
            // While the permission screen is up, home data is not fetched here.
            if (!isPermissionScreenAdded) {
                viewModel.fetchHomeData(lazyLoad, false, false)
                createPreferenceFragment()
            }
        } else {
            openLocationFlow(isFirstLaunch)
            createPreferenceFragment()
        }
    }

    override fun getTabById(tabId: String): Tab? = viewModel.getTabById(tabId)

    /**
     * Can be called before onCreate has inflated the binding, hence the check.
     */
    override fun refreshCurrentTab(isUserAccessed: Boolean) {
        if (::binding.isInitialized) {
            viewModel.refreshTab(binding.viewPager.currentItem, true, isUserAccessed)
        }
    }

    override fun refreshProfile(refreshProfileData: RefreshProfileData?) {}

    /**
     * The count check keeps an adapter that is shorter than the pager position from being indexed.
     * Example: 3 tabs with current item 3 gives null.
     */
    override fun getCurrentTabFragment(): TabFragment? {
        val currentItem = binding.viewPager.currentItem
        val fragment = pagerAdapter?.takeIf { it.count > currentItem }?.getFragment(currentItem)
        return fragment as? TabFragment
    }

    /**
     * A deferred link stored in preferences opens through the same path as in onResume.
     */
    override fun onDeferredDeeplinkReceived() {
        handleDeeplink()
    }

    override fun setSubTabUpdateListener(subTabLambda: (Any?) -> Unit) {
    }

    override fun onUploadFinished() {}

    override fun showBottomSheet(data: GenericBottomSheetData?) {
        EventBus.post(Event(ShowBottomSheetEventType, data))
    }

    /**
     * Writes the image straight into the cached header data. The LiveData does not emit for this,
     * so the new image shows when the header data is next read.
     */
    override fun updateProfileImage(data: UpdateProfileActionData?) {
        data?.image?.let {
            viewModel.repo.homeDataResource.value?.data?.searchSnippetHeaderData?.image = it
        }
    }

    /**
     * The config is stored so that onPageTypeChanged can read hideStatusBarDummy.
     * StatusBarConfig.DEFAULT_CONFIG is applied at create and on reset.
     */
    override fun applyStatusBarConfig(statusBarConfig: StatusBarConfig) {
        this.statusBarConfig = statusBarConfig
        when (statusBarConfig.colorType) {
            StatusBarConfig.StatusBarColorType.DARK -> StatusBarUtils.setDarkStatusBar(this)
            StatusBarConfig.StatusBarColorType.LIGHT -> StatusBarUtils.setLightStatusBar(this)
            else -> Unit
        }
        // The gold full page fragment takes the status bar colour itself while it is showing
        val isGoldPageVisible =
            (
                supportFragmentManager.findFragmentByTag("GoldFullPageFragment")
                    as? GoldFullPageFragment
                )?.takeIf { it.isAdded && it.isVisible && !it.isDetached && !it.isRemoving }
                ?.apply { this.statusBarColor = statusBarConfig.statusBarColor } != null
        if (!isGoldPageVisible) {
            ViewUtils.setStatusBarColor(this, statusBarConfig.statusBarColor)
        }
        // The dummy view's visibility follows the config in every case, whatever happens to the
        // status bar colour.
        binding.statusBarDummy.visibility = if (statusBarConfig.hideStatusBarDummy) View.GONE else View.VISIBLE
    }

    /**
     * When a calvizo tab exists the bottom bar switches to it and the pending deeplink is kept;
     * only without such a tab is quick delivery launched and the deeplink consumed from field and
     * intent.
     */
    fun handleCalvizoDeeplink(intent: Intent?) {
        calvizoDeeplink ?: return

        viewModel.tabsResource.value?.data?.forEachIndexed { index, tab ->
            if (tab.tabEnum == TabEnum.TAB_TYPE_CALVIZO) {
                // Posted so that the click runs after the bar has laid out. The early return
                // leaves calvizoDeeplink set, so the switched-to tab still has it.
                binding.bottomNavigationBarIndicator.post {
                    binding.bottomNavigationBar.performClickOnTabIfUnselected(index)
                }
                return
            }
        }

        // The field was checked non-null at entry and nothing in between changes it.
        QuickDeliveryInit.launchQuickDelivery(this, null, calvizoDeeplink!!)
        calvizoDeeplink = null
        intent?.removeExtra("calvizo_deeplink")
    }

    override fun removeSnippetItem(removeSnippetItemActionData: RemoveSnippetItemActionData) {
        supportFragmentManager.fragments
            .forEach { (it as? RemoveSnippetItemListener)?.removeSnippetItem(removeSnippetItemActionData) }
    }

    override fun onSubTabChanged(previousSubTabId: String?, currentSubTabPageType: String) {
        goldToggleController?.onSubTabChanged(previousSubTabId, currentSubTabPageType)
    }

    override fun refreshMaps(refreshMapsPageData: RefreshMapsPageData) {}

    /**
     * Returns true only for a home link with an entity, or for force_refresh. In both cases
     * onCreate skips its own first load. The first matching flag wins, and the shared extras below
     * are read whatever branch ran.
     */
    fun handleIntentExtras(intent: Intent?): Boolean {
        val data = intent?.extras ?: return false
        if (data.getBoolean("should_show_unsupported_deeplink_dialog", false)) {
            showUnsupportedDeeplinkDialog = true
            DialogHelper.showDialog(
                this,
                ResourceUtils.getString(R.string.please_download_the_latest_app_version_from_the_play_store),
                ResourceUtils.getString(R.string.update),
                ResourceUtils.getString(R.string.dismiss),
                UnsupportedDeeplinkDialogCallback(this),
                { showUnsupportedDeeplinkDialog = false },
            )
        } else if (data.getBoolean("home", false)) {
            // A home link without both entity keys falls through and returns false.
            if (data.containsKey("entity_type") && data.containsKey("entity_id")) {
                val location = ZomatoLocation()
                location.entityId = data.getInt("entity_id")
                location.entityType = data.getString("entity_type")!!
                viewModel.setLocation(location)
                return true
            }
        } else if (data.getBoolean("purchase_success", false)) {
            // Returns false, so onCreate's own first load runs as well.
            loadHomeData(false, false, true)
        } else if (data.getBoolean("force_refresh")) {
            loadHomeData(false, false, true)
            return true
        } else if (data.getBoolean("choose_language", false)) {
            // A link that starts home comes before its home data and city: the first home data with a city decides, once.
            viewModel.homeData.observe(this, object : androidx.lifecycle.Observer<HomeData> {
                override fun onChanged(value: HomeData) {
                    if (LocationKit.getCityId() <= 0) return
                    viewModel.homeData.removeObserver(this)
                    if (value.showLangOptions == true) {
                        val dot = findViewById<View>(R.id.lang_notification_dot)
                        dot?.visibility = View.GONE
                        val sheet = LanguageBottomSheet.newInstance(null, false, 500L)
                        sheet.show(supportFragmentManager, "LanguageBottomSheet")
                    }
                }
            })
        } else if (data.getBoolean("nu_referral", false)) {
            viewModel.fetchNuReferralData(data)
            showPopUp()
        } else if (data.getBoolean("zomato://grocery/install_bottom_sheet", false)) {
            calvizoDeeplink = data.getString("calvizo_deeplink")
            handleCalvizoDeeplink(intent)
        } else if (data.getString("gold_full_page") != null) {
            // A membership full page a link names (DeepLinkRouter): shown over home under the tag applyStatusBarConfig looks up.
            Gson().fromJson(data.getString("gold_full_page"), GoldFullPageInitModel::class.java)?.let {
                GoldFullPageFragment.newInstance(it).show(supportFragmentManager, "GoldFullPageFragment")
            }
            intent.removeExtra("gold_full_page")
        }

        // Every call overwrites these fields from the new extras. An extra that is absent sets its
        // field to null, which also drops an earlier pending tab.
        intent.extras?.apply {
            initialTab = getSerializable("initial_tab_enum") as? TabEnum
            calvizoDeeplink = getString("calvizo_deeplink")
            initialSubTabTrackId = getString("initial_sub_tab_track_id")
            @Suppress("UNCHECKED_CAST")
            queryParams = getSerializable("query_params") as? HashMap<String, String>
        }
        // Query parameters reach the repository only when no tab is named. They trigger a reload
        // only when home data already exists; on a first create the coming load uses them.
        queryParams?.takeIf { initialTab == null }?.let {
            viewModel.repo.queryParams = it
            if (viewModel.homeData.value != null) {
                loadHomeData(false, false, true)
            }
        }
        intent.getParcelableExtra<ZLatLng>("geo_intent_latitude_longitude")?.let {
            viewModel.repo.geoLatLng = it
        }
        // A sub-tab link can name the tab itself, so the tab is resolved before anything is
        // selected.
        resolveInitialSubTab()
        val selectedTab = initialTab
        // If tabs have not loaded yet, nothing matches and initialTab stays set for the tabs
        // observer in setupEventListeners.
        if (selectedTab != null) {
            viewModel.tabsResource.value?.data?.forEachIndexed { index, tab ->
                if (tab.tabEnum == initialTab) {
                    viewModel.selectTab(index, tab.tabEnum.id)
                    initialTab = null
                }
            }
        }
        val subTabTrackId = initialSubTabTrackId
        // selectedTab is the value captured before the loop cleared initialTab, so the sub tab
        // still knows its tab.
        if (subTabTrackId != null && selectedTab != null) {
            selectSubTab(selectedTab, subTabTrackId)
            initialSubTabTrackId = null
        }
        return false
    }

    private fun showPopUp() {
        // Each call adds another observer to nuReferralPopUp, and each event it delivers goes
        // through showBottomSheet.
        viewModel.nuReferralPopUp.observe(
            this,
            EventObserver<GenericBottomSheetData> { showBottomSheet(it) },
        )
    }

    /**
     * Finds the tab that owns the pending sub-tab track id. It returns early while no sub tab is
     * pending or tabs are unloaded, and keeps the current initialTab when no tab matches.
     */
    fun resolveInitialSubTab() {
        val trackId = initialSubTabTrackId ?: return
        val resource = viewModel.tabsResource.value ?: return
        val tabs = resource.data

        // Three sub-tab shapes are searched in turn: the plain subtabs list, HomeTabSnippet items,
        // and BaseTabSnippet items whose tab data is a SubTabProvider. Example: a track id that
        // only the second tab's HomeTabSnippet carries yields that tab's enum.
        val tabId: TabEnum? = tabs?.firstOrNull { tab ->
            val subtabs = tab.subtabs
            if (!subtabs.isNullOrEmpty()) {
                subtabs.any { subtab -> subtab.extraData?.trackId == trackId }
            } else {
                val homeTabSnippetItems = (tab.subTabsV2?.data as? HomeTabSnippet)?.items
                if (homeTabSnippetItems != null) {
                    homeTabSnippetItems.any { item -> item.extraData?.trackId == trackId }
                } else {
                    (tab.subTabsV2?.data as? BaseTabSnippet)?.items?.any { item ->
                        (item?.tabData?.data as? SubTabProvider)?.extraData?.trackId == trackId
                    } ?: false
                }
            }
        }?.tabEnum ?: initialTab

        initialTab = tabId
    }

    override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {}

    override fun refreshSearch(data: SearchRefreshData?) {}

    /**
     * safeGet keeps a pager position past the adapter's tabs from throwing; such a position counts
     * as not selected.
     */
    fun isTabSelected(tabEnum: TabEnum): Boolean {
        val currentItem = binding.viewPager.currentItem
        val tab = pagerAdapter?.tabs?.let { ListUtils.safeGet(currentItem, it) as? Tab }
        return tab?.tabEnum == tabEnum
    }

    /**
     * Brings both floating containers back to translation 0 over 300 ms. It runs only after a
     * collapse has moved them.
     */
    fun resetPipPosition() {
        if (pipMoved) {
            pipMoved = false
            ObjectAnimator.ofFloat(binding.floatingPipContainer, "translationY", 0f).apply {
                duration = 300L
                start()
            }
            ObjectAnimator.ofFloat(binding.floatingViewContainer, "translationY", 0f).apply {
                duration = 300L
                start()
            }
        }
    }

    /**
     * Back is consumed in this order: collapsing an expanded PIP, closing the drawer, dismissing
     * the gold FAB tour, the base class, and then returning to the first tab. Only on the first
     * tab with nothing else open does it return false.
     */
    override fun handleBackPress(): Boolean {
        val pipHandled =
            if (pipObserver.isPipExpanded && !pipObserver.isPipDismissed) {
                pipObserver.collapse(HomePipLifecycleObserver.PIPCollapseStatus.BACK_BUTTON)
            } else {
                null
            }
        // The PIP observer's answer is returned as it stands. Null means the PIP is not expanded
        // or is dismissed, and handling continues.
        if (pipHandled != null) {
            return pipHandled
        }
        val drawerFragment = supportFragmentManager.findFragmentByTag("DrawerFragment")
        var handled = true
        if (drawerFragment != null && drawerFragment.isAdded) {
            supportFragmentManager.beginTransaction().apply {
                remove(drawerFragment)
                commit()
            }
            // Also pops the back stack entry that toggleDrawerFragment added when it opened the
            // drawer.
            supportFragmentManager.popBackStack()
            window?.statusBarColor = ResourceUtils.getColor(R.color.status_bar_color)
            pipObserver.onDrawerVisibilityChanged(true)
        } else {
            if (HomeGoldFabTour.isTourVisible) {
                val tour = goldFabTour
                if (HomeGoldFabTour.isTourVisible) {
                    HomeGoldFabTour.isTourVisible = false
                    tour.tourManager?.spotlightView?.dismiss(true, NextTouch.BUTTON)
                }
                return true
            }
            if (!super.handleBackPress()) {
                val viewPager = binding.viewPager
                // From any other tab, back goes to tab 0 first. Back on tab 0 is left to the
                // system.
                if (viewPager.currentItem != 0) {
                    viewPager.currentItem = 0
                } else {
                    handled = false
                }
            }
        }
        return handled
    }

    /**
     * The PIP observer hears of the drawer before the fragment is added.
     */
    override fun openDrawer() {
        pipObserver.onDrawerVisibilityChanged(false)
        toggleDrawerFragment(true)
    }

    override fun onUploadProgress(requestCode: Int, status: Int, data: Any?) {}

    /**
     * An offset of 0 falls back to the size_48 dimension. Example: offset 90 moves both containers
     * to -90, and offset 0 moves them up by size_48.
     */
    fun collapsePip(offset: Float) {
        if (!pipMoved) {
            pipMoved = true
            val translation = if (offset == 0f) ResourceUtils.getDimension(R.dimen.size_48) else offset
            ObjectAnimator.ofFloat(binding.floatingPipContainer, "translationY", -translation).apply {
                duration = 300L
                start()
            }
            ObjectAnimator.ofFloat(binding.floatingViewContainer, "translationY", -translation).apply {
                duration = 300L
                start()
            }
        }
    }

    /**
     * The sheet needs the preference flag and UserPreferencesState to agree. Without a saved
     * location, both coordinates must be non-zero. Example: latitude 12.9 with longitude 0.0
     * returns without a sheet.
     */
    fun createPreferenceFragment() {
        if (BasePreferencesManager.getBoolean("show_preference_bottomsheet", false) and
            UserPreferencesState.shouldShowBottomSheet
        ) {
            val locationKit = LocationKit.getInstance()
            if (locationKit.getSavedLocation() == null) {
                val hasLatitude = locationKit.locationManager.latitude != 0.0
                val hasLongitude = locationKit.locationManager.longitude != 0.0
                if (!(hasLatitude and hasLongitude)) {
                    return
                }
            }
            // Posted 50 ms later on the activity's handler, so onDestroy can drop it if the
            // activity goes first.
            handler.postDelayed({ PreferencesBottomSheetHelper.show(supportFragmentManager) }, 50L)
        }
    }

    override fun refreshGenericCart(data: RefreshGenericCartData?) {}

    override fun refreshTabs() {
        val repo = HomeRepoProvider.provideRepo()
        // The repository is fetched fresh from HomeRepoProvider, while the coroutine scope is the
        // view model's, so the fetch is cancelled with the view model.
        repo.fetchTabs(viewModel.postbackParams, LocationKit.getCityId(), viewModel.viewModelScope)
    }

    /**
     * Slides both containers from one offset above the resting point back to it. Example: a stored
     * offset of 120 and an offset of 40 animate from -160 to -120.
     */
    fun animatePipDown(offset: Float) {
        pipAnimator = createTranslationAnimator(
            binding.floatingPipContainer,
            -(viewModel.floatingViewOffset + offset),
            -viewModel.floatingViewOffset,
        )
        floatingViewAnimator = createTranslationAnimator(
            binding.floatingViewContainer,
            -(viewModel.floatingViewOffset + offset),
            -viewModel.floatingViewOffset,
        )
        pipAnimator?.start()
        floatingViewAnimator?.start()
    }

    /**
     * Empty or null data never shows a popup. Otherwise the popup shows unless
     * BottomSheetVisibilityStore marks the page key as shown; a null map counts as not shown.
     */
    override fun shouldShowPopup(pageKey: String?, data: String?): Boolean {
        if (TextUtils.isEmpty(data)) {
            return false
        }
        val isShown = BottomSheetVisibilityStore.shownMap?.get(pageKey) ?: false
        return !isShown
    }

    override fun refreshMenu(data: MenuRefreshPageData?) {}

    override fun onGenericRefresh(data: GenericRefreshData?) {
        supportFragmentManager.fragments
            .forEach { (it as? RefreshActionListener)?.onGenericRefresh(data) }
    }

    override fun getTabIndex(): Int = tabIndex

    override fun onUploadsCleared() {}

    override fun getAeroBarData(): MutableLiveData<AeroBarData> = viewModel.aeroBarLiveData

    override fun updateNavigationBarColor(color: Int) {
        window.navigationBarColor = color
    }

    override fun showAeroBar() {
        AeroBarHelper.showAeroBar(this, false, true)
    }

    /**
     * With no start value the slide begins where the container is. Example: a stored offset of 120
     * and an offset of 40 end at -160.
     */
    fun animatePipUp(offset: Float) {
        pipAnimator = createTranslationAnimator(
            binding.floatingPipContainer,
            null,
            -(viewModel.floatingViewOffset + offset),
        )
        floatingViewAnimator = createTranslationAnimator(
            binding.floatingViewContainer,
            null,
            -(viewModel.floatingViewOffset + offset),
        )
        pipAnimator?.start()
        floatingViewAnimator?.start()
    }

    /**
     * Only the fragment tagged "DrawerFragment" is affected. Tab-hosted drawers are reset in
     * refreshProfile.
     */
    override fun toggleDrawerLoader(showLoader: Boolean) {
        val drawerFragment = supportFragmentManager.findFragmentByTag("DrawerFragment") as? DrawerFragment
        drawerFragment?.nitroOverlay?.setItem(
            if (showLoader) DineUtils.getLoadingOverlayData() else DineUtils.getDefaultOverlayData(),
        )
    }

    /**
     * The status bar dummy is hidden for PAGE_GOLD_PLAN_V15, for PAGE_ZOMATO_AWARDS, or when the
     * stored config hides it. It shows for every other page type.
     */
    override fun onPageTypeChanged(pageTypeChanged: PageTypeEnum?) {
        pageType = pageTypeChanged
        goldToggleController?.pageType = pageTypeChanged?.pageType
        if (pageTypeChanged != PageTypeEnum.PAGE_GOLD_PLAN_V15) {
            if (statusBarConfig?.hideStatusBarDummy != true && pageTypeChanged != PageTypeEnum.PAGE_ZOMATO_AWARDS) {
                binding.statusBarDummy.visibility = View.VISIBLE
            } else {
                binding.statusBarDummy.visibility = View.GONE
            }
        } else {
            binding.statusBarDummy.visibility = View.GONE
        }

        // The gold toggle shows only for page types listed in toggleData, and a null toggleData
        // hides it.
        if (toggleData?.subTabVisibilityList?.contains(pageTypeChanged?.pageType) == true) {
            goldToggleController?.show()
        } else {
            goldToggleController?.hide()
        }

        pipObserver.onCurrentSubTabSelected(pageTypeChanged)
        // The page type reaches the view model's money page handler only while that tab is the
        // selected one.
        if (isTabSelected(TabEnum.TAB_TYPE_ZOMATO_MONEY)) {
            viewModel.updateZomatoMoneyPageType(pageTypeChanged?.pageType)
        }
    }

    /**
     * Requests for the location fragment's Communicator are served by the view model. Interfaces
     * this activity implements return the activity. Example: HomePageCommunicator returns this,
     * and an unrelated class returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? =
        if (clazz.isAssignableFrom(ConsumerLocationFragment.Communicator::class.java)) {
            viewModel as T
        } else if (clazz.isInstance(this)) {
            this as T
        } else {
            null
        }

    override fun getHeaderData(): LiveData<SearchSnippetHeaderData?> = viewModel.searchHeaderData

    /**
     * Opening replaces whatever is in full_container with a new DrawerFragment and records a back
     * stack entry. Closing only removes the tagged fragment and restores the normal status bar
     * colour.
     */
    fun toggleDrawerFragment(shouldOpen: Boolean) {
        if (shouldOpen) {
            StatusBarUtils.setLightStatusBar(this)
            window?.statusBarColor = ResourceUtils.getColor(R.color.color_transparent)

            val drawerFragment = DrawerFragment().apply {
                arguments =
                    Bundle().apply {
                        putBoolean("ShouldShowToolbar", true)
                    }
            }
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.full_container, drawerFragment, "DrawerFragment")
                addToBackStack("DrawerFragment")
                commit()
            }
        } else {
            window?.statusBarColor = ResourceUtils.getColor(R.color.status_bar_color)

            supportFragmentManager.findFragmentByTag("DrawerFragment")?.let { drawerFragment ->
                supportFragmentManager.beginTransaction().apply {
                    remove(drawerFragment)
                    commit()
                }
            }
        }
    }

    override fun refreshCart(cartRefreshPageData: CartRefreshPageData?) {}

    override fun setTabIndex(position: Int) {
        tabIndex = position
    }

    /**
     * Opens a link stored in preferences, but only once a current location exists. That is why
     * onResume, onLocationFetched and the deferred-link callback all call it.
     */
    fun handleDeeplink() {
        val deeplinkUrl = BasePreferencesManager.getString("DEEPLINK_URL_KEY", "")
        val counter = BasePreferencesManager.getInt("deeplink_launch_counter", -1)
        // isFirstLaunchedFromDeeplink comes from the counter before it is increased.
        val isFirstLaunchedFromDeeplink = counter == 0
        val deeplinkTrackingUrl = BasePreferencesManager.getString("DEEPLINK_TRACKING_URL_KEY", "")
        if (!TextUtils.isEmpty(deeplinkUrl) && LocationKit.getCurrentLocation() != null) {
            // The value comes before the key in this call. The counter wraps at 10000. Example: -1
            // becomes 0, 0 becomes 1, and 9999 becomes 0.
            BasePreferencesManager.putInt(
                (BasePreferencesManager.getInt("deeplink_launch_counter", -1) + 1) % 10000,
                "deeplink_launch_counter",
            )
            if (!TextUtils.isEmpty(deeplinkTrackingUrl)) {
                val url = Uri.parse(deeplinkTrackingUrl)
                url?.let {
                    ZTracker.trackDeeplinkOpen(it, isFirstLaunchedFromDeeplink)
                }
            }
            // Both keys are emptied and removed before the router starts, so a later resume does
            // not open the same link again.
            BasePreferencesManager.putString("DEEPLINK_TRACKING_URL_KEY", "")
            BasePreferencesManager.remove("DEEPLINK_TRACKING_URL_KEY")
            BasePreferencesManager.putString("DEEPLINK_URL_KEY", "")
            BasePreferencesManager.remove("DEEPLINK_URL_KEY")
            val intent = Intent(this, DeepLinkRouter::class.java)
            intent.putExtra("isSourceInApp", true)
            intent.putExtra("uri", deeplinkUrl)
            startActivity(intent)
        }
    }

    override fun onLocationResult(
        requestCode: Int,
        permissionState: Int,
        requestType: Int,
        request: Any?,
        errorCode: Int,
        callbackOnPermission: Boolean,
        title: String?,
        subtitle: String?,
        callbackData: Any?,
    ) {
        // Only request codes 1450 and 1451 refetch tabs for the current city. Every other result
        // is ignored here.
        if (requestCode == 1450 || requestCode == 1451) {
            val model = viewModel
            model.repo.fetchTabs(
                viewModel.postbackParams,
                LocationKit.getCityId(),
                model.viewModelScope,
            )
        }
    }

    override fun onUploadFailed() {}

    override fun getStatusBarDummyHeight(): Int {
        // Zero when the dummy has no layout params yet.
        return binding.statusBarDummy.layoutParams?.height ?: 0
    }

    override fun getBottomBarHeight(): Int {
        return binding.bottomNavigationBar.height
    }

    override fun resetStatusBarConfig() {
        applyStatusBarConfig(StatusBarConfig.DEFAULT_CONFIG)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for 1001 belong to the "GenericFormBottomSheet" fragment and go nowhere else.
        if (requestCode == 1001) {
            val fragment = supportFragmentManager.findFragmentByTag("GenericFormBottomSheet")
            fragment?.onActivityResult(requestCode, resultCode, data)
            return
        }
        when (requestCode) {
            1 -> {
                // While the location fragment is up, it receives request 1 itself.
                when (val fragmentByTag =
                    supportFragmentManager.findFragmentByTag("home_location_fragment")) {
                    null -> {
                        // RESULT_OK normally re-detects location. After more than 20 resolution
                        // attempts it resets the count and resumes snapping instead of detecting
                        // again.
                        if (resultCode == -1) {
                            if (LocationResolutionState.resolutionAttempts > 20) {
                                LocationResolutionState.resolutionAttempts = 0
                                LocationResolutionState.isSnappingPaused = false
                            } else {
                                refreshLocationAfterPermission()
                            }
                        } else {
                            if (LocationKit.isResolutionFailed(resultCode)) {
                                // With the remote flag on, a failed resolution opens the location
                                // fragment, but only if the failed flow has not been shown before.
                                // Without the flag, the SDK's failure handling runs.
                                if (FirebaseRemoteConfig.getInstance().getBoolean("enabled_failed_location_flow_v2")) {
                                    if (viewModel.isFailedLocationFlowShown) {
                                        return
                                    }
                                    openLocationFlow(false)
                                    return
                                }
                                viewModel.onLocationDetectionStarted()
                                LocationSdk.onLocationResolutionFailed()
                            } else {
                                viewModel.onLocationDetectionFailed()
                            }
                        }
                    }

                    else -> {
                        fragmentByTag.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
            // Login result: the stored callback runs only on RESULT_OK when no force refresh was
            // asked for, and it is dropped in every case.
            19993 -> {
                if (resultCode == -1 && forceRefresh != true) {
                    pendingLoginCallback?.invoke(this)
                }
                pendingLoginCallback = null
            }
        }
    }

    /**
     * Hides the shimmer's title and success image and shows a "changing language" message with the
     * locale's language name in capitals, for example "ENGLISH".
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isFinishing && !isDestroyed) {
            val shimmerView =
                binding.shimmerView.findViewById<LinearLayout>(R.id.shimmerContent)
            if (shimmerView != null) {
                shimmerView.findViewById<ShimmerChildTextView>(R.id.title)?.visibility = View.GONE
                shimmerView.findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility =
                    View.GONE
                val lottieAnimContainer: ViewStub? =
                    binding.shimmerView.findViewById(R.id.changeLangAnimation)
                val englishAnimContainer: LinearLayout? =
                    binding.shimmerView.findViewById(R.id.changeLanganimationContainer)
                // A stub still in the layout is inflated with a looping lottie at half scale.
                // Without the stub, the plain text container is shown instead.
                if (lottieAnimContainer != null) {
                    lottieAnimContainer.layoutResource =
                        R.layout.layout_lottie_n_text
                    val inflated = lottieAnimContainer.inflate()
                    lottieAnimContainer.visibility = View.VISIBLE
                    inflated?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                    inflated
                        ?.findViewById<ZLottieAnimationView>(R.id.lottie_animation)
                        ?.run {
                            scaleX = 0.5f
                            scaleY = 0.5f
                            repeatCount = -1
                            setAnimation(LottieUtils.getLanguageChangeAnimation())
                            playAnimation()
                        }
                    inflated
                        ?.findViewById<ZTextView>(R.id.lottie_text)
                        ?.let {
                            it.setTextData(
                                ZTextData.create(
                                    type = 26,
                                    text =
                                        ResourceUtils.getFormattedString(
                                            R.string.changing_language,
                                            Locale.getDefault().displayLanguage.uppercase(Locale.getDefault()),
                                        ),
                                    textColorRes = R.color.sushi_grey_900,
                                    maxLines = 1,
                                    ellipsize = TextUtils.TruncateAt.END,
                                ),
                            )
                        }
                } else if (englishAnimContainer != null) {
                    englishAnimContainer.visibility = View.VISIBLE
                    englishAnimContainer
                        .findViewById<ZTextView>(R.id.lottie_text)
                        ?.text =
                        ResourceUtils.getFormattedString(
                            R.string.changing_language,
                            Locale.getDefault().displayLanguage.uppercase(Locale.getDefault()),
                        )
                }
            }
        }
        // Runs even while finishing: tabs are refetched for the current city and the current
        // location is applied again.
        val model = viewModel
        model.repo.fetchTabs(
            viewModel.postbackParams,
            LocationKit.getCityId(),
            model.viewModelScope,
        )
        viewModel.setLocation(LocationKit.getCurrentLocation())
    }

    override fun onCreate(inState: Bundle?) {
        // Sends three startup intervals, each a difference from GlobalStateHandler's start
        // timestamps, as strings.
        HomeTracker.trackEvent(
            "app_start_sequence_check",
            (GlobalStateHandler.activityPostCreateTimestamp - GlobalStateHandler.appStartTimestamp).toString(),
            (GlobalStateHandler.onCreateTimestamp - GlobalStateHandler.appStartTimestamp).toString(),
            (GlobalStateHandler.onResumeTimestamp - GlobalStateHandler.resumeStartTimestamp).toString(),
        )

        PerfTracker.startTrace("homeactivity_oncreate")
        ZLogger.logUiEvent(UI_EVENT_TYPE.ON_CREATE_START, UI_TYPE.APPLICATION, "HOME")
        BasePreferencesManager.prefs.registerOnSharedPreferenceChangeListener(this)
        // The saved fragment state is dropped before super.onCreate, so the fragment manager does
        // not restore old tab, drawer or sheet fragments. The pager rebuilds them from the view
        // model.
        val savedInstanceState = if (inState != null) {
            inState.remove("android:support:fragments")
            // This build's fragment library keeps that state inside the saved-state registry's bundle.
            inState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.remove("android:support:fragments")
            inState
        } else {
            null
        }
        super.onCreate(savedInstanceState)

        HomeTracker.trackEvent("home_activity_create")
        lifecycle.addObserver(pullToRefreshAudioHelper)
        checkArCapability(this)
        // Records whether notification permission is currently not needed.
        BasePreferencesManager.putBoolean(
            "current_app_notification_permission",
            !NotificationPermissionUtils.shouldRequestPermission(),
        )
        binding = ActivityHomeBinding.inflate(
            layoutInflater,
            findViewById<ViewGroup>(R.id.drawer_layout),
            false,
        )
        setContentView(binding.root)

        val viewPager = binding.viewPager
        // An empty page transformer, passed with no reverse drawing order.
        viewPager.setPageTransformer(false) { _, _ -> }
        val bottomNavigationBar = binding.bottomNavigationBar
        bottomNavigationBar.setIndicator(binding.bottomNavigationBarIndicator)
        try {
            // Keeps up to five pages on each side of the current one alive. A failure is logged
            // twice, once raw and once wrapped in OffScreenSetException.
            viewPager.offscreenPageLimit = 5
        } catch (e: Throwable) {
            ZLogger.logException(e)
            ZLogger.logException(OffScreenSetException(e.localizedMessage ?: "Offscreen set exception"))
        }
        // Seeded from the view model's current values, which survive recreation. Later changes
        // reach the adapter through the observers in setupEventListeners.
        val adapter = HomeFragmentPagerAdapter(supportFragmentManager).apply {
            viewModel.tabsResource.value?.data?.let {
                tabs = it
                notifyDataSetChanged()
            }
            viewModel.tabThemes.value?.let { tabThemes = it }
            selectedFontSizeData = viewModel.tabsFontSizeData.value?.selectedFontSizeData
            tabFontSizeData = viewModel.tabsFontSizeData.value?.selectedFontSizeData
        }
        pagerAdapter = adapter
        viewPager.adapter = adapter

        bottomNavigationBar.apply {
            // Tab selection from the bar goes to the view model, and the bar keeps the pager in
            // step.
            setOnTabSelectedListener(viewModel)
            setViewPager(viewPager)
        }
        setupEventListeners()
        supportFragmentManager.addOnBackStackChangedListener(HomeBackStackListener(this))

        // The aero bar registers here or in onStart, depending on the config. onDestroy and onStop
        // undo it to match.
        if (!ZomatoApp.appConfig.shouldRegisterAeroBarOnStart()) {
            AeroBarManager.instance.register(this)
        }
        UserLoggedInCallBackListener.register(this)
        DeferredDeeplinkBroadcastReceiver(this, this, this)

        binding.drawerLayout.setOnApplyWindowInsetsListener(HomeWindowInsetsListener(this))
        StatusBarUtils.enableEdgeToEdge(this)
        applyStatusBarConfig(StatusBarConfig.DEFAULT_CONFIG)

        binding.drawerLayout.addDrawerListener(HomeDrawerListener(this))

        JumboEventManager.getInstance().syncCachedEvents()
        val applicationContext = applicationContext
        // The advertising id is fetched on a new thread so that onCreate does not wait for it.
        Thread { CommonLib.fetchAdvertisingId(applicationContext) }.start()

        if (CommonLib.isUserLoggedIn()) {
            // For a logged-in user, a stored non-empty ad id is recorded as a tagged event.
            BasePreferencesManager.getString("ad_id", "").takeIf { !TextUtils.isEmpty(it) }?.let { adId ->
                Jumbo.recordTaggedEvent(TrackingData.of("loginAdid", adId), "")
            }
        }

        ZLocationDB.getInstance(getApplicationContext())

        // When the extras have not already started a load, the first load runs lazily. A
        // recreation for a theme switch skips location detection, and the extra is removed so that
        // later recreations detect again.
        if (!handleIntentExtras(intent)) {
            val shouldDetectLocation =
                !intent.getBooleanExtra("recreated_for_theme_switch", false)
            intent.removeExtra("recreated_for_theme_switch")
            loadHomeData(true, true, shouldDetectLocation)
        }
        val profileSyncHelper = ProfileSyncHelper(this)
        profileSyncHelper.userRepo.fetch(ProfileSyncCallback(profileSyncHelper))
        UserManager.refreshUser(true)

        ZLogger.logUiEvent(UI_EVENT_TYPE.ON_CREATE_END, UI_TYPE.APPLICATION, "HOME")

        // The drawer starts locked closed. drawerLocked and unlockDrawerEvent change that later,
        // and the drawer sits below the status bar.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val drawerLayoutParams = binding.drawerContainer.layoutParams as? DrawerLayout.LayoutParams
        drawerLayoutParams?.topMargin = ViewUtils.getStatusBarHeight(this)
        binding.drawerContainer.layoutParams = drawerLayoutParams
        val bottomBarContainer = binding.bottomNavigationBarContainer
        // Posted so that the container is measured before its height sets the aero bar's bottom
        // margin.
        bottomBarContainer.post { AeroBarHelper.updateBottomMargin(this, bottomBarContainer.height) }
        UploadManager.getInstance().addCallback(this)

        val photoPermissionStatus = StoragePermissionUtils.getStoragePermissionStatus(this)
        // Full storage access maps to "all_access", partial access to "partial_access", and
        // anything else to "none".
        val photoAccessEventValue = when (photoPermissionStatus) {
            StoragePermissionStatus.FULL -> "all_access"
            StoragePermissionStatus.PARTIAL -> "partial_access"
            else -> "none"
        }
        HomeTracker.trackEvent("current_photo_permission", photoAccessEventValue)
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager?
        val isPowerSaver = pm != null && pm.isPowerSaveMode
        var locationMode: Int
        var locationError: String
        // A missing LOCATION_MODE setting gives mode -1 and the exception message, or
        // "settings_not_found", as the error.
        try {
            locationMode = Settings.Secure.getInt(getApplicationContext().contentResolver, Settings.Secure.LOCATION_MODE)
            locationError = ""
        } catch (err: Settings.SettingNotFoundException) {
            locationError = err.message ?: "settings_not_found"
            locationMode = -1
        }
        // value4 is 1 or 0 for precise location, value5 is the location mode, value6 is 1 or 0 for
        // power saver mode, and value7 is the error text, empty on success.
        val locationConfigEvent = ZConsumerTracker.newEventBuilder().apply {
            eventName = "AppLocationConfig"
            value4 = (if (LocationKit.isPreciseLocationGranted()) 1 else 0).toString()
            value5 = locationMode.toString()
            value6 = (if (isPowerSaver) 1 else 0).toString()
        }
        locationConfigEvent.value7 = locationError
        Jumbo.recordEvent(locationConfigEvent.build())

        // All four listeners do the same reload, whatever their names, so only the event type
        // differs.
        EventBus.subscribe(CrystalEventType, utilsListener)
        EventBus.subscribe(HomeEventType, crystalListener)
        EventBus.subscribe(payments.zomato.wallet.WalletEventType, walletListener)
        EventBus.subscribe(CartEventType, cartEventListener)
        EventBus.subscribe(ShowBottomSheetEventType, bottomSheetListener)

        // The in-progress flag is set before the migration starts, so another create does not
        // start a second one while it runs.
        if (shouldMigrateToOauth()) {
            val migrationInProgress = OauthMigrationState.isMigrationInProgress
            if (!migrationInProgress.get()) {
                migrationInProgress.set(true)
                LoginHelperProvider.getLoginHelper()
                    .process(LoginActionRequest.MigrateToken(OauthMigrationCallback()))
            }
        }

        PerfTracker.stopTrace("homeactivity_oncreate", null)

        // Runs on the default dispatcher. Its exception handler swallows any failure, so the
        // search config fetch cannot crash the screen.
        fetchSearchConfig()

        // Any failure to read the developer setting counts as off.
        val isDontKeepActivitiesEnabled = try {
            Settings.System.getInt(
                ResourceUtils.appContext.contentResolver,
                Settings.System.ALWAYS_FINISH_ACTIVITIES,
                0,
            ) == 1
        } catch (e: Exception) {
            ZLogger.logException(e)
            false
        }

        TrackingData.Builder().apply {
            eventName = "is_dont_keep_activities_enabled"
            var1 = "$isDontKeepActivitiesEnabled"
            Jumbo.recordEvent(build())
        }
        androidx.compose.ui.geometry.CrossScreenState.homeScopedValue = null

        // One launch is counted per onCreate, with the value passed before the key.
        BasePreferencesManager.putInt(
            BasePreferencesManager.prefs.getInt("get_app_launch_count", 0) + 1,
            "get_app_launch_count",
        )

        // A null model is ignored. Example: with a minimum of 3, the screen can first show on the
        // third create, provided the prompt was never shown.
        viewModel.notificationPermission.observe(this) { model: NotificationPermissionModel? ->
            if (model == null) {
                return@observe
            }
            val minLaunchCount = ZomatoApp.appConfig.notificationPermissionMinLaunchCount
            HomeRepoProvider.provideRepo()
            if (BasePreferencesManager.prefs.getInt("get_app_launch_count", 0) >= minLaunchCount &&
                !NotificationPermissionUtils.isPermissionPromptShown()
            ) {
                val data = NotificationPermissionFragmentData(
                    eventSourceType = NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_HOME_SCREEN,
                )
                NotificationPermissionFragment.show(supportFragmentManager, model.config, data)
            }
        }

        // Added last, after the view model and binding it uses are ready.
        lifecycle.addObserver(pipObserver)
        NotificationTrackingHelper.trackEvent(
            NotificationTracking.EventName.EVENT_NAME_NOTIFICATION_PERMISSION_STATUS,
            isAppLaunchEvent = true,
        )
    }

    /**
     * A missing communicator means AR is off, while a missing feature config means it is on. API
     * 24 and up checks asynchronously. Every other path, exceptions included, stores "0" for
     * "is-ar-capable" and reports the check as done.
     */
    private fun checkArCapability(context: Context) {
        try {
            val communicator = ArKit.communicator
            val isArEnabled = if (communicator != null) {
                (communicator as ARKitCommunicatorImpl).featureConfig?.isArEnabled ?: true
            } else {
                false
            }
            if (isArEnabled) {
                if (Build.VERSION.SDK_INT >= 24) {
                    ArCoreApk.getInstance()
                        .checkAvailabilityAsync(context.applicationContext, ArAvailabilityCallback(context))
                } else {
                    BasePreferencesManager.putString("is-ar-capable", "0")
                    ArCapabilityHelper.onArCapabilityChecked()
                }
            } else {
                BasePreferencesManager.putString("is-ar-capable", "0")
                ArCapabilityHelper.onArCapabilityChecked()
            }
        } catch (e: Exception) {
            BasePreferencesManager.putString("is-ar-capable", "0")
            // The exception is logged only when a communicator is set.
            if (ArKit.communicator != null) {
                AtomicUiKit.logException(e)
            }
            ArCapabilityHelper.onArCapabilityChecked()
        }
    }

    private fun setupEventListeners() {
        // Every instant cart aero bar update refetches tabs for the current city.
        viewModel.instantCartManager.aeroBarLiveData.observe(this) {
            viewModel.repo.fetchTabs(viewModel.postbackParams, LocationKit.getCityId(), viewModel.viewModelScope)
        }

        viewModel.tabTitleUpdate.observe(this) {
            it?.let {
                // The pair carries the tab first and its new title second, in the order
                // updateTabTitle takes them.
                binding.bottomNavigationBar.updateTabTitle(it.first, it.second)
            }
        }

        viewModel.openEventsTab.observe(this) {
            if (it == true) {
                binding.bottomNavigationBar.performClickOnTabWithId(TabEnum.TAB_TYPE_EVENTS_V2)
            }
        }

        viewModel.showZomatoMoneyTab.observe(this) {
            val bottomNavigationBar = binding.bottomNavigationBar
            if (it == true) {
                bottomNavigationBar.showTab(TabEnum.TAB_TYPE_ZOMATO_MONEY)
            } else {
                bottomNavigationBar.hideTab(TabEnum.TAB_TYPE_ZOMATO_MONEY)
            }
        }

        viewModel.statusBarConfig.observe(this) {
            it?.let { applyStatusBarConfig(it) }
        }

        viewModel.tabsV2Enabled.observe(this) {
            it?.let { binding.bottomNavigationBar.setTabLabelsVisible(it) }
        }

        viewModel.tabsFontSizeData.observe(this) {
            // Both font size fields are fed from selectedFontSizeData, and the adapter redraws.
            pagerAdapter?.apply {
                selectedFontSizeData = it?.selectedFontSizeData
                tabFontSizeData = it?.selectedFontSizeData
                notifyDataSetChanged()
            }
        }

        // The home answer's loading, error (with its retry) and success views.
        viewModel.repo.homeDataResource.observe(this, ScreenObserver(this, 6))
        // The shimmer shows while loading and goes on success or error. On success a pending tab
        // or sub tab is resolved, the adapter gets the tabs, and a tooltip task is posted.
        viewModel.tabsResource.observe(this) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    binding.shimmerView.visibility = View.GONE
                    it.data?.let { tabs ->
                        // A link naming only a sub tab, opened before the tabs came, finds its tab now, as on an open home.
                        if (initialTab == null && initialSubTabTrackId != null) {
                            resolveInitialSubTab()
                            initialTab?.let { tab -> selectSubTab(tab, initialSubTabTrackId!!); initialSubTabTrackId = null }
                        }
                        pagerAdapter?.tabs = tabs
                        pagerAdapter?.notifyDataSetChanged()
                        // Example: tabs [home, dining, profile] with dining pending give index 1,
                        // so initialTab clears and the tooltip targets position 1. Without a
                        // pending tab, the current pager position is used.
                        val pending = tabs.indexOfFirst { tab -> tab.tabEnum == initialTab }
                        if (pending >= 0) {
                            initialTab = null
                        }
                        val expectedPosition = kotlin.jvm.internal.Ref.IntRef()
                        expectedPosition.element = if (pending >= 0) pending else binding.viewPager.currentItem
                        // Posted to the bar so that it runs after the bar has laid out the new
                        // tabs.
                        binding.bottomNavigationBar.post(TabsTooltipRunnable(this, expectedPosition, it))
                    }
                }
                Resource.Status.ERROR -> binding.shimmerView.visibility = View.GONE
                Resource.Status.LOADING -> binding.shimmerView.visibility = View.VISIBLE
                else -> Unit
            }
        }

        viewModel.tabThemes.observe(this) {
            it?.let { themes ->
                pagerAdapter?.tabThemes = themes
            }
        }

        viewModel.tabBadge.observe(this) {
            it?.let {
                // The badge pair goes to updateBadge with its first and second values, in that
                // order.
                binding.bottomNavigationBar.updateBadge(it.first, it.second)
            }
        }

        viewModel.pageTypeChange.observe(this) {
            onPageTypeChanged(it)
        }

        viewModel.calvizoEvent.observe(this) {
            // Uses the activity's own intent, so a consumed link's extra is removed from it.
            handleCalvizoDeeplink(intent)
        }

        viewModel.drawerLocked.observe(this) {
            it?.let { isLocked ->
                binding.drawerLayout.setDrawerLockMode(
                    if (isLocked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED,
                )
            }
        }

        viewModel.toggleDrawer.observe(this) {
            it?.let {
                toggleDrawerFragment(it)
            }
        }

        viewModel.loginRequest.observe(this) {
            // Login requested by the view model never forces a refresh, so the callback runs after
            // a successful login.
            it?.let { launchLoginFlow ->
                requestLogin(launchLoginFlow, false)
            }
        }

        viewModel.lockDrawerEvent.observe(this) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        viewModel.unlockDrawerEvent.observe(this) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }

        viewModel.refreshHomeEvent.observe(this) {
            // Asks for a reload with location detection, the same as the bus listeners.
            loadHomeData(false, false, true)
        }

        viewModel.queryParamsUpdate.observe(this) {
            queryParams = it
        }

        viewModel.initialTabUpdate.observe(this) {
            it?.let { initialTab = it }
        }

        // The dispatcher is given this activity and the selector 3.
        viewModel.currentTabPosition.observe(this, ObserverDispatcher3(this, 3))

        // Each home data emission updates snapping and the voice button preferences.
        viewModel.homeData.observe(this) { data: HomeData? ->
            applyHomeData(this, data)
        }

        binding.bottomNavigationBar.addTabSelectionListener(HomeTabSelectionListener(this))

        binding.bottomNavigationBar.setOnTabClickListener(
            HomeTabClickListener(this),
        )
        viewModel.blockerAction.observe(this) {
            // A blocker's click action is run through TabSelector with this activity.
            it?.let { actionItemData -> TabSelector.handleAction(this, actionItemData) }
        }
    }

    /**
     * Migration is needed only when the new token is empty, OAuth is enabled, an old token exists
     * and a non-zero uid is stored. Example: an old token with uid 0 gives false.
     */
    private fun shouldMigrateToOauth(): Boolean {
        val zomatoAccessToken = BasePreferencesManager.getString("zomato_access_token", "")
        if (zomatoAccessToken.isEmpty() && BasePreferencesManager.getBoolean("oauth_enabled", false)) {
            val oldAccessToken = BasePreferencesManager.getString("access_token", "")
            return oldAccessToken.isNotEmpty() && BasePreferencesManager.getInt("uid", 0) != 0
        }
        return false
    }

    private fun fetchSearchConfig() {
        lifecycleScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, _ ->
            },
        ) {
            SearchConfigHelper.fetchSearchConfig()
        }
    }

    override fun onDestroy() {
        // Removes the listener added in onPostCreate before super.onDestroy.
        LocationKit.getInstance().removeLocationListener(this)
        intent?.removeExtra("should_show_notification_permission_screen")
        super.onDestroy()
        if (!ZomatoApp.appConfig.shouldRegisterAeroBarOnStart()) AeroBarManager.instance.unregister(this)
        UserLoggedInCallBackListener.unregister(this)
        BasePreferencesManager.prefs.unregisterOnSharedPreferenceChangeListener(this)
        UploadManager.getInstance().removeCallback(this)
        // Pending requests are cleared and the request cache is closed along with the screen.
        RequestWrapper.clearRequests()
        RequestWrapper.cache.close()

        cleanupHandler?.cancel()

        // The same listener instances subscribed in onCreate are unsubscribed.
        EventBus.unsubscribe(CrystalEventType, utilsListener)
        EventBus.unsubscribe(HomeEventType, crystalListener)
        EventBus.unsubscribe(payments.zomato.wallet.WalletEventType, walletListener)
        EventBus.unsubscribe(CartEventType, cartEventListener)
        EventBus.unsubscribe(ShowBottomSheetEventType, bottomSheetListener)

        SnippetCache.clear()
        // Drops pending preference sheet posts from createPreferenceFragment.
        handler.removeCallbacksAndMessages(null)

        // The fetcher is detached so that a late location result cannot reach this activity.
        deviceLocationFetcher?.listener = null
        deviceLocationFetcher = null
        toggleData = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The result is not used here, and extras are handled the same way as at create. A link
        // naming a sub tab also closes the drawer so that the tab can be seen.
        handleIntentExtras(intent)
        intent.extras?.getString("initial_sub_tab_track_id")?.let {
            toggleDrawerFragment(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // The aero bar is hidden without animation while the screen is paused.
        AeroBarHelper.getAeroBarContainer(this)?.let { container ->
            AeroBarHelper.getAeroBarView(this, container)?.let {
                AeroBarHelper.viewHelper.hideWithoutAnimation(it)
            }
        }
        BasePreferencesManager.putBoolean("is_tab_default_selected", true)
        // An instant cart sync task is posted to the manager's own handler.
        InstantCartManagerImpl.handler.post(InstantCartSyncTask())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Listening starts after create and is removed at the start of onDestroy.
        LocationKit.getInstance().addLocationListener(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Location permission: the location fragment receives the result when it is up.
            // Otherwise a grant re-detects location, a denial shows the permission dialog, and
            // empty arrays mark detection as failed.
            3 -> {
                when (val fragmentByTag = supportFragmentManager.findFragmentByTag("home_location_fragment")) {
                    null -> {
                        if (grantResults.isNotEmpty() && PermissionChecks.hasLocationPermission(this)) {
                            CleverTapTracker.track(
                                TrackerHelper.getClevertapEventWithDefaultProperties("Location_Permission_Given"),
                            )
                            refreshLocationAfterPermission()
                        } else if (permissions.isNotEmpty()) {
                            PermissionDialogHelper.showPermissionDialog(
                                PermissionDeniedData(permissions[0], this),
                                this,
                                requestCode,
                                true,
                                null,
                            )
                        } else {
                            viewModel.onLocationDetectionFailed()
                        }
                    }

                    else -> {
                        fragmentByTag.onRequestPermissionsResult(
                            requestCode,
                            permissions,
                            grantResults,
                        )
                    }
                }
            }

            // Audio permission: any state other than PERMISSION_GRANTED, 0, shows the denied
            // dialog. A grant is passed on to the current page if it is a TabsFragment.
            7 -> {
                if (permissions.isNotEmpty() &&
                    ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0
                ) {
                    PermissionDialogHelper.showPermissionDialog(
                        PermissionDeniedData(permissions[0], this),
                        this,
                        requestCode,
                        true,
                        null,
                    )
                } else {
                    val currentFragment = pagerAdapter?.getFragment(binding.viewPager.currentItem)

                    if (currentFragment is TabsFragment) {
                        currentFragment.onRequestPermissionsResult(
                            requestCode,
                            permissions,
                            grantResults,
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        ZLogger.logUiEvent(UI_EVENT_TYPE.ON_RESUME_REACHED, UI_TYPE.APPLICATION, "HOME")
        super.onResume()
        // A stored link opens first. The current tab then refreshes without counting as
        // user-initiated.
        handleDeeplink()
        viewModel.refreshTab(binding.viewPager.currentItem, false, true)
        // A timed refresh needs tabs in the adapter and an earlier load. Example: last fetch
        // 1,000,000 and now 1,950,000 give 950,000, which is above 900,000 (15 minutes), so home
        // data refetches.
        if ((pagerAdapter?.count ?: 0) != 0) {
            lastFetchTime?.let {
                (System.currentTimeMillis() - it).takeIf { it > 900000L }?.let {
                    val tempStateTime = lastFetchTime
                    lastFetchTime = System.currentTimeMillis()
                    viewModel.previousFetchTime = tempStateTime ?: 0
                    viewModel.currentFetchTime = lastFetchTime ?: 0
                    // Without location permission and GPS, the clock still resets but nothing is
                    // fetched or tracked.
                    if (LocationKit.isLocationPermissionGranted() && LocationKit.isGpsEnabled()) {
                        TrackingData.Builder().apply {
                            eventName = "location_refreshed_after_timeout"
                            var1 = tempStateTime.toString()
                            var2 = lastFetchTime.toString()
                            var3 = LocationKit.getInstance().locationManager.latitude.toString()
                            var4 = LocationKit.getInstance().locationManager.longitude.toString()
                            Jumbo.recordEvent(build())
                        }

                        viewModel.fetchHomeData(false, true, true)
                    }
                }
            }
        }
        this.resumed = true

        val drawerFragment = supportFragmentManager.findFragmentByTag("DrawerFragment")
        val page = binding.viewPager.let {
            val curPos = it.currentItem
            val pagerTabs = (it.adapter as? HomeFragmentPagerAdapter)?.tabs
            pagerTabs?.let { tabs -> ListUtils.safeGet(curPos, tabs) as? Tab }
        }
        val tabId = page?.id
        // The drawer keeps the status bar transparent. The events tab gets black with dark icons,
        // and every other tab gets the default colour.
        if (drawerFragment != null && drawerFragment.isAdded) {
            window?.statusBarColor = ResourceUtils.getColor(R.color.color_transparent)
        } else {
            if (tabId == "TAB_TYPE_EVENTS_V2") {
                window?.statusBarColor = ResourceUtils.getColor(R.color.sushi_black)
                StatusBarUtils.setDarkStatusBar(this)
            } else {
                window?.statusBarColor = ResourceUtils.getColor(R.color.status_bar_color)
            }
        }
        AeroBarHelper.lastAeroBarId = null
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?,
    ) {
        when (key) {
            "gold_mode_status" -> {
                // Syncs the toggle with an outside change to gold mode. The programmatic flag
                // marks the switch as changed by code rather than by the user.
                goldToggleController?.let {
                    val newValue = sharedPreferences?.getBoolean(key, false) ?: false
                    if (newValue != it.toggleSwitch.isChecked) {
                        it.isProgrammaticToggle = true
                        it.toggleSwitch.isChecked = newValue
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (ZomatoApp.appConfig.shouldRegisterAeroBarOnStart()) AeroBarManager.instance.register(this)
    }

    override fun onStop() {
        super.onStop()
        if (ZomatoApp.appConfig.shouldRegisterAeroBarOnStart()) AeroBarManager.instance.unregister(this)
        this.resumed = false
    }

    override fun playRefreshSound() {
        pullToRefreshAudioHelper.playSound()
    }

    override fun getShimmerVisibility(): LiveData<Boolean> = viewModel.shimmerVisibility

    /**
     * The callback and forceRefresh are stored for the login result, which arrives in
     * onActivityResult.
     */
    override fun requestLogin(onPostLogin: (Context) -> Unit, forceRefresh: Boolean?) {
        pendingLoginCallback = onPostLogin
        this.forceRefresh = forceRefresh
        CommonLib.openLoginPage(true, this, "HomePage", null)
    }

    override fun refreshAeroBar() {
        AeroBarHelper.refresh(this)
    }

    /**
     * pipMoved is reset first, so collapsePip animates to the new offset even when the PIP had
     * already moved. An offset of 0 or less leaves the PIP where it is.
     */
    override fun onFloatingViewShifted(floatingTop: Float) {
        val model = viewModel
        model.isFloatingViewShifted.value = true
        model.floatingViewOffset = floatingTop
        if (floatingTop > 0f) {
            pipMoved = false
            collapsePip(floatingTop)
        }
    }

    override fun getFloatingViewShifted(): MutableLiveData<Boolean> = viewModel.isFloatingViewShifted

    override fun onAppUpdateCancelled() {
    }

    /**
     * The header expanded again, so the toggle hears of it, the PIP returns to 0 and the shifted
     * flag clears.
     */
    override fun onFloatingViewReset() {
        goldToggleController?.onHeaderExpanded()
        resetPipPosition()
        viewModel.isFloatingViewShifted.value = false
    }

    /**
     * Repaints the separator and trailing image only when the tab's theme differs from the bar's
     * current theme. A missing background colour falls back to sushi_white.
     */
    fun updateTabColors(position: Int) {
        val tab = pagerAdapter?.getTab(position)
        val data = tab?.themeId?.let { pagerAdapter?.getTabTheme(it) }

        if (binding.bottomNavigationBar.getCurrentTabTheme() != data) {
            val color =
                this@HomeActivity.resolveColor(data?.tabBackgroundColor)
                    ?: ResourceUtils.getColor(R.color.sushi_white)
            with(binding) {
                bottomNavigationBarSeparator.setBackgroundColor(color)
                trailingImageView.setBackgroundColor(color)
            }
        }
    }

    /**
     * After login, home reloads and the profile syncs, as in onCreate.
     */
    override fun userHasLoggedIn() {
        loadHomeData(false, false, true)
        val profileSyncHelper = ProfileSyncHelper(this)
        profileSyncHelper.userRepo.fetch(ProfileSyncCallback(profileSyncHelper))
    }

    override fun getHeaderConfig(): LiveData<HomeHeaderConfig> = viewModel.headerConfig

    override fun getHomeData(): LiveData<HomeData> = viewModel.homeData

    override fun onFloatingViewCollapsed() {
        goldToggleController?.onHeaderCollapsed()
        collapsePip(0F)
    }

    override fun refreshZomatoPayCart(zomatoPayRefreshCartActionData: ZomatoPayRefreshCartActionData?) {}

    /**
     * A loaded page that implements SubTabSelector selects the sub tab now, but only when tabId is
     * the tab shown. Otherwise the adapter keeps the sub tab, tab and query parameters for the
     * fragment it creates later.
     */
    fun selectSubTab(
        tabId: TabEnum,
        subTabTrackId: String,
    ) {
        val currentItem = binding.viewPager.currentItem
        val subTabSelector = pagerAdapter?.getFragment(currentItem) as? SubTabSelector
        if (subTabSelector != null) {
            if (isTabSelected(tabId)) {
                subTabSelector.selectSubTab(subTabTrackId)
            }
        } else {
            pagerAdapter?.apply {
                this.subTabTrackId = subTabTrackId
                this.initialTabId = tabId
                this.queryParams = this@HomeActivity.queryParams
            }
        }
    }

    override fun closeEndDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    override fun getCurrentTabId(): TabEnum? {
        // No adapter means no tab id. Otherwise the tab is read at the pager's current position.
        val tabs = pagerAdapter?.tabs ?: return null
        val tab = tabs[binding.viewPager.currentItem] as? Tab
        return tab?.tabEnum
    }

    override fun isGoldToggleVisible(subTabPageType: String): Boolean {
        // A null toggleData or list counts as not visible.
        return toggleData?.subTabVisibilityList?.contains(subTabPageType) == true
    }

    /**
     * Home data blockers are handled first. Any blocker list at all, even an empty one, skips the
     * location prompt for this call, since the let block yields Unit whenever the list is present
     * and the location fragment is not visible.
     */
    fun handleBlockersAndLocationPrompt() {
        val blockerItems = viewModel.repo.homeDataResource.value?.data?.blockerItems
        val blockersHandled = blockerItems?.takeIf { !LocationSdk.isLocationFragmentVisible }?.let { items ->
            val model = viewModel
            for (item in items) {
                // Each blocker that preferences allow is tracked and marked as shown. Only the
                // "click_action" type also sets blockerAction, which the observer runs through
                // TabSelector.
                if (ZBasePreferencesManager.shouldShowBlocker(item.blockerConfig)) {
                    val blockerConfig = item.blockerConfig
                    if (blockerConfig?.type == "click_action") {
                        model.blockerAction.value = item.blockerData as? ActionItemData
                    }
                    BlockerTracker.track(item, "impression", null, null, null)
                    ZBasePreferencesManager.markBlockerShown(item.blockerConfig)
                }
            }
            Unit
        }

        if (blockersHandled == null && !promptShown) {
            val model = viewModel
            val locationPrompt = model.repo.homeDataResource.value?.data?.location?.locationPrompt
            if (locationPrompt != null) {
                model.hasLocationPrompt = true
            }
            val isGpsOffPrompt = locationPrompt?.type == "home_gps_off_prompt"
            var isPromptShown = false
            if ((
                    !isGpsOffPrompt || gpsOffPromptPending ||
                        locationPrompt?.type != "LOCATION_UPDATION_PROMPT" || locationUpdatePromptPending ||
                        locationPrompt.type != "home_precise_location_denied_prompt" || preciseLocationPromptPending
                    ) &&
                locationPrompt != null && canShowPrompt
            ) {
                // A prompt can show only when the current page is a ConsumerLocationFragment. The
                // three typed prompts are tried once each, and any other type is tried on every
                // call.
                val fragment = pagerAdapter?.getFragment(binding.viewPager.currentItem) as? ConsumerLocationFragment
                if (fragment != null) {
                    when (locationPrompt.type) {
                        "home_gps_off_prompt" -> {
                            if (gpsOffPromptPending) {
                                gpsOffPromptPending = false
                                isPromptShown = fragment.showLocationPrompt(locationPrompt)
                            }
                        }
                        "LOCATION_UPDATION_PROMPT" -> {
                            if (locationUpdatePromptPending) {
                                locationUpdatePromptPending = false
                                isPromptShown = fragment.showLocationPrompt(locationPrompt)
                            }
                        }
                        "home_precise_location_denied_prompt" -> {
                            if (preciseLocationPromptPending) {
                                preciseLocationPromptPending = false
                                isPromptShown = fragment.showLocationPrompt(locationPrompt)
                            }
                        }
                        else -> isPromptShown = fragment.showLocationPrompt(locationPrompt)
                    }
                }
            }
            // When nothing showed, prompts are allowed again and the view model is told. When
            // something showed, promptShown stops any further attempts.
            if (!isPromptShown) {
                if (!canShowPrompt) {
                    canShowPrompt = true
                }
                viewModel.onLocationPromptNotShown()
            } else {
                promptShown = true
            }
        }
    }

    override fun onLocationFetched(zomatoLocation: ZomatoLocation) {
        val locationFragment = supportFragmentManager.findFragmentByTag("home_location_fragment")
        val notificationPermissionsFragment =
            supportFragmentManager.findFragmentByTag("notification_permission_fragment") as? NotificationPermissionsFragment

        // The location fragment is removed first. Failing that, the notification permission screen
        // is reset, removed and followed by the preference sheet.
        if (locationFragment != null) {
            supportFragmentManager.beginTransaction().apply {
                remove(locationFragment)
                commitAllowingStateLoss()
            }
        } else if (notificationPermissionsFragment != null) {
            notificationPermissionsFragment.setNotificationFbpPopupShown(false)
            notificationPermissionsFragment.setShouldShowPermissionScreen(false)
            supportFragmentManager.beginTransaction().apply {
                remove(notificationPermissionsFragment)
                commitAllowingStateLoss()
            }
            createPreferenceFragment()
        }
        val model = viewModel
        // Preferences are fetched once the flag is set and they are not yet fetched. Results go to
        // the view model's callback.
        if (BasePreferencesManager.getBoolean("show_preference_bottomsheet", false) and
            !UserPreferencesState.arePreferencesFetched
        ) {
            UserPreferenceRepoImpl(RetrofitProvider.createService(PreferencesApiService::class.java))
                .fetchPreferences(model.preferencesCallback)
        }

        // Now that a location exists, a stored link can open.
        handleDeeplink()
    }

    /** The home page's no-content/loading overlay data, as the dispatch holders name it. */
    internal val ncvNetworkCallback: NitroOverlayData
        get() = overlayData

    /** The tab pager's adapter, as the dispatch holders name it. */
    internal val homeAdapter: HomeFragmentPagerAdapter?
        get() = pagerAdapter

    /** True while the gold toggle's mode change loads. */
    internal val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Exposed under its own JVM name for other classes in the module.
     */
    @JvmName("bindingOfHome")
    internal fun getBinding(): ActivityHomeBinding = binding

    // Its own JVM name, so that it does not clash with the getter of the private viewModel property.
    @JvmName("getHomeViewModel")
    fun getViewModel(): HomeViewModel = viewModel

    /** Shows the location prompt the home data carries, when one is due (with the blockers). */
    fun showLocationPromptIfNeeded() = handleBlockersAndLocationPrompt()

    /**
     * A second JVM name for the same view model accessor.
     */
    @JvmName("homeViewModel")
    fun getHomeViewModel(): HomeViewModel = viewModel

    /** Whether the home data has a tab of [tabEnum]. */
    fun isTabPresent(tabEnum: TabEnum): Boolean = viewModel.tabsResource.value?.data?.any { it.tabEnum == tabEnum } == true

    /** The page type of the sub tab shown. */
    val currentPageType: PageTypeEnum?
        get() = viewModel.pageTypeChange.value

    /** The bottom bar picked the tab at [position]: it becomes the screen's tab. */
    fun onBottomTabSelected(position: Int) = setTabIndex(position)

    /**
     * Shows the sheet at once, without the checks and delay in createPreferenceFragment.
     */
    fun showPreferenceBottomSheet() = PreferencesBottomSheetHelper.show(supportFragmentManager)
}
