package com.zomato.reviewsFeed.feed.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** What every post row of the feed carries: the post's tracking data, sent with each tap on it. */
open class FeedSnippetBaseData : UniversalRvData, Serializable {
    @SerializedName("tracking_data") @Expose
    val feedPostTrackingDataList: List<TrackingData>? = null
}

/** A post row (type 13) opening the post on a tap anywhere on it. */
class FeedSnippetType13Data : FeedSnippetBaseData()

/** A row of type 4 whose tap runs [clickAction]. */
class FeedSnippetType4Data(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : FeedSnippetBaseData()

/** The likes row of a post (type 9): a tap lists who liked it. */
class FeedSnippetType9Data(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : FeedSnippetBaseData()

/** A post with a collage of images; a tap on the collage opens post [postId]. */
class FeedSnippetData(
    @SerializedName("post_id") @Expose val postId: String? = null,
) : FeedSnippetBaseData()

/** A row of action buttons under a post. */
class HorizontalButtonsData : FeedSnippetBaseData()

/** A row of tags under a post. */
class HorizontalTagsSnippetData(
    @SerializedName("tracking_data") @Expose private val trackingDataList: List<TrackingData>? = null,
) : UniversalRvData, Serializable {
    fun getFeedPostTrackingDataList(): List<TrackingData>? = trackingDataList
}

/** A post's text cut to a few lines; "view more" runs [clickAction]. */
class TruncatedTextSnippetData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : FeedSnippetBaseData()

/** A review post: the reviewer's image opens their profile through its click action. */
class FeedReviewData(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    /** The reviewer's user id, handed on with a tap on the reviewer. */
    @SerializedName("user_id") @Expose val userId: String? = null,
) : FeedSnippetBaseData()

/** A post (type 14) with icons; the left one is the selected one after a tap on it. */
class FeedSnippetType14Data(
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
) : FeedSnippetBaseData() {
    @SerializedName("selected_icon") @Expose
    var selectedIcon: IconData? = null
        private set

    fun setSelectedIcon(icon: IconData?) {
        selectedIcon = icon
    }
}
