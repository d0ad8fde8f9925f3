package com.zomato.cartkit.genericcartV2

import java.io.Serializable

/**
 * What the generic cart page opens with: the page to load ([pageId]); [pageType] "bottomSheet"
 * shows it as a sheet, anything else full screen.
 */
data class GenericCartInitModel(val pageType: String? = null, val pageId: String? = null) : Serializable
