package com.library.zomato.ordering.menucart.filter

/** Where a dish customisation sheet was opened from. */
enum class MenuCustomisationOpenedFrom {
    MENU
}
