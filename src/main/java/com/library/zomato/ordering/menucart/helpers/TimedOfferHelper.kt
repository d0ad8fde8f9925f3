package com.library.zomato.ordering.menucart.helpers

import android.os.CountDownTimer
import com.library.zomato.ordering.menucart.repo.TimedOfferData

/** The cart's timed offers by id, their end times (epoch ms) and the countdown running for one of them. */
class TimedOfferHelper {
    val timedOffers = HashMap<String, TimedOfferData>()
    val offerEndTimes = HashMap<String, Long>()
    var countDownTimer: CountDownTimer? = null
}
