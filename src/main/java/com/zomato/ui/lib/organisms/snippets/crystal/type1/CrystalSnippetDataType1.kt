package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * Crystal (order tracking) snippet type 1: an image on the left, a title and subtitle, a rating and
 * a footer line, and what a tap on the snippet does.
 */
data class CrystalSnippetDataType1(
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("rating_snippet") var ratingSnippet: RatingSnippetItemData? = null,
    @Expose @SerializedName("footer") val footerData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData()
