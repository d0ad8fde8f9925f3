package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An option group row of the item customisation page: [menuGroup] with the options picked ([selectedIndices]). */
class MenuCustomisationGroupData(val menuGroup: ZMenuGroup, val selectedIndices: List<Int>) : UniversalRvData
