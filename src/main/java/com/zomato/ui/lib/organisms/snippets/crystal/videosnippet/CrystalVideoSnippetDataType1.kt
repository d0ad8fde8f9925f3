package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig

/** Crystal video snippet type 1: a video (with its thumbnail) played in a card, and the card's tap action. */
class CrystalVideoSnippetDataType1(
    @Expose @SerializedName("video") val video: NetworkVideoData? = null,
    @Expose @SerializedName("snippet_config") val snippetVideoConfig: VideoConfig? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData()
