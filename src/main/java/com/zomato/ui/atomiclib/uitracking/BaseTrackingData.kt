package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Base of the server data classes that carry tracking events: the lists parsed from the response
 * and whether the impression was already reported.
 */
open class BaseTrackingData : TrackableItem, Serializable {

    @SerializedName("tracking_data")
    @Expose
    override var trackingDataList: List<TrackingData>? = null

    @SerializedName("clever_tap_tracking_data")
    @Expose
    override var cleverTapTrackingDataList: List<TrackingData>? = null

    @SerializedName("apps_flyer_tracking_data")
    @Expose
    override var appsFlyerTrackingDataList: List<TrackingData>? = null

    @SerializedName("app_event_meta_data")
    @Expose
    override var appsEventMetaDataList: List<TrackingData>? = null

    @SerializedName("firestore_tracking_data")
    @Expose
    override var firestoreTrackingList: List<TrackingData>? = null

    @Transient
    override var isTracked: Boolean = false

    @SerializedName("disable_impression_tracking")
    @Expose
    var shouldDisableImpressionTracking: Boolean? = null

    @SerializedName("disable_click_tracking")
    @Expose
    var shouldDisableClickTracking: Boolean? = null

    override fun disableImpressionTracking(): Boolean = shouldDisableImpressionTracking == true

    override fun disableClickTracking(): Boolean = shouldDisableClickTracking == true

    /** Copies the tracking lists of [item] onto this object. */
    fun extractAndSaveBaseTrackingData(item: TrackableItem?) {
        trackingDataList = item?.trackingDataList
        cleverTapTrackingDataList = item?.cleverTapTrackingDataList
        appsFlyerTrackingDataList = item?.appsFlyerTrackingDataList
        appsEventMetaDataList = item?.appsEventMetaDataList
        firestoreTrackingList = item?.firestoreTrackingList
    }

    companion object {
        /** Wraps a bare list of tracking events so it can be tracked as an item. */
        @JvmStatic
        fun fromTrackingDataList(list: List<TrackingData>?): BaseTrackingData =
            BaseTrackingData().apply { trackingDataList = list }

        @JvmStatic
        fun getTrackingList(list: List<TrackingData>?): BaseTrackingData = fromTrackingDataList(list)

        @JvmStatic
        fun getBaseTrackingDataObject(list: List<TrackingData>?): BaseTrackingData = fromTrackingDataList(list)

        @JvmStatic
        fun fromList(list: List<TrackingData>?): BaseTrackingData = fromTrackingDataList(list)
    }
}
