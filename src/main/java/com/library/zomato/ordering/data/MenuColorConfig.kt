package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** Page colours of a themed menu. */
data class MenuColorConfig(
    @SerializedName("page_bg_color") @Expose val pageBgColor: ColorData? = null
) : Serializable
