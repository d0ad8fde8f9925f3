package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetVR

/** Restaurant card v2 type 9: the restaurant's image, name and details. */
class ZV2RestaurantCardDataType9 : ListingSnippetData()

/** Draws [ZV2RestaurantCardDataType9] rows. */
class ZV2RestaurantCardViewRendererType9 :
    ListingSnippetVR<ZV2RestaurantCardDataType9>(ZV2RestaurantCardDataType9::class.java, null)
