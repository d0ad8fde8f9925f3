package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * The data of a snippet response that holds a list of snippets of one type (a carousel, a grid).
 */
data class SnippetItemListResponse<T>(
    @Expose
    @SerializedName("items")
    val itemList: List<T>? = null,
    @Expose
    @SerializedName("bottom_right_tag")
    val bottomRightTag: TagData? = null,
    @Expose
    @SerializedName("retained_position_id")
    val retainedPositionId: String? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("title")
    val titleData: com.zomato.ui.atomiclib.data.text.TextData? = null
) : Serializable
