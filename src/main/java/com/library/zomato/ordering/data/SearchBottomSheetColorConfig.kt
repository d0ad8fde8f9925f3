package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The colour of the menu's search sheet, handed by the menu page to its host. */
data class SearchBottomSheetColorConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
