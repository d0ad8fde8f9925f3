/*
 * Declares the navigation and feedback actions that a restaurant page can ask its host to perform,
 * on top of PageActionsBase. These cover starting an order, opening menus, details, galleries,
 * reviews, links and bookings, submitting a rating, showing a toast or an option list, and
 * refreshing. Several open methods take an Android Bundle, so the caller and the implementer must
 * agree on its keys. OrderHelper gives callers a static way in that fixes the address flag.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import android.os.Bundle
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaDataHolder
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.PageActionsBase
import com.zomato.ui.atomiclib.data.button.ButtonData

interface RestaurantPageActions : PageActionsBase {
    /**
     * The final argument is nullable, and OrderHelper passes null for it unless the caller
     * supplies a value.
     */
    fun startOrder(
        resId: Int,
        valueResWaitTime: String,
        section: String,
        resType: Int,
        userAddressNeeded: Boolean,
        orderCartValidateRequestData: String?
    )

    fun openUrl(url: String)

    fun openMenu(bundle: Bundle)

    fun openCollection(collection: CollectionData)

    fun updateCollections(collection: ArrayList<*>)

    fun setMetaData(data: RestaurantMetaDataHolder)

    fun submitRating(resID: Int, rating: Double, comments: String?, mediaUrls: String?)

    fun openDetails(bundle: Bundle)

    fun openGallery(bundle: Bundle)

    fun openPhotoAt(imageId: Int, imageUrl: String)

    fun openReviews(bundle: Bundle)

    fun openLink(redirectUrl: String)

    fun showToast(text: String)

    fun openWithBundle(bundle: Bundle)

    fun openBooking(
        bookingItemModelData: BookingItemModelData,
        bundle: Bundle?,
        sourceName: String
    )

    fun refreshPage()

    fun showOptions(items: Array<String?>, label: String?, footerLink: ButtonData?)

    object OrderHelper {
        // Starts an order without requiring the user's address.
        @JvmStatic
        fun startOrder(
            ctx: RestaurantPageActions,
            resID: Int,
            valueResWaitTime: String,
            section: String,
            resType: Int,
            val_rescartRefreshRequest: String? = null
        ) = ctx.startOrder(
            resID,
            valueResWaitTime,
            section,
            resType,
            false,
            val_rescartRefreshRequest
        )
    }
}
