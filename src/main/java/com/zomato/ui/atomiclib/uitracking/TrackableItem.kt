package com.zomato.ui.atomiclib.uitracking

/**
 * A ui item that carries server tracking events, reported once on impression ([isTracked] marks
 * that it was) and on every tap unless the item turns that off.
 */
interface TrackableItem {
    val trackingDataList: List<TrackingData>?
    val cleverTapTrackingDataList: List<TrackingData>?
    val appsFlyerTrackingDataList: List<TrackingData>?
    val appsEventMetaDataList: List<TrackingData>?
    var isTracked: Boolean
    val firestoreTrackingList: List<TrackingData>?

    fun disableImpressionTracking(): Boolean

    fun disableClickTracking(): Boolean
}
