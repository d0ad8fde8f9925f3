package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The contents of an alert popup: title, message, up to three buttons, its background and whether
 * it blocks dismissal by tapping outside.
 */
class AlertData : Serializable {
    @SerializedName("title") @Expose var title: TextData? = null
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null
    @SerializedName("message") @Expose var message: TextData? = null
    @SerializedName("positive_action") @Expose var positiveAction: ButtonData? = null
    @SerializedName("negative_action") @Expose var negativeAction: ButtonData? = null
    @SerializedName("neutral_action") @Expose var neutralAction: ButtonData? = null
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null
    @SerializedName("separator_1_color") @Expose var separator1ColorData: ColorData? = null
    @SerializedName("blocking") @Expose var blocking: Boolean = false
    @SerializedName("should_show_cross_button") @Expose var shouldShowCrossButton: Boolean = true
}
