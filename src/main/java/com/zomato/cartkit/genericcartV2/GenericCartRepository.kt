package com.zomato.cartkit.genericcartV2

import com.zomato.android.locationkit.data.ZomatoLocation

/** The data of the generic cart page [pageId], fetched by [dataFetcher] for the user's [location]. */
class GenericCartRepository(val pageId: String?, val dataFetcher: GenericCartDataFetcher) {
    var location: ZomatoLocation? = null

    /** The page last fetched. */
    var cartPage: GenericCartPageResponse? = null
}
