package com.zomato.ui.android.nitro.itemcurrentlocation

import com.zomato.android.zcommons.recyclerview.RecyclerItem

/** The "use my current location" row of a location list, showing [title]. */
class CurrentLocationItem(val title: String?) : RecyclerItem {
    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 11
    }
}
