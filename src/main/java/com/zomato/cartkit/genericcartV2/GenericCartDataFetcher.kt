package com.zomato.cartkit.genericcartV2

/** Loads the generic cart page [pageId] opened with [initModel]. */
class GenericCartDataFetcher(val pageId: String?, val initModel: GenericCartInitModel?)
