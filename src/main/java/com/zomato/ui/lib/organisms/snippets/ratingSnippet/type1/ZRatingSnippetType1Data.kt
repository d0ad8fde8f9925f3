package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/** Rating snippet type 1: a title and the ratings shown beside it, and its top right icon; [id] names the snippet. */
data class ZRatingSnippetType1Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippets: List<RatingSnippetItemData>? = null
) : BaseSnippetData() {
    @Expose @SerializedName("id") val id: String? = null

    @Expose @SerializedName("top_right_icon") val topRightIcon: IconData? = null

    /** The title as the snippet draws it. */
    val zTitle1Data: ZTextData?
        get() = ZTextData.create(22, titleData)
}
