package com.zomato.restaurantkit.newRestaurant.models

import com.zomato.zdatakit.interfaces.FeedData

/** A row of a feed list, made from the feed item [data] it shows. */
abstract class FeedRecyclerViewData(val data: FeedData)
