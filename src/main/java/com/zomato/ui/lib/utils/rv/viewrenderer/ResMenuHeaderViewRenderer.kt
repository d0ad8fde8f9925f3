package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetVR

/** The header of a restaurant's menu: its image, name and cuisines, and what a tap does. */
class ResMenuHeaderData : ListingSnippetData()

/** Draws [ResMenuHeaderData] rows; their taps go to [interaction] when it is a [ListingSnippetInteraction]. */
class ResMenuHeaderViewRenderer(interaction: Any?) :
    ListingSnippetVR<ResMenuHeaderData>(ResMenuHeaderData::class.java, interaction as? ListingSnippetInteraction)
