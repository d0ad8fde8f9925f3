package com.application.zomato.newRestaurant.viewholders

import androidx.databinding.BaseObservable
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl

/**
 * The menu page header's view model (ResMenuCartBinding's headerViewHolder): the info bar's action
 * buttons ([resInfoBarData]); taps go to [interaction]. The page calls notifyChange after setting new
 * data.
 */
class MenuCartViewHolder(val interaction: RestaurantAdapterInteractionImpl?) : BaseObservable() {
    var resInfoBarData: ItemResInfoBarData? = null

    /** Second name for [resInfoBarData]; both read and write the same value. */
    var itemData: ItemResInfoBarData?
        get() = resInfoBarData
        set(value) {
            resInfoBarData = value
        }
}
