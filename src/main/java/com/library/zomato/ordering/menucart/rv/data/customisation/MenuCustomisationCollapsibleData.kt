package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A collapsible option group of the item customisation page ([menuGroup]) and whether it is open. */
class MenuCustomisationCollapsibleData(val menuGroup: ZMenuGroup? = null, var currentlyExpanded: Boolean = false) : UniversalRvData
