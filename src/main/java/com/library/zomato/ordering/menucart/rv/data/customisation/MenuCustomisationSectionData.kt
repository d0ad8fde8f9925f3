package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A section row of the item customisation page; it sticks to the top when scrolled. */
class MenuCustomisationSectionData : UniversalRvData
