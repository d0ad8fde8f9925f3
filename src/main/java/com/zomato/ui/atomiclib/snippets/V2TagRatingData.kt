package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A rating shown as a coloured tag: the rating text, an icon (a star) and the tag colour. */
data class V2TagRatingData(
    @SerializedName("title") @Expose var titleData: TextData? = null,
    @SerializedName("icon") @Expose var iconData: IconData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @Transient var tagSize: RATING_DIMEN_TYPES? = null,
) : Serializable
