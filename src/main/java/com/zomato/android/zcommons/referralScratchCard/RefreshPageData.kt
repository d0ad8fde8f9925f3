package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the page named [page] ("search", "refresh_event_card_scratched"...) to load again. */
data class RefreshPageData(
    @Expose @SerializedName("page") val page: String? = null
) : Serializable

/** Asks the rewards page to load again, sending [postBody]. */
data class RefreshRewardPageData(
    @Expose @SerializedName("post_body") val postBody: String? = null
) : Serializable
