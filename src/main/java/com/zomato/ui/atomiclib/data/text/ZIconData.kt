package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An icon to show with the colour resource used when the server sent no colour. */
class ZIconData private constructor(val iconData: IconData?, val defaultColorRes: Int) : Serializable {

    val icon: String? get() = iconData?.code
    val bgColor: ColorData? get() = iconData?.bgColor
    val actionItemData: ActionItemData? get() = iconData?.clickAction

    companion object {
        @JvmStatic
        fun create(iconData: IconData?, iconColor: Int = 0): ZIconData = ZIconData(iconData, iconColor)

        /** An icon of glyph [code] in the colour resource [color]. */
        @JvmStatic
        fun createIconData(code: String?, color: Int = 0): ZIconData = create(IconData(code), color)

        @JvmStatic
        fun fromIconData(iconData: IconData?, iconColor: Int = 0): ZIconData = create(iconData, iconColor)
    }
}
