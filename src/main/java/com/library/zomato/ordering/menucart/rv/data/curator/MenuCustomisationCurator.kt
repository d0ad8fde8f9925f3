package com.library.zomato.ordering.menucart.rv.data.curator

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.GroupItemsConfig
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5

/** The customisation sheet's row settings. */
class MenuCustomisationCurator {
    /** The pick limits of [item]'s group: the group's own. */
    fun getGroupItemsConfig(group: ZMenuGroup, item: ZMenuItem): GroupItemsConfig = GroupItemsConfig(group.min, group.max)

    /** The sheet's tag rows: one per pill tag, with its data. */
    fun getTags(pillTags: List<TagData>): List<TagLayoutDataType5> = pillTags.map { TagLayoutDataType5(tagData = it) }
}
