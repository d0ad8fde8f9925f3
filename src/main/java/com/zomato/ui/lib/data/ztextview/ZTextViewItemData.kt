package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * One line of text shown as a list row: the [text], the theme attribute of its colour
 * ([textColorAttr], 0 for the text's own colour), the row background ([bgDrawableRes], 0 for none)
 * and its margins and paddings ([layoutConfigData]).
 */
data class ZTextViewItemData(
    val text: ZTextData? = null,
    val textColorAttr: Int = 0,
    val bgDrawableRes: Int = 0,
    val layoutConfigData: LayoutConfigData? = null
) : Serializable
