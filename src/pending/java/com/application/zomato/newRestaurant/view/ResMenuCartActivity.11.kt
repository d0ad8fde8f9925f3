package com.application.zomato.newRestaurant.view

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.SheetEventObserver
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.feedingindia.cartPage.view.ClickDispatchListener
import com.application.zomato.language.TaggedClickListener
import com.application.zomato.language.sideProfile.genericFormV2.MultiActionClickListener
import com.application.zomato.newRestaurant.uiHelpers.ResMenuActivityItemDecoration
import com.application.zomato.newRestaurant.viewholders.MenuCartViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.ar.core.ArCoreApk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboEvent
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.feature.OrderingFeatureProvider
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetRendererHelper
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.utils.CartChangeEvent
import com.library.zomato.ordering.utils.ClickActionHelper
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.android.zcommons.permissions.PermissionDialogConfig
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionDialogListener
import com.zomato.android.zcommons.utils.ActionSheetEvent
import com.zomato.android.zcommons.utils.ServiceLocator
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.HandlerHelper
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.notifications.utils.NotificationUtils
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.ui.android.tabs.customtablayout.TabLayoutScrollHost
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetColorDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetOverlayDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.utils.ViewCacheHelper
import com.zomato.ui.lib.utils.rv.viewrenderer.ResMenuHeaderViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ResMenuInfoViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ResMenuOfferViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardViewRendererType12
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2RestaurantCardViewRendererType9
import java.lang.ref.WeakReference

