/*
 * Declares what ordering screens ask of the host app: going home, opening deeplinks, menus,
 * reviews and location search, app rating and update prompts, and counting and syncing saved
 * carts. Only getMenuView has a body. It yields a cart view only when the implementer is also an
 * OrderingInitializer, and null otherwise. Every other member is left to the implementer. The
 * interface holds no state, so any needed order between calls comes from the implementation.
 */
package com.library.zomato.ordering.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.init.OrderingInitializer
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.LocationPreferences
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel
import com.zomato.ui.android.restaurantCarousel.CarouselCallback
import com.zomato.zdatakit.restaurantModals.Review

/** What the ordering screens ask of the app's cart views, pages and saved carts. */
interface CartActionListener {

    /** The view of the menu button that [activity] shows over its menu (bt_menu): the initializer's cart view. */
    fun getMenuView(activity: Activity?): View? =
        (this as? OrderingInitializer)?.createCartView(activity as? FragmentActivity)

    fun openHomeOrSplash(context: Activity)

    fun isFeatureFlag25Enabled(): Boolean

    fun isUserRed(): Boolean

    fun getLocationProvider(): LocationPreferences

    /**
     * Unlike openDeeplink, this takes a requestCode, so the caller can tell this launch's result
     * apart from others it starts.
     */
    fun openDeeplinkForResult(activity: Activity, deeplink: String, requestCode: Int)

    fun finishAndOpenHome(activity: Activity?, intent: Intent)

    fun openDeeplink(activity: Activity, deeplink: String)

    fun openDeeplinkWithBundle(activity: Activity, deeplink: String, bundle: Bundle)

    fun createDiningMenuIntent(resId: Int, acitvityContext: Context): Intent

    fun openHome(activity: FragmentActivity?)

    fun setAccessUuid(accessUUID: String)

    fun openWriteReview(context: FragmentActivity, resId: Int, review: Review)

    fun openDeliveryPage(activity: Activity, bundle: Bundle)

    fun isAppRatingShown(context: Context?): Boolean

    fun showAppRatingPrompt(aerobarTabPosition: Int)

    /**
     * Returns the fragment without attaching it, and data may be null, so the caller places it and
     * the implementer decides what a null plan shows.
     */
    fun createProPlanPageFragment(data: GoldPlanPageActionData?): ProPlanPageV2Fragment

    fun onTrimMemoryLow()

    fun shouldPreloadImage(): Boolean

    /**
     * Reads a count keyed by a nullable identifier, the same key type setSavedCartCount writes
     * with.
     */
    fun getSavedCartCount(identifier: SavedCartIdentifier?): Int

    fun openPlayStoreListing(activity: Activity)

    fun showAppRatingForTab(activity: FragmentActivity?, tabId: String)

    fun shouldShowInAppUpdate(): Boolean

    fun getContext(): Context

    fun openResMenu(context: Context, bundle: Bundle)

    fun openGallery(context: Context, bundle: Bundle?)

    fun openSource(activity: Activity, source: String)

    fun createCarouselViewModel(carouselCallback: CarouselCallback?): PhotoCarouselViewModel

    fun syncSavedCarts()

    fun onAerobarReset()

    fun refreshSavedCarts()

    fun setSavedCartCount(count: Int, cartIdentifier: SavedCartIdentifier?)

    fun resetSavedCartProvider()

    fun removeSavedCart(cartIdentifier: SavedCartIdentifier?)

    fun openLocationSearch(activity: Activity, starterConfig: LocationSearchActivityStarterConfig)

    /**
     * Returns the Intent instead of starting it, so the caller decides how it is launched.
     * openLocationSearch and openLocationSearchForResult take the same starter config.
     */
    fun createLocationSearchIntent(activity: Activity, starterConfig: LocationSearchActivityStarterConfig): Intent

    fun openLocationSearchForResult(activity: Activity, starterConfig: LocationSearchActivityStarterConfig, requestCode: Int)
}
