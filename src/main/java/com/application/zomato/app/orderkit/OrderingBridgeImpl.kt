/*
 * Connects the ordering library to app-level screens, stores and settings. Each override does one
 * of three things: builds or starts an Intent for an app activity; reads a feature flag, remote
 * config value or preference; or forwards to a shared cart singleton. In-app deeplinks go through
 * DeepLinkRouter, with the link under "uri" and "isSourceInApp" set to true. Saved-cart counting,
 * syncing and removal all go through the single aerobarProvider instance. Many boolean overrides
 * just return a named feature flag, so the flag that is read decides the result, whatever the
 * method is called.
 */
package com.application.zomato.app.orderkit

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.collection.AppFeatureFlagsReader
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.AppContextHolder
import com.application.zomato.app.CommonLib
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.appRating.AppRatingManager
import com.application.zomato.gallery.ZGallery
import com.application.zomato.network.NetworkPreferences
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeCartStore
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.utils.RemoteConfigFlagEnabledStatus
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.google.android.play.core.appupdate.NetworkPreferencesLookup
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.init.OrderingInitializer
import com.library.zomato.ordering.listeners.CartActionListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchDeeplinksCache
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CrashLogger
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.library.locations.LocationPreferences
import com.zomato.library.locations.search.ConsumerLocationSearchActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.DraftDBWrapper
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel
import com.zomato.ui.android.restaurantCarousel.CarouselCallback
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.FragmentLauncher
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.utils.Utils

/**
 * Implements both the ordering initializer and the cart action listener, so one object answers
 * navigation, flag and cart calls from the ordering library. It holds only the application context
 * and the saved-cart provider; all other state is read from app singletons on each call.
 */
class OrderingBridgeImpl(contextApp: Context) : OrderingInitializer, CartActionListener {
    /**
     * Holds the application context taken from the constructor argument, so the bridge does not
     * keep a reference to whatever Activity or Context was passed in. getContext returns this
     * value.
     */
    @JvmField
    val appContext: Context = contextApp.applicationContext

    /**
     * Created once per bridge. Every saved-cart method below delegates to this same instance, so
     * counts set through setSavedCartCount are the ones getSavedCartCount later reads.
     */
    @JvmField
    val aerobarProvider = SavedCartAerobarProviderImpl()

    override fun isOrderingEnabled(): Boolean {
        // The remote value is read as a string and compared without regard to case. NONE disables
        // the feature. INTERNAL enables it only when CommonLib.isInternalBuild() is true. Any
        // other value enables it.
        val flag = FirebaseRemoteConfig.getInstance().getValue("is_menu_optimisation_enabled").asString()
        return !flag.equals(RemoteConfigFlagEnabledStatus.NONE.getEnabledStatus(), ignoreCase = true) &&
            (
                !flag.equals(
                    RemoteConfigFlagEnabledStatus.INTERNAL.getEnabledStatus(),
                    ignoreCase = true
                ) ||
                    CommonLib.isInternalBuild()
                )
    }

