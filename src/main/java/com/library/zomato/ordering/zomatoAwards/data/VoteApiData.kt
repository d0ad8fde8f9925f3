package com.library.zomato.ordering.zomatoAwards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The answer to a vote on the awards page: the voted award's new tag and the success animation. */
data class VoteApiData(
    @SerializedName("response")
    @Expose
    val response: Response? = null
) : Serializable {

    data class Response(
        @SerializedName("tag_helper")
        @Expose
        val tagHelper: TagHelper? = null,
        @SerializedName("vote_success_action_data")
        @Expose
        val voteSuccessActionData: VoteSuccessActionData? = null
    ) : Serializable

    /** The tag the award [awardId] now shows (e.g. "voted"). */
    data class TagHelper(
        @SerializedName("award_id")
        @Expose
        val awardId: String? = null,
        @SerializedName("tag_data")
        @Expose
        val tagData: TagData? = null
    ) : Serializable

    data class VoteSuccessActionData(
        @SerializedName("image")
        @Expose
        val image: ImageData? = null
    ) : Serializable
}
