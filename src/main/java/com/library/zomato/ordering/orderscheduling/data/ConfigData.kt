/*
 * Gson model for the scheduling tab display settings: how many items to show, which title starts
 * selected, and the title and subtitle colours for the selected and unselected states. Every field
 * defaults to null when the key is absent.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ConfigData (
    @Expose @SerializedName("number_of_items_to_be_displayed") val numberOfItemsToBeDisplayed: Float? = null,
    @Expose @SerializedName("default_selected_title") val defaultSelectedTitle: Int? = null,
    @Expose @SerializedName("selected_title_color") val selectedTitleColor: ColorData? = null,
    @Expose @SerializedName("unselected_title_color") val unSelectedTitleColor: ColorData? = null,
    @Expose @SerializedName("selected_subtitle_color") val selectedSubTitleColor: ColorData? = null,
    @Expose @SerializedName("unselected_subtitle_color") val unSelectedSubTitleColor: ColorData? = null,
) : Serializable
