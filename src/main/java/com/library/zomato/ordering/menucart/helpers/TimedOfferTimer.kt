package com.library.zomato.ordering.menucart.helpers

import android.os.CountDownTimer

/**
 * Counts down the [remainingMillis] of timed offer [offerId] a second at a time, handing the time
 * left to [tickListener]; when it ends the offer leaves [helper] and [tickListener] gets 0.
 */
class TimedOfferTimer(
    remainingMillis: Long,
    private val helper: TimedOfferHelper,
    private val offerId: String,
    private val tickListener: (Long) -> Unit
) : CountDownTimer(remainingMillis, 1000L) {

    override fun onTick(millisUntilFinished: Long) = tickListener.invoke(millisUntilFinished)

    override fun onFinish() {
        helper.timedOffers.remove(offerId)
        helper.countDownTimer = null
        tickListener.invoke(0L)
    }
}
