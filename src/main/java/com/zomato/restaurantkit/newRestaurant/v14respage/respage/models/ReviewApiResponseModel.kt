package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A page of a restaurant's reviews: the page's look, its header row, the review snippets, the footer
 * row shown after the last page, and the params that fetch the next page; or a "failed" status with its message.
 */
class ReviewApiResponseModel : Serializable {
    @Expose @SerializedName("status") val status: String? = null
    @Expose @SerializedName("message") val message: String? = null
    @Expose @SerializedName("page_config") val pageConfig: PageConfig? = null
    @Expose @SerializedName("header") val header: ReviewHeaderData? = null
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null
    @Expose @SerializedName("footer") val footer: ReviewFooterData? = null
    @Expose @SerializedName("has_more") val hasMore: Boolean? = null
    @Expose @SerializedName("postback_params") val postbackParams: String? = null

    class PageConfig : Serializable {
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    }
}

/** A text row of the review list whose tap runs [clickAction]. */
abstract class ReviewTextRowData : UniversalRvData, Serializable {
    @Expose @SerializedName("title") val title: TextData? = null
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
}

/** The rating header of the review list; its tap opens what the rating is made of. */
class ReviewHeaderData : ReviewTextRowData()

/** The row after the last review; its tap runs the page's action (e.g. see all reviews). */
class ReviewFooterData : ReviewTextRowData()
