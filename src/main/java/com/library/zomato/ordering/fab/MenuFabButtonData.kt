package com.library.zomato.ordering.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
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
    val bgColor: ColorData? = null,
    @SerializedName("tooltip_config")
    @Expose
    val tooltipConfig: ToolTipConfigData? = null,
    @SerializedName("list_config")
    @Expose
    val fabListConfigData: FabListConfigData? = null
) : Serializable

/** The header of the list the button opens: a title and a subtitle. */
data class FabListConfigData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null
) : Serializable
