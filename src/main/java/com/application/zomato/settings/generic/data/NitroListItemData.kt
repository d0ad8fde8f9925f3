package com.application.zomato.settings.generic.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/**
 * A settings row: a title, an optional subtitle and the [id] of the action a tap on it asks its
 * page for.
 */
class NitroListItemData(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val id: Int,
) : CustomRecyclerViewData(SettingsItemTypes.LIST_ITEM) {

    @JvmField
    var showBottomDivider: Boolean = true

    @JvmField
    var showRightIcon: Boolean = false

    @JvmField
    var isClickable: Boolean = false
}
