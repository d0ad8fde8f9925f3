package com.zomato.ui.lib.utils.rv.viewrenderer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetVR

/** An action row: an icon with a title and subtitle, and the action a tap runs. */
data class ActionSnippetData(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null
) : ListingSnippet

/** Draws [ActionSnippetData] rows; their taps go to [interaction] when it is a [ListingSnippetInteraction]. */
class ActionSnippetVR(interaction: Any?) :
    ListingSnippetVR<ActionSnippetData>(ActionSnippetData::class.java, interaction as? ListingSnippetInteraction)
