/*
 * Declares one renderer per listing snippet data type, each a bare ListingSnippetVR subclass that
 * passes its data class and its interaction up. Drawing, binding and taps all come from
 * ListingSnippetVR. The data class is what ties a renderer to its rows:
 * ListingSnippetTypes.register parses snippets into these classes, and the renderer given the same
 * class draws them. Renderers built with an interaction pass it through as given, null included.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetVR

/* Renderers of the listing snippet types (see ListingSnippetTypes). */

class SnippetItemVR(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<SnippetItemData>(SnippetItemData::class.java, interaction)

class ImageTextViewRendererType40(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<ImageTextSnippetDataType40>(ImageTextSnippetDataType40::class.java, interaction)

/**
 * Takes no interaction and passes null, so type 14 rows get no ListingSnippetInteraction whatever
 * the page offers.
 */
class ZTextSnippetType14VR : ListingSnippetVR<TextSnippetType14Data>(TextSnippetType14Data::class.java, null)

class TextSnippetType9VR(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<TextSnippetType9Data>(TextSnippetType9Data::class.java, interaction)

/**
 * Like type 14, this renderer is built without an interaction, so the base class gets null.
 */
class PullToRefreshSnippetType1VR : ListingSnippetVR<PullToRefreshSnippetType1Data>(PullToRefreshSnippetType1Data::class.java, null)

class CounterSnippetType1VR(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<CounterSnippetType1Data>(CounterSnippetType1Data::class.java, interaction)

class SnippetCardVR(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<SnippetCardData>(SnippetCardData::class.java, interaction)

class SnippetRowVR(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<SnippetRowData>(SnippetRowData::class.java, interaction)

class V2ImageTextSnippetType79VR(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<V2ImageTextSnippetDataType79>(V2ImageTextSnippetDataType79::class.java, interaction)

class ZtextSnippetType15VR(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<TextSnippetType15Data>(TextSnippetType15Data::class.java, interaction)

/**
 * Distinct from ImageTextViewRendererType13, which draws ImageTextSnippetDataType13 with its own
 * view; this renderer matches V2ImageTextSnippetDataType13 rows.
 */
class ImageTextViewRendererV2Type13(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<V2ImageTextSnippetDataType13>(V2ImageTextSnippetDataType13::class.java, interaction)

class TextSnippetType11VR(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<TextSnippetType11Data>(TextSnippetType11Data::class.java, interaction)

class SnippetBlockVR(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<SnippetBlockData>(SnippetBlockData::class.java, interaction)
