package com.zomato.reviewsFeed.chooserestaurant

import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

/**
 * When `callback` is null, the outcome is dropped and nothing is notified; so is the failure of a
 * call cancelled for a newer one.
 */
class RestaurantsCallback(val callback: ChooseRestaurantDataManager.ResultCallback?, val dataManager: ChooseRestaurantDataManager) : APICallback<RestaurantsContainer>() {

    override fun onFailureImpl(call: Call<RestaurantsContainer>, t: Throwable) {
        if (call.isCanceled) return
        callback?.onFailure()
    }

    override fun onResponseImpl(call: Call<RestaurantsContainer>, response: Response<RestaurantsContainer>) {
        val restaurantsList = response.body()?.restaurants
        // A null body, a null list and an empty list are all reported as failure. For a search,
        // the failure callback clears the list and shows the empty state.
        if (ListUtils.isEmpty(restaurantsList)) {
            callback?.onFailure()
            return
        }
        val parsedItems = ChooseRestaurantDataManager.parseRestaurants(dataManager, restaurantsList)
        callback?.onSuccess(parsedItems)
    }
}
