package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A choice of a customisation group shown as an image card: the menu item it stands for. */
data class MenuCustomisationGroupImageV3Data(val zMenuItem: ZMenuItem?) : UniversalRvData
