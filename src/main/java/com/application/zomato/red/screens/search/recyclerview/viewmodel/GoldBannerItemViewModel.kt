package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.red.screens.search.recyclerview.data.GoldBannerItemData

/** The view model of a gold banner row of the search results: the banner bound to the row. */
class GoldBannerItemViewModel {

    var itemData: GoldBannerItemData? = null
        private set

    fun setItem(data: GoldBannerItemData?) {
        itemData = data
    }
}
