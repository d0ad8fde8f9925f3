package com.zomato.reviewsFeed.chooserestaurant

import android.app.Activity

/** The screen a restaurant is picked on. */
interface ChooseRestaurantContext {
    val activity: Activity
}
