package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * An icon of the app's icon font: [code] is the glyph's code point in hex (e.g. "e875"), drawn in
 * [color] at [size] sp, on an optional [bgColor] inside an optional [border].
 */
open class IconData(
    @SerializedName("code") @Expose var code: String? = null,
    @SerializedName("color") @Expose var color: ColorData? = null,
    @SerializedName("size") @Expose var size: Int? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("border") @Expose var border: Border? = null
) : BaseTrackingData() {

    /** The icon [code] in [colorData]; taken by name. */
    constructor(code: String?, colorData: ColorData?) : this(code = code, color = colorData)

    /**
     * The icon [iconFont] in [iconColor]; taken by name. The font has one weight, so
     * [fontWeightData] changes nothing.
     */
    constructor(iconFont: String?, iconColor: ColorData?, @Suppress("UNUSED_PARAMETER") fontWeightData: String?) :
        this(code = iconFont, color = iconColor)

    @JvmName("colorOf")
    fun getColor(): ColorData? = color
}
