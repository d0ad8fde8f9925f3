package com.zomato.zdatakit.restaurantModals

/** The bottom sheets a restaurant page can open over itself. */
enum class BottomSheetType {
    MAP
}
