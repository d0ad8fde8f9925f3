package com.zomato.dining.maps.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One map type the user can switch to (its [type] key, image and title). */
data class MapTypeConfig(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null
) : Serializable

/** The map's zoom bounds, the zoom of a selected marker and of a hub, and the selected map type. */
data class MapConfigData(
    @SerializedName("max_zoom_level") @Expose val maxZoomLevel: Double? = null,
    @SerializedName("min_zoom_level") @Expose val minZoomLevel: Double? = null,
    @SerializedName("marker_zoom_level") @Expose val markerZoomLevel: Double? = null,
    @SerializedName("hub_zoom_level") @Expose val hubZoomLevel: Double? = null,
    @SerializedName("selected_map_type") @Expose val selectedMapType: String? = null
) : Serializable

/** The map's top bar: back and right icons, the location title and the images beside it. */
data class DiningMapHeaderData(
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null
) : Serializable
