package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The "your order" header of the order summary, with the order's favourite mark. */
class YourOrderData(val headerRvData: HeaderRvData, private var favorite: Boolean) : CustomRecyclerViewData() {

    fun isFavorite(): Boolean = favorite

    fun setFavorite(favorite: Boolean) {
        this.favorite = favorite
    }
}
