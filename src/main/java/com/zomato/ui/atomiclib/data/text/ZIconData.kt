package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** An icon to show with the colour resource used when the server sent no colour. */
class ZIconData private constructor(val iconData: IconData?, val defaultColorRes: Int) : Serializable {

    val icon: String? get() = iconData?.code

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
