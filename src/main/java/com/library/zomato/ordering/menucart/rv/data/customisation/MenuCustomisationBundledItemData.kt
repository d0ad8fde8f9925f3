package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A dish bundled with a customisation: the dish, how it shows, whether it is picked, and its [type] and [rank] in the bundle. */
data class MenuCustomisationBundledItemData(
    val menuItem: MenuItemData?,
    val title: TextData?,
    val subtitle: TextData?,
    val imageData: ImageData?,
    val priceText: TextData?,
    var isSelected: Boolean,
    val tagText: TextData?,
    val type: String?,
    val rank: Int?
) : UniversalRvData
