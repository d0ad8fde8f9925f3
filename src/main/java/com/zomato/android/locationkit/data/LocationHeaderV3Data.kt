package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Header row of the address screens: the picked location's titles, its distance, the change
 * button and an optional prompt below.
 */
data class LocationHeaderV3Data(
    @Expose @SerializedName("top_title") val topTitle: TextData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("distance_text") val distanceText: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("bottom_prompt_container") val bottomPromptContainer: BottomPromptContainer? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
) : UniversalRvData, Serializable
