package com.zomato.crystal.util

/** One poll of the tracking page: when it ran ([pollTime]) and when it was scheduled ([scheduledTime]). */
data class PollDataTrackingDTO(val pollTime: Long, val scheduledTime: Long)
