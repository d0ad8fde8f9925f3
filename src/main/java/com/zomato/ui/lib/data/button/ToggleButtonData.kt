package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * A button with two states (e.g. bookmark / bookmarked): [isSelected] picks [selectedButton] or
 * [unselectedButton].
 */
data class ToggleButtonData(
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("selected") val selectedButton: ButtonData? = null,
    @Expose @SerializedName("unselected") val unselectedButton: ButtonData? = null
) : Serializable
