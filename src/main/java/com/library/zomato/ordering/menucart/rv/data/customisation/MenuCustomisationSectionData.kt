package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A section row of the item customisation page (one option group, [menuGroup]); it sticks to the top when scrolled. */
class MenuCustomisationSectionData(val menuGroup: ZMenuGroup? = null, val id: String? = null) : UniversalRvData
