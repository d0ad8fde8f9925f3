package com.zomato.ui.android.mvvm.recyclerview

/** A list item that carries the id of the data it shows, so two rows can be matched by it. */
interface DataIdItem {
    val dataId: Int?
}
