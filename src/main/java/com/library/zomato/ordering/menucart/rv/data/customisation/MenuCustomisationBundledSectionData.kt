package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The section row over a customisation's bundled dishes ([itemsList]). */
class MenuCustomisationBundledSectionData(var itemsList: List<MenuCustomisationBundledItemData>? = null) : UniversalRvData
