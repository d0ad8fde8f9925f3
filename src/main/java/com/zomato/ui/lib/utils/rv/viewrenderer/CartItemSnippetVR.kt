package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetVR

/** An item row of a cart: its image, name and details, and what a tap does. */
class CartItemSnippetData : ListingSnippetData()

/** Draws [CartItemSnippetData] rows; their taps go to [interaction] when it is a [ListingSnippetInteraction]. */
class CartItemSnippetVR(interaction: Any?) :
    ListingSnippetVR<CartItemSnippetData>(CartItemSnippetData::class.java, interaction as? ListingSnippetInteraction)
