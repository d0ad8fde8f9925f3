package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetVR

/** The info row of a restaurant's menu: its image, title and details, and what a tap does. */
class ResMenuInfoData : ListingSnippetData()

/** Draws [ResMenuInfoData] rows; when [isClickable], their taps go to [interaction] if it is a [ListingSnippetInteraction]. */
class ResMenuInfoViewRenderer(interaction: Any?, isClickable: Boolean) :
    ListingSnippetVR<ResMenuInfoData>(ResMenuInfoData::class.java, (interaction as? ListingSnippetInteraction).takeIf { isClickable })
