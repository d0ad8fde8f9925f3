package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The foot of a plan page: a ribbon above its buttons (buy, and the like). */
class ProPlanPageBottomContainer(
    @Expose @SerializedName("ribbon") val ribbonData: RibbonData? = null,
    @Expose @SerializedName("buttons") val buttons: List<ButtonData>? = null
) : Serializable {

    class RibbonData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable
}
