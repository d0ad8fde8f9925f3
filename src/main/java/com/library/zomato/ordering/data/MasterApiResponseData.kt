package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The first response of the restaurant page: its name, toolbar, tabs and the snippets over the menu. */
data class MasterApiResponseData(
    @SerializedName("res_metadata") @Expose val resMetadata: RestaurantMetaData? = null,
    @SerializedName("tabs_metadata") @Expose val tabsMetadata: TabsMetadata? = null,
    @SerializedName("navigation_actions") @Expose val navigationActions: NavigationActions? = null,
    @SerializedName("navigation_header") @Expose val navigationHeader: NavigationHeader? = null,
    @SerializedName("top_snippets") @Expose val topSnippets: List<SnippetResponseData>? = null
) : Serializable
