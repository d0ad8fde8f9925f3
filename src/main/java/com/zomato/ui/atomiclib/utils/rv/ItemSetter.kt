package com.zomato.ui.atomiclib.utils.rv

/** Takes the item it should show. */
interface ItemSetter {
    fun setItem(item: Any?)
}
