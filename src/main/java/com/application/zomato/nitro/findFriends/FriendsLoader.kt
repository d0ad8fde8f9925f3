/*
 * Fetches the suggested foodies for one city and reports to a Callback. onLoading is called at
 * once, before the request goes out; the request then runs asynchronously, and onLoaded or
 * onFailed follows. On success the loader refills its own users list and passes that same list on,
 * so the next successful load clears and refills what an earlier call received.
 */
package com.application.zomato.nitro.findFriends

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.restaurantkit.newRestaurant.data.user.User
import retrofit2.Call
import retrofit2.Callback as RetrofitCallback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Loads the foodies suggested to follow in the city [cityId] into [users], reporting to [callback]. */
class FriendsLoader(private val cityId: Int, private val callback: Callback) {

    interface Callback {
        fun onLoading()
        fun onLoaded(users: List<User>)
        fun onFailed()
    }

    interface FriendsApi {
        @GET("v2/user/suggested_foodies")
        fun getSuggestedFoodies(@Query("city_id") cityId: Int): Call<SuggestedFoodiesResponse>
    }

    class SuggestedFoodiesResponse(
        @Expose @SerializedName("status") val status: String? = null,
        @Expose @SerializedName("users") val users: List<User>? = null,
    )

    @JvmField val users: MutableList<User> = ArrayList()

    fun load() {
        callback.onLoading()
        CommonsKitHelper.createService(FriendsApi::class.java).getSuggestedFoodies(cityId)
            .enqueue(object : RetrofitCallback<SuggestedFoodiesResponse> {
                override fun onResponse(call: Call<SuggestedFoodiesResponse>, response: Response<SuggestedFoodiesResponse>) {
                    val body = response.body()
                    // A null body has a null status, so it counts as a failure too; past this
                    // check, the body is known to be non-null.
                    if (!response.isSuccessful || body?.status != "success") return callback.onFailed()
                    users.clear()
                    users.addAll(body.users.orEmpty())
                    callback.onLoaded(users)
                }

                override fun onFailure(call: Call<SuggestedFoodiesResponse>, t: Throwable) = callback.onFailed()
            })
    }
}
