package com.zomato.library.mediakit.reviews.writereview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import java.io.Serializable

/**
 * A tag question of the write-review page ("What did you like?"): its type, the tags suggested for
 * it, and the tags the review has picked for it.
 */
data class ReviewTagSelectionData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("question") @Expose val question: String? = null,
    @SerializedName("tags") @Expose val suggestedTags: List<ReviewTagItemData>? = null,
    var selectedTags: ArrayList<ReviewTagItemData> = arrayListOf()
) : Serializable
