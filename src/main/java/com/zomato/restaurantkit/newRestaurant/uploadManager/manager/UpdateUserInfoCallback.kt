package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Result of a user info update sent through [uploadManager]: the fields as they were sent (empty
 * when unchanged) and whether the server took them, which the manager passes on to its pages.
 */
class UpdateUserInfoCallback(
    private val uploadManager: RestaurantUploadManager,
    val name: String,
    val birthday: String,
    val anniversary: String,
    val genderId: String,
    val phone: String,
    val email: String,
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        uploadManager.onUserInfoUpdated(response.isSuccessful)
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        uploadManager.onUserInfoUpdated(false)
    }
}
