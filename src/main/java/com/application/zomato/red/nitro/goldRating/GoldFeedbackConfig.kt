package com.application.zomato.red.nitro.goldRating

import java.io.Serializable

/** What the gold rating page asks feedback for: the gold visit [visitId], or the gold specials cart of restaurant [resId]. */
data class GoldFeedbackConfig(val visitId: Int, val resId: Int = 0) : Serializable {

    companion object {
        @JvmStatic
        fun getGoldVisitRatingConfig(visitId: Int): GoldFeedbackConfig = GoldFeedbackConfig(visitId)

        @JvmStatic
        fun getGoldSpecialsCartFeedbackConfig(resId: Int): GoldFeedbackConfig = GoldFeedbackConfig(0, resId)
    }
}
