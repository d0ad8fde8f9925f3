package com.library.zomato.ordering.menucart.helpers

import android.os.CountDownTimer
import com.library.zomato.ordering.menucart.repo.TimedOfferData

/** The cart's timed offers by id and the countdown running for one of them. */
class TimedOfferHelper {
    val timedOffers = HashMap<String, TimedOfferData>()
    /** The end times (epoch ms) of the [timedOffers] that have one. */
    val offerEndTimes: Map<String, Long>
        get() = timedOffers.mapNotNull { (id, offer) -> offer.endTime?.let { id to it } }.toMap()
    var countDownTimer: CountDownTimer? = null
}
