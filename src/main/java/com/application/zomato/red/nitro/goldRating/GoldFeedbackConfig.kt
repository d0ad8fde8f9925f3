package com.application.zomato.red.nitro.goldRating

import java.io.Serializable

/** What the gold rating page asks feedback for: the gold visit [visitId]. */
data class GoldFeedbackConfig(val visitId: Int) : Serializable {

    companion object {
        @JvmStatic
        fun getGoldVisitRatingConfig(visitId: Int): GoldFeedbackConfig = GoldFeedbackConfig(visitId)
    }
}
