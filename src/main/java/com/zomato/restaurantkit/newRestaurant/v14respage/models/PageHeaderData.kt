package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The heading row of a list page: its title and a subtitle below it. */
class PageHeaderData(val title: String?, val subtitle: String?) : CustomRecyclerViewData()
