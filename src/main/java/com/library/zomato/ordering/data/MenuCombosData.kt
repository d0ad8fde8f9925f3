package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * What the menu's combos sheet shows: its sections of items, and whether it edits a combo already
 * in the cart ([isEditFlow]) rather than adding a new one.
 */
class MenuCombosData(
    val itemSectionsListData: List<ItemSection>? = null,
    val isEditFlow: Boolean? = null,
    val mediaList: List<com.zomato.ui.atomiclib.data.image.ImageData>? = null
) : Serializable {

    /** One section of the sheet and its items. */
    class ItemSection(val itemsInfoData: List<ItemInfo>? = null) : Serializable

    /** An item of a section: the menu item and the row data drawn for it (a MenuItemData for a dish). */
    class ItemInfo(val menuItem: ZMenuItem? = null, val itemData: Any? = null) : Serializable
}
