package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/**
 * A row of Jumbo's rider ping table: the answer of the customer's device to a ping about the rider
 * (its status and reason, where the device was, what device and network it is). Built with [Builder].
 */
class RiderPingTracking private constructor(builder: Builder) : TrackingTable {

    @SerializedName("ping_id")
    val pingId: String? = builder.pingId

    @SerializedName("ping_status")
    val pingStatus: String? = builder.pingStatus

    @SerializedName("reason")
    val reason: String? = builder.reason

    @SerializedName("lat")
    val lat: Double? = builder.lat

    @SerializedName("lng")
    val lng: Double? = builder.lng

    @SerializedName("ping_device_family")
    val pingDeviceFamily: String? = builder.pingDeviceFamily

    @SerializedName("device_manufacturer")
    val deviceManufacturer: String? = builder.deviceManufacturer

    @SerializedName("device_os_version")
    val deviceOsVersion: String? = builder.deviceOsVersion

    @SerializedName("network_type")
    val networkType: String? = builder.networkType

    @SerializedName("connection_speed")
    val connectionSpeed: String? = builder.connectionSpeed

    class Builder {
        var pingId: String? = null
        var pingStatus: String? = null
        var reason: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var pingDeviceFamily: String? = null
        var deviceManufacturer: String? = null
        var deviceOsVersion: String? = null
        var networkType: String? = null
        var connectionSpeed: String? = null

        fun build(): RiderPingTracking = RiderPingTracking(this)
    }
}
