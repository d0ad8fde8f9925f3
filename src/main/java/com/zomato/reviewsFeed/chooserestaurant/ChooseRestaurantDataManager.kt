package com.zomato.reviewsFeed.chooserestaurant

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import retrofit2.Call

/**
 * Fetches the restaurants to choose from: the review suggestions of the user's city first, then the
 * results of each search. Holds the calls in flight so a newer request can cancel them.
 */
class ChooseRestaurantDataManager {

    interface ResultCallback {
        fun onStart()
        fun onSuccess(items: ArrayList<*>?)
        fun onFailure()
    }

    val service: RestaurantSuggestionsService =
        RetrofitHelper.createService(RestaurantSuggestionsService::class.java, null)

    /** Extra query parameters sent with every request. */
    val queryParams: Map<String, String> = HashMap()

    var initialCall: Call<RestaurantsContainer>? = null
    var searchCall: Call<RestaurantsContainer>? = null

    /** Loads the first list, also when the search box is cleared: a search still out is cancelled: its late answer would replace this list, or show the empty state over it. */
    fun loadInitialData(callback: ResultCallback?) {
        searchCall?.cancel()
        callback?.onStart()
        val cityId = RestaurantKitInitialiser.communicator?.cityId ?: 0
        val call = service.fetchReviewSuggestions(cityId, queryParams)
        initialCall = call
        call.enqueue(RestaurantsCallback(callback, this))
    }

    companion object {
        /** The adapter's items for the restaurants of an answer; containers without a restaurant are left out. */
        fun parseRestaurants(dataManager: ChooseRestaurantDataManager, restaurants: List<RestaurantContainer>?): ArrayList<RestaurantSuggestion> {
            val items = ArrayList<RestaurantSuggestion>()
            restaurants?.forEach { container -> container.restaurant?.let { items.add(it) } }
            return items
        }
    }
}
