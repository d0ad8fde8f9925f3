package com.zomato.crystal.communicator

/** Records the order tracking page's analytics events: an event name and up to nine values. */
interface AnalyticsService {
    fun trackEvent(
        eventName: String,
        firstValue: String? = null,
        secondValue: String? = null,
        thirdValue: String? = null,
        fourthValue: String? = null,
        fifthValue: String? = null,
        sixthValue: String? = null,
        seventhValue: String? = null,
        eighthValue: String? = null,
        ninthValue: String? = null
    )

    /** Calls on a service that name which values keep their default. */
    object AnalyticsServiceHelper {
        /**
         * Tracks [eventName] on [service]; a value whose bit is set in [defaultsMask] (bit 1 for the
         * first value, up to bit 9 for the ninth) takes its default, none.
         */
        @JvmStatic
        fun trackEvent(
            service: AnalyticsService,
            eventName: String,
            firstValue: String?,
            secondValue: String?,
            thirdValue: String?,
            fourthValue: String?,
            fifthValue: String?,
            sixthValue: String?,
            seventhValue: String?,
            eighthValue: String?,
            ninthValue: String?,
            defaultsMask: Int
        ) {
            val values = listOf(
                firstValue, secondValue, thirdValue, fourthValue, fifthValue,
                sixthValue, seventhValue, eighthValue, ninthValue
            ).mapIndexed { index, value -> if (defaultsMask and (1 shl (index + 1)) != 0) null else value }
            service.trackEvent(
                eventName, values[0], values[1], values[2], values[3], values[4],
                values[5], values[6], values[7], values[8]
            )
        }
    }
}
