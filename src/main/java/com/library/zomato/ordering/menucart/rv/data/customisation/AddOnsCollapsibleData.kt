package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The collapsible add-ons row of the menu. */
class AddOnsCollapsibleData : UniversalRvData
