package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import java.io.Serializable

/** The first response of the restaurant page: its name, toolbar, and tabs. */
data class MasterApiResponseData(
    @SerializedName("res_metadata") @Expose val resMetadata: RestaurantMetaData? = null,
    @SerializedName("tabs_metadata") @Expose val tabsMetadata: TabsMetadata? = null,
    @SerializedName("navigation_actions") @Expose val navigationActions: NavigationActions? = null,
    @SerializedName("navigation_header") @Expose val navigationHeader: NavigationHeader? = null
) : Serializable