@JankReport(reportJank = true)
class ResMenuCartActivity : MenuCartActivity(),
    RestaurantInteraction,
    TabLayoutScrollHost.TabSelectionListener,
    BottomSheetListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.ViewModelCallback,
    NavigationActionSheet.NavigationActionSheetListener,
    MenuTabFragment.MenuTabFragmentListener,
    TabSnippetListener,
    GenericFormBottomSheet.GenericFormBottomSheetListener,
    PlanWidgetType4Snippet.PlanWidgetType4Listener,
    ServiceLocator {

    private var initModel2: ResMenuInitModel? = null
    private var viewModel2: ResMenuViewModel? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: UniversalAdapter? = null
    private var adapterInteraction: RestaurantAdapterInteractionImpl? = null

    private val activityInteraction: RestaurantActivityInteractionImpl =
        RestaurantActivityInteractionImpl()

    private var activityListener: RestaurantActivityListenerImpl? = null

    private var binding: ResMenuCartBinding? = null

    private var headerViewHolder: MenuCartViewHolder? = null
    private var progressiveCard: V2RestaurantCardDataType4? = null

    private var lastResId: String? = null
    private var pendingItemId: String? = null
    private var isPermissionRequested: Boolean = false
    private var isArFlowPending: Boolean = false
    private var arInstallStatus: ArCoreApk.InstallStatus? = null
    private var isMenuLoaded: Boolean = false

    private val cachedItemsLazy = lazy {
        arrayListOf<@JvmSuppressWildcards BaseTabSnippet>()
    }

    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    private val cameraViewHelper = androidx.camera.view.g_2(this)

    private val actionSheetListener = SheetEventObserver(this)

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    private val fragmentCallbackLazy = lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {}
    }

    private val cartCallbacks = ResMenuCartCallbacks(this)

    companion object {
        lateinit var IS_SOURCE_AEROBAR_KEY: String

        lateinit var TAG: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        PerfTracker.logEvent(
            "RES_CARD_TAP_TO_MENU_ON_CREATE_STARTED",
            kotlin.collections.r.e(
                Pair(
                    "res_id",
                    (intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel)?.resId.toString()
                )
            )
        )
        JumboPerfTrace.logTrace(
            "RES_CARD_TAP_TO_MENU_ON_CREATE_STARTED",
            JumboPerfTrace.PageName.MENU,
            JumboPerfTrace.BusinessType.O2,
            (intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel)?.resId.toString(),
        )
        // Status-bar and fragment work below runs only after the superclass onCreate has set up
        // the window and restored fragments; the PerfTracker and JumboPerfTrace calls above sit
        // before it so the trace start is logged before any base-class work.
        super.onCreate(savedInstanceState)
        ViewUtils.applyTransparentStatusBar(window)

        // On recreation the fragment manager restores old fragments; each one is passed to a
        // transaction and committed one by one, so that the restored fragments are not simply kept
        // alongside the new state.
        if (savedInstanceState != null) {
            val fragments: List<Fragment> = supportFragmentManager.fragments
            for (fragment in fragments) {
                val fragmentTransaction = androidx.fragment.app.a_2(supportFragmentManager)
                fragmentTransaction.j(fragment)
                fragmentTransaction.g()
            }
        }

        // The init model is required; without it there is nothing to build the view model from, so
        // the activity logs the extras and finishes. The return matters because the rest of
        // onCreate dereferences initModel2 with !!.
        initModel2 = intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel
        // The boolean read here is not stored, so its value has no effect on this screen.
        intent?.extras?.getBoolean(IS_SOURCE_AEROBAR_KEY)
        if (initModel2 == null) {
            CrashLogger.logMessage("ResMenuInitModel is null:" + intent?.extras)
            finish()
            return
        }
        // GlobalStateHandler is process-wide state; when shouldReset is set, it is cleared once
        // here and the flag is turned off so the reset happens only on the first menu opened after
        // it was requested.
        if (GlobalStateHandler.shouldReset) {
            GlobalStateHandler.isActive = false
            GlobalStateHandler.stateData = null
            GlobalStateHandler.shouldReset = false
        }
        // These registrations are paired with the unregister calls in onDestroy; adding a register
        // here without the matching unregister would keep the listeners alive past this activity.
        EventBus.register(CartChangeEvent, cameraViewHelper)
        EventBus.register(ActionSheetEvent, actionSheetListener)

        // ViewModelProvider returns the existing view model across configuration changes, so the
        // factory only runs on first creation; the activity is passed as a WeakReference so the
        // longer-lived view model does not keep a destroyed activity in memory.
        viewModel2 = ViewModelProvider(
            this,
            ResMenuViewModelImpl.Factory(
                initModel2!!,
                ResMenuViewModelCallbackImpl(this),
                WeakReference(this)
            )
        )[ResMenuViewModelImpl::class.java]
        val interaction = RestaurantAdapterInteractionImpl(this)
        adapterInteraction = interaction
        headerViewHolder = MenuCartViewHolder(interaction)
        binding?.setHeaderViewHolder(headerViewHolder)

        viewModel2?.getSelectedTabId()
        // Looper.myLooper() is null on a thread without a looper; in that case the two deferred
        // posts are skipped rather than crashing.
        val looper = Looper.myLooper()
        if (looper != null) {
            HandlerHelper.createHandler(looper).apply {
                post(androidx.activity.h_2(this@ResMenuCartActivity, 4))
                post(androidx.core.app.a_2(this@ResMenuCartActivity, 1))
            }
        }
        binding?.toolbarBackButton?.setOnClickListener(MultiActionClickListener(this, 2))
        binding?.toolbarSearchButton?.setOnClickListener(TaggedClickListener(this, 2))
        binding?.toolbarMoreButton?.setOnClickListener(ClickDispatchListener(this, 2))
        binding?.toolbarContainer?.let {
            AtomicViewUtils.setMargins(
                it,
                top = ViewUtils.getStatusBarHeight()
            )
        }
        // The toolbar gets a fixed top margin equal to the status bar height because the status
        // bar was made transparent above, so content would otherwise sit underneath it.
        binding?.rootContainer?.setOnApplyWindowInsetsListener(ResMenuInsetsListener(this, 0))
        recyclerView = findViewById<RecyclerView?>(R.id.recyclerView)
        adapter = UniversalAdapter(
            SnippetRendererHelper.getRenderers(
                viewModel2 as BaseSnippetInteractionProvider, listOf(
                    ResMenuHeaderViewRenderer(viewModel2),
                    ResMenuInfoViewRenderer(
                        viewModel2,
                        true
                    ),
                    ResMenuOfferViewRenderer(viewModel2),
                    ZV2RestaurantCardViewRendererType9(),
                    ZV2ResCardViewRendererType12(viewModel2),
                    PlanWidgetSnippetType4VR(viewModel2)
                )
            )
        )

        recyclerView?.adapter = adapter
        // setHasFixedSize is valid only while item changes never alter the RecyclerView's own
        // size.
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(this, spanLayoutConfigGetter = SpanConfigProvider(this))
        recyclerView?.addItemDecoration(SnippetSpacingDecoration(SpacingConfigProvider(this)))
        recyclerView?.addItemDecoration(SnippetColorDecoration(ColorConfigProvider(this)))
        recyclerView?.addItemDecoration(SnippetOverlayDecoration(OverlayConfigProvider(this)))
        recyclerView?.addItemDecoration(ResMenuActivityItemDecoration())
        recyclerView?.setVisibility(0)
        recyclerView?.let { AtomicViewUtils.configureRecyclerView(it) }
        val smartMenuTooltipHead: View? = binding?.smartMenuTooltipHead
        if (smartMenuTooltipHead != null) {
            // init_mode 1 selects camera mode, which hides both the tooltip head and the app bar.
            // getInt returns 0 when the key is missing, so a missing extra counts as normal mode.
            val intExtra: Int? = intent?.extras?.getInt("init_mode")
            smartMenuTooltipHead.setVisibility(if (intExtra != null && intExtra == 1) 8 else 0)
        }
        val intExtra2 = intent?.extras?.getInt("init_mode")
        val isCameraMode = intExtra2 != null && intExtra2 == 1

        if (isCameraMode) {
            binding?.appBarLayout?.setVisibility(8)
            binding?.smartMenuTooltipHead?.setVisibility(8)
        }
        JumboEvent.Builder().also { builder ->
            builder.eventName = "NOTIFICATION_PERMISSION"
            builder.eventValue = NotificationUtils.areNotificationsEnabled(this, "z_others").toString()
            Jumbo.trackEvent(builder.build())
        }
        // View caching needs API 26 or later and is further gated by a remote config flag, so it
        // can be switched off without a release. The recyclerView null check keeps the !! below
        // from throwing.
        if (Build.VERSION.SDK_INT >= 26 && FirebaseRemoteConfig.getInstance()
                .getValue("should_enable_menu_view_caching_logic")
                .asBoolean() && recyclerView != null
        ) {
            ViewCacheHelper.cacheViews(
                cachedItemsLazy.value,
                recyclerView!!,
                androidx.lifecycle.r.a(this)
            )
        }
        // Passing true also delivers callbacks for child fragments, not just top-level ones;
        // onDestroy unregisters the same lazily created instance.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbackLazy.value, true)

        // The feature provider hook fires only when the application context implements
        // OrderingFeatureProvider; otherwise nothing is notified.
        if (AtomicViewUtils.getValidContext(this) != null) {
            val context = AtomicViewUtils.getValidContext(this)
            val applicationContext = context?.applicationContext
            val featureProvider: OrderingFeatureProvider? =
                if (applicationContext is OrderingFeatureProvider) applicationContext else null
            featureProvider?.onMenuCreated()
        }
    }

    override fun onDestroy() {
        // The listener reference is cut before the activity goes away so a callback arriving later
        // cannot reach this destroyed activity.
        activityListener?.listener = null
        activityListener = null
        EventBus.unregister(CartChangeEvent, cameraViewHelper)
        EventBus.unregister(ActionSheetEvent, actionSheetListener)
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbackLazy.value)
        binding?.animatedView?.clearAnimation()
        // Passing null removes every pending callback and message on the main-thread handler, so
        // no posted work runs after destroy.
        uiHandler.removeCallbacksAndMessages(null)
        // Cache clearing is wrapped so that a failure is only logged and super.onDestroy still
        // runs.
        try {
            ViewCacheHelper.clearCache(
                cachedItemsLazy.value
            )
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        super.onDestroy()
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        handleClickAction(data?.getClickAction())
    }

    override fun onPause() {
        super.onPause()
        onScreenVisibilityChanged(false)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        itemView: View?,
        tooltipData: ZTooltipDataContainer?
    ) {
    }

    override fun onRatingInfoClicked(data: ActionItemData) {
        activityInteraction.onRatingInfoClicked(data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 0 is the camera request for the AR smart menu. When the permission is
        // granted, the AR open mode is saved and the AR menu opens; otherwise a permission dialog
        // is shown.
        if (requestCode == 0) {
            if (CameraPermissionHelper.hasCameraPermission(this)) {
                BasePreferencesManager.putString(
                    "open_mode_smart_menu",
                    "open_mode_smart_menu_AR"
                )
                openSmartMenu(null, null, "ar", true)
                return
            }

            val dialogConfig = PermissionDialogConfig(permissions[0], this)
            PermissionDialogHelper.showPermissionDialog(dialogConfig, this, requestCode, false, object : PermissionDialogListener {
                // Declining the camera falls back to the 3D menu when the repo allows it. Without
                // 3D support, the dialog is shown again with the flag set to true, and with no
                // listener, so this fallback can only run once.
                override fun onNegativeButtonClicked() {
                    // 1. Extract isThreeDSupported safely
                    val hasThreeDSupport = menuCartViewModel?.getMenuCartRepo()?.shouldEnableThreeDSupport() == true

                    // 2. Evaluate it (if true, proceed; if false, show the dialog again)
                    if (hasThreeDSupport) {
                        BasePreferencesManager.putString("open_mode_smart_menu", "open_mode_smart_menu_3D")
                        MenuFragment.SmartMenuHelper.openSmartMenu3D(this@ResMenuCartActivity, null, null, true)
                    } else {
                        PermissionDialogHelper.showPermissionDialog(dialogConfig, this@ResMenuCartActivity, requestCode, true, null)
                    }
                }

                override fun onPositiveButtonClicked() {}

                // Dismissing the dialog also falls back to 3D when supported; unlike the negative
                // button, nothing is shown again when 3D is unavailable.
                override fun onDialogDismissed() {
                    // 1. Extract isThreeDSupported safely
                    val hasThreeDSupport = menuCartViewModel?.getMenuCartRepo()?.shouldEnableThreeDSupport() == true

                    // 2. Evaluate it (if true, proceed; if false, skip)
                    if (hasThreeDSupport) {
                        BasePreferencesManager.putString("open_mode_smart_menu", "open_mode_smart_menu_3D")
                        MenuFragment.SmartMenuHelper.openSmartMenu3D(this@ResMenuCartActivity, null, null, true)
                    }
                }

                override fun onDialogShown() {}

                override fun onRetryClicked() {}
            })
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCart()
        onScreenVisibilityChanged(true)
        try {
            // isPermissionRequested marks a pending AR install check made before leaving the
            // screen. The AR menu reopens for the stored restaurant and item only when ARCore
            // reports INSTALLED. The flag is cleared after the try block, even on an exception, so
            // the check runs once per request.
            if (isPermissionRequested) {
                arInstallStatus = ArCoreApk.getInstance().requestInstall(
                    this,
                    false,
                    ArCoreApk.InstallBehavior.OPTIONAL,
                    ArCoreApk.UserMessageType.USER_ALREADY_INFORMED
                )
                // USER_ALREADY_INFORMED with a false user-request flag means requestInstall does
                // not prompt again here; any other status, including INSTALL_REQUESTED, leaves the
                // menu closed.
                if (arInstallStatus == ArCoreApk.InstallStatus.INSTALLED) {
                    openSmartMenu(lastResId, pendingItemId, "ar", false)
                }
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        isPermissionRequested = false
        checkPendingActions()
    }

    override fun onSubItemButtonClicked(actionItemData: ActionItemData?) {
        actionItemData?.let { onActionItemClicked(it) }
    }

    override fun onTabLayoutScrolled(tabPosition: Int)  { }

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?, int: Int?) {
        ClickActionHelper.handleClickAction(baseTabSnippetItem?.getClickAction(), AtomicViewUtils.getValidContext(this))
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?) { }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun onPageRefresh() {
        activityInteraction.onPageRefresh()
    }

    override fun openOrderSdk() {
        // The order flow starts with an empty string argument, not a restaurant id.
        OrderSDK.getInstance().startOrderFlow(this, "")
    }

}
