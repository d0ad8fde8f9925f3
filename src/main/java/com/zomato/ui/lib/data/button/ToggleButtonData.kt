package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A button with two states (e.g. bookmark / bookmarked), found by its [id]: [isSelected] picks
 * [selectedButton] or [unselectedButton].
 */
data class ToggleButtonData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("selected") val selectedButton: ButtonData? = null,
    @Expose @SerializedName("unselected") val unselectedButton: ButtonData? = null
) : BaseTrackingData()
