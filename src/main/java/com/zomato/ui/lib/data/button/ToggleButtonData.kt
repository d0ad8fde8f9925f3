package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A button with two states (e.g. bookmark / bookmarked), found by its [id]; [isSelected] is its state.
 */
data class ToggleButtonData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null
) : BaseTrackingData()
