package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** The data side of a dish's customisation sheet; [selectionHandler] takes the dishes picked on the customisation page. */
class MenuCustomisationRepository {

    val selectionHandler = SelectionHandler()

    /** Keeps the last dish picked on the customisation page, with the dish row the sheet was opened from. */
    class SelectionHandler {
        var lastSelection: Pair<CustomiseItemSelectResultModel, MenuItemData?>? = null
            private set

        fun onCustomiseItemSelected(result: CustomiseItemSelectResultModel, menuItemData: MenuItemData?) {
            lastSelection = result to menuItemData
        }
    }
}
