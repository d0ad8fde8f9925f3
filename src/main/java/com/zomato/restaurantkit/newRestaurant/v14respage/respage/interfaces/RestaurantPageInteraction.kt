/*
 * Extends PageEventListener with page-level callbacks for review tag picks, messages, alerts,
 * retry, refresh and header timing updates. It also requires a read-only isExpanded flag, which
 * each implementer must supply.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.PageEventListener
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.zdatakit.restaurantModals.ReviewTag

interface RestaurantPageInteraction : PageEventListener {
    fun onReviewTagSelected(position: Int, selectedTag: ReviewTag?)

    fun showMessage(message: String)

    fun showAlert(alert: AlertActionData)

    fun onRetry()

    fun onRefresh()

    fun updateHeaderTimings(headerTimings: RestaurantHeaderTimingsData)

    val isExpanded: Boolean
}
