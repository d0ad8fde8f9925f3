package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of add-on [menuItem] of [menuGroup] with a stepper (e.g. in the mini cart), priced in [currencySymbol]. */
data class StepperCustomisationStripData(
    val menuItem: ZMenuItem,
    val menuGroup: ZMenuGroup,
    val currencySymbol: String,
    val isCurrencySuffix: Boolean,
    val customisationConfig: GroupItemsConfig?,
    val imageData: ImageData?,
    val layoutConfigData: LayoutConfigData?,
    val isInMiniCart: Boolean,
    val size: Int,
    val outOfStock: Boolean
) : UniversalRvData
