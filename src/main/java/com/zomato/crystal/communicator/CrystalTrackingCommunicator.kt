package com.zomato.crystal.communicator

/** Where the tracking page sends its analytics events: an event name, its category, action, label and six values. */
interface CrystalTrackingCommunicator {
    fun trackCrystalEvent(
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
    )
}
