package com.application.zomato.tabbed.fragment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The money tab's header while collapsed: its background colour. */
class MoneyTabsHeaderData(
    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null
) : Serializable {
    fun getBgColor(): ColorData? = bgColor
}
