/*
 * Gson model of the lobby's event timeline answer: the event's length, its timeline entries, the
 * countdown animation, toolbar, completion action, game id, the result screen's assets and the
 * video config. Every field is nullable with a null default, so a key missing from the JSON reads
 * as null. The nested types wrap the result assets as a list, each holding one animation.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/** The trivia lobby's event timeline answer; the lobby reads how long the event runs from it. */
data class TriviaLobbyEventTimelineResponse(
    @SerializedName("event_duration") @Expose val eventDuration: Long? = null,
    @SerializedName("event_timeline") @Expose val eventTimeline: List<Any>? = null,
    @SerializedName("count_down_animation") @Expose val countDownAnimation: AnimationData? = null,
    @SerializedName("toolbar_data") @Expose val toolbarData: TriviaToolbar.TriviaToolbarData? = null,
    @SerializedName("completion_action") @Expose val completionAction: ActionItemData? = null,
    @SerializedName("game_id") @Expose val gameID: String? = null,
    @SerializedName("result_config") @Expose val resultConfig: ResultConfig? = null,
    @SerializedName("video_config") @Expose val videoConfig: TriviaQuizProgressData.VideoConfig? = null
) : Serializable {
    /** The result screen's assets, fetched ahead. */
    data class ResultConfig(@SerializedName("asset_list") @Expose val assetList: List<Asset>? = null) : Serializable

    /**
     * One result asset, holding a single animation; a null animationData leaves the asset with
     * nothing to fetch.
     */
    data class Asset(@SerializedName("animation_data") @Expose val animationData: AnimationData? = null) : Serializable
}
