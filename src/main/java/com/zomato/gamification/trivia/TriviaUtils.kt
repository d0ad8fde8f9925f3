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

    /** The lobby's last event timeline answer (null when the last load had none). */
    var eventTimelineResponse: TriviaLobbyEventTimelineResponse? = null

    @JvmStatic
    fun handleEventTimelineResponse(response: TriviaLobbyEventTimelineResponse?) {
        eventTimelineResponse = response
    }
}
