package com.library.zomato.ordering.menucart.rv.data.curator

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.GroupItemsConfig

/** Stand-in: the customisation sheet's row settings. */
class MenuCustomisationCurator {
    /** The pick limits of [item]'s group: the group's own. */
    fun getGroupItemsConfig(group: ZMenuGroup, item: ZMenuItem): GroupItemsConfig = GroupItemsConfig(group.min, group.max)
}
