package com.zomato.restaurantkit.newRestaurant.initialise

import android.app.Activity
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the restaurant kit asks of the app: the city the user is in. */
interface RestaurantKitCommunicator {
    val cityId: Int
}

/** Opens the restaurant kit pages' click actions in the app. */
interface RestaurantKitAppRouter {
    fun openClickAction(activity: Activity, clickAction: ActionItemData?, callback: ActionItemCallback?)
}

/**
 * Holds the app's [RestaurantKitCommunicator] (by default the city of the app's current location)
 * and its [appRouter] (by default the app's click action handler).
 */
object RestaurantKitInitialiser {

    @JvmStatic
    var communicator: RestaurantKitCommunicator? = object : RestaurantKitCommunicator {
        override val cityId: Int
            get() = LocationKitUtils.getCurrentLocation()?.cityId ?: 0
    }

    @JvmStatic
    var appRouter: RestaurantKitAppRouter = object : RestaurantKitAppRouter {
        override fun openClickAction(activity: Activity, clickAction: ActionItemData?, callback: ActionItemCallback?) {
            ActionClickHelper.handleClickAction(clickAction, activity, callback)
        }
    }
}
