package com.library.zomato.ordering.home

/** Which pages' popups were already shown in this process, by page key. */
object BottomSheetVisibilityStore {
    @JvmStatic
    var shownMap: MutableMap<String, Boolean>? = mutableMapOf()
}
