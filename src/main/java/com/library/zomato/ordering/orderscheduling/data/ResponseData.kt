/*
 * Models a scheduling response that Gson deserializes: a header, positive and negative buttons, a
 * config, a list of ScheduleData slots and overlay header data. As a TrackableItem, the same
 * object also carries its tracking lists and a mutable isTracked flag that tracking code can set.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable

data class ResponseData(
    @Expose @SerializedName("header") val header: HeaderData? = null,
    @Expose @SerializedName("positive_button") val primaryButton: ButtonData? = null,
    @Expose @SerializedName("negative_button") val secondaryButton: ButtonData? = null,
    @Expose @SerializedName("config") val config: OrderScheduleConfigData? = null,
    @Expose @SerializedName("items") val items: List<ScheduleData>? = null,
    @Expose @SerializedName("overlay_data") val overlayContainerData: HeaderData? = null,
    @Expose @SerializedName("tracking_data") override val trackingDataList: List<TrackingData>? = null,
    override val cleverTapTrackingDataList : List<TrackingData>? = null,
    override val appsFlyerTrackingDataList : List<TrackingData>? = null,
    override val appsEventMetaDataList : List<TrackingData>? = null,
    override var isTracked: Boolean = false,
    override val firestoreTrackingList : List<TrackingData>? = null): Serializable, TrackableItem {

    /**
     * Returning false from both hooks leaves impression and click tracking enabled for this
     * response.
     */
    override fun disableImpressionTracking(): Boolean = false

    override fun disableClickTracking(): Boolean = false
}
