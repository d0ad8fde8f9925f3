package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A colour theme of the home screen's bottom bar, named by the tabs that use it. */
class TabTheme(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("tab_bg_color") val tabBackgroundColor: ColorData? = null
) : Serializable
