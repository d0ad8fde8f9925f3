package com.zomato.library.locations.search.recyclerview

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/**
 * A separator row; it shows no item data.
 */
class SeparatorVM(val view: View) : ItemBinder {
    override fun setItem(item: Any?) = Unit
}
