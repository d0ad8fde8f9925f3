package com.library.zomato.ordering.menucart.rv.viewholders

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface

/** Size the dish card loads its square image at (menu_item_card_image_size). */
class MenuItemCardImageDimension : ImageDimensionInterface {
    override fun getWidth(): Int = ResourceUtils.getDimensionPixelOffset(R.dimen.menu_item_card_image_size)

    override fun getHeight(): Int = getWidth()
}
