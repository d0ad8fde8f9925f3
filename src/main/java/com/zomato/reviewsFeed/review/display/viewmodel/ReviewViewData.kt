package com.zomato.reviewsFeed.review.display.viewmodel

import android.graphics.drawable.Drawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A review tag as the tag search shows it: its text and colours, and whether it shows a close icon
 * (picked tags do). A tap on the tag goes to [listener], a tap on its close icon to [interaction].
 */
class ReviewViewData(
    @SerializedName("id") @Expose
    val id: String? = null,
    @SerializedName("text") @Expose
    val text: String? = null,
) : Serializable {

    interface ItemListener {
        fun onItemClicked(data: ReviewViewData)
    }

    interface ReviewInteraction {
        fun onReviewClicked(data: ReviewViewData)
    }

    var textColor: Int = 0

    @Transient
    var background: Drawable? = null

    var showCloseIcon: Boolean? = null

    @Transient
    var listener: ItemListener? = null

    @Transient
    var interaction: ReviewInteraction? = null

    override fun equals(other: Any?): Boolean = other is ReviewViewData && other.id == id

    override fun hashCode(): Int = id?.hashCode() ?: 0
}
