package com.zomato.gamification.trivia

import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse

/** Helpers of the trivia pages. */
object TriviaUtils {

    /** The low-internet message shown last; [listener] hears when it is closed. */
    var lowInternetConfig: Any? = null

    @JvmStatic
    fun showLowInternetConfig(config: Any?, listener: (() -> Unit)?) {
        lowInternetConfig = config
    }

    /** What the kit does with the lobby's event timeline answer is in no file. */
    @JvmStatic
    fun handleEventTimelineResponse(response: TriviaLobbyEventTimelineResponse?) = Unit
}
