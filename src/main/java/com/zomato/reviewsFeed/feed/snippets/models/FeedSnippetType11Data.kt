package com.zomato.reviewsFeed.feed.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A feed row with one button; a tap runs the button's click action. */
class FeedSnippetType11Data : UniversalRvData, Serializable {
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
}
