package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The trivia lobby's event timeline answer; the lobby reads how long the event runs from it. */
data class TriviaLobbyEventTimelineResponse(
    @SerializedName("event_duration") @Expose val eventDuration: Long? = null
) : Serializable
