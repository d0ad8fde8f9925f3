package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.application.zomato.newRestaurant.view.MenuActivity
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaDataHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageActions
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference

/**
 * The restaurant page actions of the page host [activity] (held weakly; the host clears
 * [activityReference] when it is destroyed): an order opens the ordering flow of the restaurant,
 * a link goes through the app's deeplinks, a web page to the browser, a menu to MenuActivity, a
 * toast shows, a refresh recreates the page. Actions of pages the app has no screen for (details,
 * gallery, photo, reviews, booking, collections, rating, option lists) open nothing.
 */
class RestaurantNavigatorImpl(activity: Activity? = null) : RestaurantPageActions {

    var activityReference: WeakReference<Activity>? = activity?.let { WeakReference(it) }

    /** The host while it is alive. */
    private val host: Activity?
        get() = activityReference?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    override fun startOrder(
        resId: Int,
        valueResWaitTime: String,
        section: String,
        resType: Int,
        userAddressNeeded: Boolean,
        orderCartValidateRequestData: String?
    ) {
        val page = host ?: return
        OrderSDK.startOrderFlow(page, Bundle().apply { putInt("res_id", resId) }, section)
    }

    override fun openUrl(url: String) {
        host?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openLink(redirectUrl: String) {
        host?.let { ZCommonsInit.communicator.openDeeplink(it, redirectUrl) }
    }

    override fun openMenu(bundle: Bundle) {
        host?.let { it.startActivity(Intent(it, MenuActivity::class.java).putExtras(bundle)) }
    }

    override fun showToast(text: String) {
        host?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
    }

    override fun refreshPage() {
        host?.recreate()
    }

    override fun openCollection(collection: CollectionData) = Unit

    override fun updateCollections(collection: ArrayList<*>) = Unit

    override fun setMetaData(data: RestaurantMetaDataHolder) = Unit

    override fun submitRating(resID: Int, rating: Double, comments: String?, mediaUrls: String?) = Unit

    override fun openDetails(bundle: Bundle) = Unit

    override fun openGallery(bundle: Bundle) = Unit

    override fun openPhotoAt(imageId: Int, imageUrl: String) = Unit

    override fun openReviews(bundle: Bundle) = Unit

    override fun openWithBundle(bundle: Bundle) = Unit

    override fun openBooking(bookingItemModelData: BookingItemModelData, bundle: Bundle?, sourceName: String) = Unit

    override fun showOptions(items: Array<String?>, label: String?, footerLink: ButtonData?) = Unit

    /** The host's reference under the name the menu page's setup task uses. */
    var activityRef: WeakReference<Activity>?
        get() = activityReference
        set(value) {
            activityReference = value
        }
}
