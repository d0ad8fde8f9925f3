package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A small tag (label on a coloured pill): its text, colours or gradient, border and tap action. */
open class TagData(
    @SerializedName("title") @Expose var tagText: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
    @SerializedName("bg_color") @Expose var tagColorData: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("gradient") @Expose var gradientColorData: GradientColorData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null
) : BaseTrackingData()
