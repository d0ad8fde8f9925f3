package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The data of a "scratch_card_type_1" blocker: the card's [image] and background animation for its
 * intro, the page's snippet ([snippetId]) the card lands on, and [snippetResponseData], the snippet
 * that takes its place once the card is shown.
 */
class ScratchCardBlockerDataType1 : BaseTrackingData() {
    @Expose @SerializedName("image") val image: ImageData? = null
    @Expose @SerializedName("bg_animation") val bgAnimationData: AnimationData? = null
    @Expose @SerializedName("snippet_id") val snippetId: String? = null
    @Expose @SerializedName("snippet") val snippetResponseData: SnippetResponseData? = null
}
