package com.zomato.dining.maps.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * The dining map as the server answers it for a camera position: the restaurant cards ([results]),
 * their markers, the points of interest, the heat map points, and the map's chrome (header, toolbar
 * buttons, bottom toast and buttons, map-type buttons and the map types of the toggle).
 */
data class MapListResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("results") @Expose val results: List<MapResultData?>? = null,
    @SerializedName("markers") @Expose val markers: List<DiningMarkerData?>? = null,
    @SerializedName("pois") @Expose val pois: List<POIData>? = null,
    @SerializedName("heatmap") @Expose val heatmap: List<ZLatLng>? = null,
    @SerializedName("header") @Expose val header: MapImageTextData? = null,
    @SerializedName("location_container") @Expose val locationContainer: LocationContainerBgData? = null,
    @SerializedName("bottom_toast") @Expose val bottomToast: BottomToastContainerData? = null,
    @SerializedName("bottom_button_1") @Expose val bottomButton1: BottomContainerData? = null,
    @SerializedName("bottom_button_2") @Expose val bottomButton2: BottomContainerData? = null,
    @SerializedName("top_right_icons") @Expose val topRightIcons: TopRightIconsContainerData? = null,
    @SerializedName("map_types") @Expose val mapTypes: List<MapTypeConfig>? = null
) : Serializable

/** One card of the map's list: a snippet whose [data] is parsed as [SnippetResponseData] parses it. */
@JsonAdapter(MapResultData.Deserializer::class)
class MapResultData(val type: String?, val data: Any?) : Serializable {

    class Deserializer : JsonDeserializer<MapResultData> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): MapResultData? {
            val snippet = context.deserialize<SnippetResponseData?>(json, SnippetResponseData::class.java) ?: return null
            return MapResultData(snippet.type, snippet.snippetData)
        }
    }
}