    override fun openHomeOrSplash(context: Activity) {
        // Logged-in users go to HomeActivity. CLEAR_TOP plus SINGLE_TOP reuses an existing home
        // instance and removes activities above it rather than stacking a new one. Logged-out
        // users get Splash with no flags.
        val intent = if (CommonLib.isUserLoggedIn()) {
            Intent(context, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        } else {
            Intent(context, Splash::class.java)
        }
        context.startActivity(intent)
    }

    override fun isCartLoaded(): Boolean {
        // Returns the menu-group flattening feature flag as it stands; no cart state is consulted.
        return ZomatoApp.instance.featureFlags.shouldFlattenMenuGroupsDuringFetching
    }

    override fun isFeatureFlag25Enabled(): Boolean {
        return ZomatoApp.instance.featureFlags.isAutoSuggestionCatalogFlowEnabled
    }

    override fun isCartVisible(): Boolean {
        return ZomatoApp.instance.shouldEnableBasePixelDensityBasedImageOptimisation()
    }

    override fun getAppVersion() {
    }

    override fun isUserRed(): Boolean {
        // Reads the stored "is_user_red" preference and defaults to false when it was never
        // written.
        return BasePreferencesManager.getBoolean("is_user_red", false)
    }

    override fun getLocationProvider(): LocationPreferences {
        return LocationPreferences.instance
    }

    override fun openDeeplinkForResult(activity: Activity, deeplink: String, requestCode: Int) {
        // Wraps the link the same way openDeeplink does. The result comes back to the caller's
        // onActivityResult under requestCode.
        val bundle = Bundle()
        bundle.putString("uri", deeplink)
        bundle.putBoolean("isSourceInApp", true)
        val intent = Intent(activity, DeepLinkRouter::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, requestCode)
    }

    override fun finishAndOpenHome(activity: Activity?, intent: Intent) {
        // A null activity makes this a no-op, so the given intent is not started either.
        activity?.let {
            // The task stack is HomeActivity first, then the given intent on top. Pressing back
            // from the new screen therefore lands on home rather than leaving the app.
            val scb = TaskStackBuilder.create(it)
            val homeIntent = Intent(it, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            scb.addNextIntent(homeIntent)
            scb.addNextIntent(intent)
            scb.startActivities()
            // The calling activity is finished only after the stack has been started, so it is not
            // left behind home.
            it.finish()
        }
    }

    override fun openDeeplink(activity: Activity, deeplink: String) {
        val bundle = Bundle()
        bundle.putString("uri", deeplink)
        bundle.putBoolean("isSourceInApp", true)
        val intent = Intent(activity, DeepLinkRouter::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Writes "uri" and "isSourceInApp" into the caller's own bundle. Those keys overwrite any
     * existing values, and the caller sees the change.
     */
    override fun openDeeplinkWithBundle(activity: Activity, deeplink: String, bundle: Bundle) {
        bundle.putString("uri", deeplink)
        bundle.putBoolean("isSourceInApp", true)
        val intent = Intent(activity, DeepLinkRouter::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    override fun createMenuCartIntent(
        resId: Int,
        photos: List<*>,
        context: Context,
        shouldOpenCommentsAndEpiListingFirst: Boolean,
        usePagerIndicator: Boolean
    ): Intent {
        // Two gallery launches share one method. With the flag set, only the photo ids, the
        // position and the total count are passed. Otherwise the full photo list is serialized
        // with display options. In both paths the resId parameter is used as the starting
        // position, not as a restaurant id.
        if (shouldOpenCommentsAndEpiListingFirst) {
            val comments = CommonLib.getPhotoIds(photos)
            val photoCount = photos.size
            val intent = Intent(context, ZGallery::class.java)
            intent.putExtra("photo_id_array", comments)
            intent.putExtra("position", resId)
            intent.putExtra("total_photo_count", photoCount)
            return intent
        }
        val bundle = Bundle()
        // ArrayList(photos) makes a Serializable copy of the list, since a generic List cannot be
        // put into a Bundle directly.
        bundle.putSerializable("photos", ArrayList(photos))
        bundle.putString("source", "open_gallery")
        bundle.putBoolean("photos_prefetched", true)
        bundle.putBoolean("hide_footer", true)
        bundle.putInt("total_photo_count", photos.size)
        bundle.putBoolean("showComments", false)
        bundle.putInt("position", resId)
        // usePagerIndicator only reaches the gallery on this path; the
        // shouldOpenCommentsAndEpiListingFirst branch ignores it.
        bundle.putBoolean("use_pager_indicator", usePagerIndicator)
        return Intent(context, ZGallery::class.java).putExtras(bundle)
    }

    override fun createDiningMenuIntent(resId: Int, acitvityContext: Context): Intent {
        val bundle = Bundle()
        // The same bundle carrying "res_id" goes both into createIntent and, as a nested bundle,
        // into the "Init" extra, so the screen can find the id either way.
        bundle.putInt("res_id", resId)
        val intent = ResMenuCartActivity.createIntent(
            acitvityContext,
            bundle,
            resId,
            ResMenuInitModel.Flow.DINING,
            null
        )
        intent.putExtra("Init", bundle)
        return intent
    }

    override fun createOrderIntent(activtyContext: Context, type: String): Intent? {
        var intent: Intent? = null
        // Maps an interaction-source key to the screen it opens. Any key not listed leaves intent
        // null, and callers must handle that. Both the home key and "init_source_deeplink" open
        // HomeActivity with no flags.
        when (type) {
            "key_interaction_source_auto_suggestion" -> {
                // All optional search inputs are null and the last flag is false, so auto
                // suggestion opens with no prefilled context.
                intent = AutoSuggestionV14Activity.createIntent(
                    activtyContext,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false
                )
            }

            "key_interaction_source_search" -> {
                intent = SearchV14Activity.createIntent(activtyContext, null)
            }

            "key_interaction_source_order_tracking" -> {
                intent = Intent(activtyContext, CrystalActivityV2::class.java)
            }

            "key_interaction_source_crystal" -> {
                intent = Intent(activtyContext, OrderSummaryActivity::class.java)
            }

            "qr_capture" -> {
                intent = Intent(activtyContext, QrCaptureActivity::class.java)
            }

            "key_interaction_source_home" -> {
                intent = Intent(activtyContext, HomeActivity::class.java)
            }

            "key_interaction_source_restaurant" -> {
                val bundle = Bundle()
                // An empty bundle and res id 0 are passed in the DINING flow, so no particular
                // restaurant is preselected here.
                intent = ResMenuCartActivity.createIntent(activtyContext, bundle, 0, ResMenuInitModel.Flow.DINING, null)
            }

            "dine_table_view" -> {
                intent = Intent(activtyContext, DineTableReviewActivity::class.java)
            }

            "init_source_deeplink" -> {
                intent = Intent(activtyContext, HomeActivity::class.java)
            }
        }
        return intent
    }

    override fun openHome(activity: FragmentActivity?) {
        // Nothing is started for a null activity.
        if (activity == null) {
            return
        }

        val homeIntent = Intent(activity, HomeActivity::class.java)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(homeIntent)
    }

    override fun getSavedCartItems(): HashMap<String, ArrayList<OrderItem>> {
        // Hands back the map held by HomeCartStore.savedCartItems; clearCart empties that same
        // map.
        return HomeCartStore.savedCartItems
    }

    override fun getCartItems(): HashMap<String, ArrayList<OrderItem>> {
        return InstantCartManagerImpl.cartItems
    }

    override fun getCartCount(): Int? {
        return InstantCartManagerImpl.cartCount
    }

    /**
     * The cast assumes the networkPreferences() lookup yields a NetworkPreferences. Any other type
     * throws ClassCastException before the uuid is saved.
     */
    override fun setAccessUuid(accessUUID: String) {
        (NetworkPreferencesLookup.networkPreferences() as NetworkPreferences).saveAccessUuid(accessUUID)
    }

    override fun openMenuCart(activity: MenuCartActivity, map: HashMap<*, *>) {
        // The raw map becomes a ZomatoPayV3InitModel passed to the fragment as the "init_model"
        // argument. The fragment is placed in R.id.cart_full_container under a fixed tag, so the
        // activity's layout must contain that container.
        val initModel = ZomatoPayV3InitModel(map)
        val fragment = ZomatoPayV3CartFragment()
        val bundle = Bundle()
        bundle.putSerializable("init_model", initModel)
        fragment.arguments = bundle
        ActivityUtils.showFragment(
            fragment,
            R.id.cart_full_container,
            activity.supportFragmentManager,
            "ZomatoPayV3CartFragment"
        )
    }

    override fun openWriteReview(context: FragmentActivity, resId: Int, review: Review) {
        // Only the review's rating and id are forwarded; "order_page" is passed as the source.
        WriteReviewActivity.start(context, resId, review.rating, review.reviewId, "order_page")
    }

    override fun handleAction(
        context: Context,
        actionItemData: ActionItemData,
        clickCallback: ActionItemCallback?,
        fragmentLauncher: FragmentLauncher?,
        onlyWait: Boolean
    ) {
        // onlyWait chooses the resolver. True sends the item through resolveActionItem with a
        // fixed first argument. False uses ActionClickHelper with the action-item-resolver flow
        // type.
        if (onlyWait) {
            resolveActionItem(16, context, fragmentLauncher, actionItemData, clickCallback)
        } else {
            ActionClickHelper.resolveAction(
                actionItemData,
                clickCallback = clickCallback,
                fragmentLauncher = fragmentLauncher,
                activityContext = context,
                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        }
    }

    override fun openDeliveryPage(activity: Activity, bundle: Bundle) {
        // The cached deeplink map may be null or lack "delivery"; the elvis fallback still hands
        // openDeeplink a non-null String, and the caller's bundle is passed on unchanged.
        val s_deep_scrolling_list = SearchDeeplinksCache.deeplinks?.get("delivery")
        Utils.openDeeplink(
            activity,
            s_deep_scrolling_list ?: "",
            bundle
        )
    }

    override fun setLocation(
        id: Int,
        latLng: ZLatLng,
        label: String,
        locationName: String?,
        zipcode: String?
    ) {
        // An id of 0 is stored as -1 and any other id is kept. For example, setLocation(0, …)
        // saves an address with id -1, while setLocation(42, …) keeps 42.
        QuickDeliveryInit.setUserAddress(
            UserAddress(
                if (id == 0) {
                    -1
                } else {
                    id
                },
                LocationDetails(
                    latLng.latitude,
                    latLng.longitude
                ),
                label,
                locationName,
                zipcode,
                customAddressTag = null
            )
        )
    }

    override fun getLastSyncTime(): Long {
        return ZomatoApp.instance.featureFlags.glideDiskCacheStrategy
    }

    override fun startTracking() {
    }

    override fun refreshCart() {
        InstantCartManagerImpl.refresh()
    }

    // Returns the nudge message once the total quantity in the cart reaches the nudge threshold.
    override fun getCountryCode(): String? {
        // Returns null early when no nudge threshold is set, so the cart is not walked at all.
        val currentNudgeCountInt = InstantCartManagerImpl.nudgeItemCount?.toInt() ?: return null
        var cartSize = 0
        // Adds item quantities rather than counting items. Two carts holding quantities 2 and 1
        // give cartSize 3; with a threshold of 3 the nudge message is returned, and with a
        // threshold of 4 null is returned.
        InstantCartManagerImpl.cartItems.values.forEach { restaurantCart ->
            restaurantCart.forEach { orderItem ->
                cartSize += orderItem.quantity
            }
        }
        return if (cartSize >= currentNudgeCountInt) {
            InstantCartManagerImpl.nudgeMessage
        } else {
            null
        }
    }

    override fun clearSession() {
        // Only raises the sessionCleared marker on InstantCartManagerImpl; no cart contents are
        // removed here.
        InstantCartManagerImpl.sessionCleared = true
    }

    override fun isDeliveryMode(): Boolean {
        return ZomatoApp.instance.featureFlags.shouldAddDataAndTypeInShareIntent
    }

    override fun isAppRatingShown(context: Context?): Boolean {
        // A null manager from getInstance yields false without asking whether rating is enabled;
        // otherwise the static isRatingEnabled() decides.
        return if (AppRatingManager.getInstance(context) != null) {
            AppRatingManager.isRatingEnabled()
        } else {
            false
        }
    }

    override fun showCartDialog(activity: FragmentActivity, bundle: Bundle) {
        val showcaseIntent = Intent(activity, ShowcaseActivity::class.java)
        showcaseIntent.putExtras(bundle)
        activity.startActivity(showcaseIntent)
        // Passing 0 and 0 turns off the enter and exit animations, so the showcase appears without
        // a transition.
        activity.overridePendingTransition(0, 0)
    }

    override fun addCartItem(orderItem: OrderItem) {
        InstantCartManagerImpl.addItem(orderItem)
    }

    override fun hasPendingOrder(): Boolean {
        return ZomatoApp.instance.featureFlags.shouldShowPriceOnAerobar
    }

    override fun showAppRatingPrompt(aerobarTabPosition: Int) {
        // When no application context is held yet, no prompt is shown. Otherwise the prompt gets
        // the tab position and an empty tab id.
        AppContextHolder.getAppContext()?.let {
            AppRatingManager.getInstance(it).showRatingPrompt(aerobarTabPosition, "")
        }
    }

    override fun hasCartItems(): Boolean {
        // A null feature-flags holder yields false.
        return AppFeatureFlagsReader.featureFlags?.shouldDisableCouponText ?: false
    }

    override fun createProPlanPageFragment(data: GoldPlanPageActionData?): ProPlanPageV2Fragment {
        // A null data gives a model built from null params. The model is always marked as started
        // for result and set to the small design before the fragment is created.
        val model = ProHomePageInitModel(data?.getParams())
        model.setStartedForResult(true)
        model.setUseSmallDesign(true)
        data?.getPageType()

        return ProPlanPageV2Fragment.newInstance(
                /* initModel = */
                model
        )
    }

    override fun onTrimMemoryLow() {
        // Forwards to the app's own onTrimMemory at the most severe running level, so the app
        // releases memory as if the system were critically low.
        ZomatoApp.instance.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
    }

    override fun isLoggedIn(): Boolean {
        // Same NONE/INTERNAL rule as isOrderingEnabled, applied to a different remote key.
        val flag = FirebaseRemoteConfig.getInstance().getValue("is_menu_search_optimisation_enabled").asString()
        return !flag.equals(RemoteConfigFlagEnabledStatus.NONE.getEnabledStatus(), ignoreCase = true) &&
            (
                !flag.equals(
                    RemoteConfigFlagEnabledStatus.INTERNAL.getEnabledStatus(),
                    ignoreCase = true
                ) ||
                    CommonLib.isInternalBuild()
                )
    }

    override fun clearCart() {
        HomeCartStore.savedCartItems.clear()
    }

    override fun shouldPreloadImage(): Boolean {
        // Picks users whose id is a multiple of the remote divider. The zero check comes first,
        // because id % 0 would throw ArithmeticException. For example, with divider 10, user 230
        // preloads and user 231 does not.
        val preloadDivider = FirebaseRemoteConfig.getInstance().getValue("preload_image_enable_id_divider").asLong()
        val id = PreferencesManager.getUserId()
        return (preloadDivider != 0L && id % preloadDivider == 0L)
    }

    override fun getSavedCartCount(identifier: SavedCartIdentifier?): Int {
        return aerobarProvider.getSavedCartCount(identifier)
    }

    override fun refresh() {
    }

    override fun openPlayStoreListing(activity: Activity) {
        // Launching an external store listing can fail when no app handles the market scheme; the
        // exception is logged rather than rethrown.
        try {
            val playStoreIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.application.zomato")
            )
            activity.startActivity(playStoreIntent)
        } catch (e: ActivityNotFoundException) {
            CrashLogger.logException(e)
        }
    }

    override fun showAppRatingForTab(activity: FragmentActivity?, tabId: String) {
        if (activity == null) return
        // The rating prompt is shown with a fixed position argument of 4 and the caller's tab id;
        // nothing happens for a null activity.
        AppRatingManager.getInstance(activity).showRatingPrompt(4, tabId)
    }

    override fun shouldShowInAppUpdate(): Boolean {
        // The remote delay is in days and is converted to milliseconds, so 3 becomes 3 ×
        // 86,400,000 = 259,200,000 ms.
        val inAppShowDelay = FirebaseRemoteConfig.getInstance().getValue("in_app_update_delay").asLong() * 24 * 60 * 60 * 1000
        // A remote delay of 0 falls back to 14 days, which is 1,209,600,000 ms.
        val delay = if (inAppShowDelay == 0L) 14 * 24 * 60 * 60 * 1000L else inAppShowDelay
        // When "in_app_shown_time" was never stored it reads 0, so diffTime is the whole current
        // epoch time and exceeds any normal delay.
        val diffTime = System.currentTimeMillis() - BasePreferencesManager.getLong("in_app_shown_time", 0L)
        val flag = FirebaseRemoteConfig.getInstance().getValue("enable_in_app_updates").asBoolean()
        // The update is offered only when the delay has fully passed and the enable flag is true.
        return (delay < diffTime && flag)
    }

    override fun getContext(): Context = appContext

    override fun syncCart() {
        InstantCartManagerImpl.sync()
    }

    override fun openResMenu(context: Context, bundle: Bundle) {
        // A bundle without "res_id" opens the menu flow with id 0.
        val resId = bundle.getInt("res_id", 0)
        context.startActivity(
            ResMenuCartActivity.createIntent(
                context,
                bundle,
                resId,
                ResMenuInitModel.Flow.MENU,
                null
            )
        )
    }

    override fun openUrl(activity: Activity, verificationType: String, postBackParams: String) {
    }

    override fun openGallery(context: Context, bundle: Bundle?) {
        val intent = Intent(context, ZGallery::class.java)
        // A null bundle starts the gallery with no extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    override fun openSource(activity: Activity, source: String) {
        CommonLib.launchSource(false, activity, source, null)
    }

    override fun createCartView(activity: FragmentActivity?): ConstraintLayout? {
        var cartLayout: ConstraintLayout? = null
        // Only a ResMenuCartActivity yields a view. Any other activity, or null, returns null.
        if (activity != null) {
            (activity as? ResMenuCartActivity)?.let {
                // The bottom container is shown only when the selected tab id equals "menu",
                // ignoring case. A null view model or tab id fails the == true check and hides it.
                if (it.viewModel?.getSelectedTabId()?.equals("menu", ignoreCase = true)
                    == true
                ) {
                    it.binding?.menuBottomContainer?.root?.visibility = View.VISIBLE
                } else {
                    it.binding?.menuBottomContainer?.root?.visibility = View.GONE
                }
                // Returns the container root after its visibility is set, so the caller gets the
                // view already shown or hidden.
                cartLayout = it.binding?.menuBottomContainer?.root
            }
        }
        return cartLayout
    }

    override fun createCarouselViewModel(carouselCallback: CarouselCallback?): PhotoCarouselViewModel {
        return PhotoCarouselViewModel(carouselCallback)
    }

    override fun syncSavedCarts() {
        aerobarProvider.syncSavedCarts()
    }

    override fun onAerobarReset() {
        aerobarProvider.onAerobarReset()
    }

    override fun refreshSavedCarts() {
        aerobarProvider.refreshSavedCarts()
    }

    override fun setSavedCartCount(count: Int, cartIdentifier: SavedCartIdentifier?) {
        aerobarProvider.setSavedCartCount(count, cartIdentifier)
    }

    override fun resetSavedCartProvider() {
        aerobarProvider.resetSavedCartProvider()
    }

    override suspend fun getDraftCountSuspend(): Int? {
        // Opens a new DraftDBWrapper on each call and counts drafts for the current stored user
        // id.
        return DraftDBWrapper(ZomatoApp.instance).getDraftCount(BasePreferencesManager.getUserId())
    }

    override fun openLocationSearch(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig
    ) {
        // Uses a fixed request code, so the result must be matched against 17011 in the activity.
        // openLocationSearchForResult takes the code from the caller instead.
        ConsumerLocationSearchActivity.openForResult(activity, starterConfig, 17011)
    }

    override fun createLocationSearchIntent(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig
    ): Intent {
        return ConsumerLocationSearchActivity.createIntent(activity, starterConfig)
    }

    override fun openLocationSearchForResult(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig,
        requestCode: Int
    ) {
        ConsumerLocationSearchActivity.openForResult(activity, starterConfig, requestCode)
    }

    override fun openListingPage(
        activity: Activity?,
        openGenericListingPageAction: OpenGenericListingPageAction
    ) {
        // Missing apiCallActionData makes the url, post params and post body all null. The header,
        // background and isV18 values are passed through as they are, along with a fixed title
        // string.
        GenericListingActivity.openListing(
            activity,
            openGenericListingPageAction.apiCallActionData?.url,
            openGenericListingPageAction.apiCallActionData?.postParams,
            openGenericListingPageAction.headerData,
            openGenericListingPageAction.apiCallActionData?.postBody,
            openGenericListingPageAction.bgColorData,
            "Zomato",
            openGenericListingPageAction.isV18
        )
    }

    override fun removeSavedCart(cartIdentifier: SavedCartIdentifier?) {
        aerobarProvider.removeSavedCart(cartIdentifier)
    }
}
