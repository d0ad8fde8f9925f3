package com.library.zomato.ordering.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** How the server styles a menu's floating button ([MenuFab]): its text, icon and colour. */
data class MenuFabButtonData(
    @SerializedName("text")
    @Expose
    val text: TextData? = null,
    @SerializedName("prefix_icon")
    @Expose
    val prefixIcon: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
