package com.zomato.dining.maps.data

import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * What the dining map opens with (argument "map_fragment_init_model"): extra parameters of its requests;
 * its "lat", "lon" and "zoom" place the camera when the map first comes to rest.
 */
data class DiningMapInitModel(
    val map: HashMap<String, String>? = null
) : Serializable

/** The part of the map a request asks for: the camera zoom, the visible bounds and the centre. */
data class DiningRequestObject(
    val zoom: Float,
    val bounds: LatLngBounds?,
    val latitude: Double,
    val longitude: Double
) : Serializable

/** A point as the server sends it. */
data class MapCoordinates(
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null
) : Serializable

/** What a marker shows and where it stands. */
data class MarkerInfo(
    @SerializedName("coordinates") @Expose val coordinates: MapCoordinates? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("stroke_color") @Expose val strokeColor: ColorData? = null
) : BaseTrackingData()

/** A restaurant marker: [itemId] names the card of the result list it belongs to. */
data class DiningMarkerData(
    @SerializedName("identifier") @Expose val identifier: String? = null,
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("marker_info") @Expose val markerInfo: MarkerInfo? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable {
    /** Where the marker stands (its marker info's coordinates). */
    val latitude: Double? get() = markerInfo?.coordinates?.latitude
    val longitude: Double? get() = markerInfo?.coordinates?.longitude
}

/** Where a point of interest stands. */
data class POIMapData(
    @SerializedName("lat_lng") @Expose val latLng: MapCoordinates? = null
) : Serializable

/** A point of interest (a mall, a market) drawn under the restaurant markers. */
data class POIData(
    @SerializedName("identification_data") @Expose val identificationData: IdentificationData? = null,
    @SerializedName("map_data") @Expose val mapData: POIMapData? = null,
    @SerializedName("marker_info") @Expose val markerInfo: MarkerInfo? = null,
    @SerializedName("is_expanded") @Expose val isExpanded: Boolean? = null,
    /** The outline of an expanded point of interest (an area), drawn with these stroke and fill. */
    @SerializedName("polygon_coordinates") @Expose val polygonCoordinates: List<MapCoordinates>? = null,
    @SerializedName("stroke_width") @Expose val strokeWidth: Double? = null,
    @SerializedName("stroke_color") @Expose val strokeColor: ColorData? = null,
    @SerializedName("fill_color") @Expose val fillColor: ColorData? = null
) : Serializable {
    /** The id its markers and polygon are kept under (its identification data's). */
    val identifier: String? get() = identificationData?.id
}

/** The map's header under the name the screen's own header setup reads: [DiningMapHeaderData]. */
typealias MapImageTextData = DiningMapHeaderData

/** The toolbar's right buttons. */
data class LocationContainerBgData(
    @SerializedName("right_text_button") @Expose val rightTextButton: ButtonData? = null,
    @SerializedName("right_image_button") @Expose val rightImageButton: ImageData? = null
) : Serializable

/** A toast over the bottom of the map. */
data class BottomToastContainerData(
    @SerializedName("data") @Expose val data: TagData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable

/** A round button at the bottom of the map. */
data class BottomContainerData(
    @SerializedName("text_button") @Expose val textButtonData: ButtonData? = null,
    @SerializedName("image_button") @Expose val imageButton: IconData? = null
) : Serializable

/** One of the two map-type buttons at the top right. */
data class MapTypeCta(
    @SerializedName("image") @Expose val imageData: ImageData? = null
) : Serializable

/** The two map-type buttons at the top right. */
data class TopRightIconsContainerData(
    @SerializedName("left_cta") @Expose val leftCta: MapTypeCta? = null,
    @SerializedName("right_cta") @Expose val rightCta: MapTypeCta? = null
) : Serializable
