package com.zomato.restaurantkit.newRestaurant.v14respage.models

/** A photo or review upload shown on the restaurant page, in the [state] the upload manager reports. */
data class UploadProgressData(
    val state: Int
)
