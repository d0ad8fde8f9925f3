package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tag of a review's tag question (what the user liked, what went wrong...). The write review
 * page keeps the picked ones by question type; a tap on a tag reaches the tag layout's listener.
 */
data class ReviewTagItemData(
    @SerializedName("tag_id") @Expose val tagId: Int = 0,
    @SerializedName("tag_text") @Expose val tagText: String? = null
) : Serializable {
    /** The tag's text, as the write-review page reads it. */
    val text: String?
        get() = tagText
}
