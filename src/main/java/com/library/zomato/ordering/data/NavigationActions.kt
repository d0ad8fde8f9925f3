package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The buttons and search bar of the restaurant page's toolbar. */
data class NavigationActions(
    @SerializedName("buttons") @Expose val buttons: List<UserActionButton>? = null,
    @SerializedName("icon_color") @Expose val iconColor: ColorData? = null,
    @SerializedName("search_config") @Expose val searchConfig: SearchConfig? = null,
    @SerializedName("header_image") @Expose val headerImage: ImageData? = null,
    @SerializedName("visibility_dynamic") @Expose val visibilityDynamic: Boolean? = null
) : Serializable {

    /** The toolbar search bar: its hint and the placeholders that rotate in it. */
    data class SearchConfig(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("placeholders") @Expose val placeholders: List<TextData>? = null
    ) : Serializable
}
