package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/**
 * A branding strip (the restaurant's licence footer on the order summary): a highlighted line, an
 * image, a title and a button, laid out with [layoutConfigData] on [bgColor].
 */
class MenuBrandingData(
    val highlightedText: String?,
    val imageUrl: String?,
    val title: String?,
    val layoutConfigData: LayoutConfigData?,
    val buttonData: ButtonData?,
    val bgColor: ColorData?
) : CustomRecyclerViewData()
