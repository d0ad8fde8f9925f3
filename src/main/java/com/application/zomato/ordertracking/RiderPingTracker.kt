/*
 * Sends order-tracking analytics and rider-ping records to the Jumbo event pipeline. Generic
 * Crystal events are forwarded unchanged to CrystalJumboTracker. sendRiderPing builds one
 * RiderPingTracking record from the ping fields plus device and network details, then records it.
 * It needs the order-tracking SDK's application to be set first.
 */
package com.application.zomato.ordertracking

import android.os.Build
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.RiderPingTracking
import com.library.zomato.ordering.crystalrevolution.jumbo.CrystalJumboTracker
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.communicator.CrystalTrackingCommunicator
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.ui.atomiclib.init.AtomicLibInit

object RiderPingTracker : CrystalTrackingCommunicator {
    override fun trackCrystalEvent(
        eventName: String?,
        category: String?,
        action: String?,
        label: String?,
        value1: String?,
        value2: String?,
        value3: String?,
        value4: String?,
        value5: String?,
        value6: String?
    ) {
        CrystalJumboTracker.trackCrystalEvent(
            eventName,
            category,
            action,
            label,
            value1,
            value2,
            value3,
            value4,
            value5,
            value6
        )
    }

    fun sendRiderPing(
        pingId: String,
        pingStatus: String,
        lat: Double?,
        lng: Double?,
        reason: String?
    ) {
        // A null application makes the !! throw. That exception is logged and replaced by an
        // InitializationException, which propagates to the caller.
        val app = try {
            OrderTrackingSDK.application!!
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
            throw InitializationException("Initialize Order Tracking SDK in Application Class")
        }
        val builder = RiderPingTracking.Builder()
        builder.pingId = pingId
        builder.lat = lat
        builder.lng = lng
        builder.pingStatus = pingStatus
        // A null reason is stored as an empty string, while lat and lng may stay null.
        builder.reason = reason ?: ""
        builder.pingDeviceFamily = "consumer_app"
        // Manufacturer and model are joined by a single space, for example "Acme X1".
        builder.deviceManufacturer = "${Build.MANUFACTURER} ${Build.MODEL}"
        // This is the numeric API level as text, for example 34 becomes "34".
        builder.deviceOsVersion = Build.VERSION.SDK_INT.toString()
        // Network type and connection speed are read from the application context at the moment of
        // the ping.
        builder.networkType = NetworkUtils.getNetworkType(app)
        builder.connectionSpeed = NetworkUtils.getConnectionSpeed(app)
        val ping = builder.build()

        Jumbo.recordEvent(ping)
    }

}
