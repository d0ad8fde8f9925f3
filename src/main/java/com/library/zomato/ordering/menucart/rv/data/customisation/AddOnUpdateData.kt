package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem

/** Add-on [menuItem] of [menuGroup] was picked ([isAdded]) or dropped on the customisation page. */
class AddOnUpdateData(val menuItem: ZMenuItem, val menuGroup: ZMenuGroup, val isAdded: Boolean)
