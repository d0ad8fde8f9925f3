package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetVR

/** An offer row of a restaurant's menu: its icon, title and terms, and what a tap does. */
class ResMenuOfferData : ListingSnippetData()

/** Draws [ResMenuOfferData] rows; their taps go to [interaction] when it is a [ListingSnippetInteraction]. */
class ResMenuOfferViewRenderer(interaction: Any?) :
    ListingSnippetVR<ResMenuOfferData>(ResMenuOfferData::class.java, interaction as? ListingSnippetInteraction)
