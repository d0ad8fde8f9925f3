/*
 * Maps the listing snippets' type keys to the data classes they parse into, and declares the data
 * classes that add nothing to ListingSnippetData. register records twenty key and class pairs with
 * SnippetResponseData.registerSnippetType, one key per class. The classes come from this file,
 * from ListingRenderers, from the rv data package and from the snippet packages. For pages to
 * parse these snippets into their data classes, register has to run before the parsing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultiLineTextSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/** Listing snippet types that carry just an image, a title, a subtitle and a tap. */
class SnippetItemData : ListingSnippetData()
/**
 * These are empty subclasses, one per key. Being distinct classes lets each key parse into its own
 * type, and lets each ListingSnippetVR in ListingSnippetRenderers pick out its own rows by class.
 */
class TextSnippetType9Data : ListingSnippetData()
class PullToRefreshSnippetType1Data : ListingSnippetData()
class CounterSnippetType1Data : ListingSnippetData()
class SnippetCardData : ListingSnippetData()
class SnippetRowData : ListingSnippetData()
class V2ImageTextSnippetDataType79 : ListingSnippetData()
class V2ImageTextSnippetDataType13 : ListingSnippetData()
class TextSnippetType11Data : ListingSnippetData()
class SnippetBlockData : ListingSnippetData()

/** Registers the listing snippet types, so that pages parse their snippets into their data. */
object ListingSnippetTypes {
    @JvmStatic
    fun register() {
        // Each call pairs one string key from the responses with one class, and all twenty keys
        // are distinct.
        SnippetResponseData.registerSnippetType("snippet_item", SnippetItemData::class.java)
        SnippetResponseData.registerSnippetType("image_text_snippet_type_40", ImageTextSnippetDataType40::class.java)
        SnippetResponseData.registerSnippetType("text_snippet_type_14", TextSnippetType14Data::class.java)
        SnippetResponseData.registerSnippetType("text_snippet_type_9", TextSnippetType9Data::class.java)
        SnippetResponseData.registerSnippetType("pull_to_refresh_snippet_type_1", PullToRefreshSnippetType1Data::class.java)
        SnippetResponseData.registerSnippetType("counter_snippet_type_1", CounterSnippetType1Data::class.java)
        SnippetResponseData.registerSnippetType("snippet_card", SnippetCardData::class.java)
        SnippetResponseData.registerSnippetType("snippet_row", SnippetRowData::class.java)
        SnippetResponseData.registerSnippetType("v2_image_text_snippet_type_79", V2ImageTextSnippetDataType79::class.java)
        SnippetResponseData.registerSnippetType("text_snippet_type_15", TextSnippetType15Data::class.java)
        SnippetResponseData.registerSnippetType("v2_image_text_snippet_type_13", V2ImageTextSnippetDataType13::class.java)
        SnippetResponseData.registerSnippetType("v3_image_text_snippet_type_32", V3ImageTextSnippetDataType32::class.java)
        SnippetResponseData.registerSnippetType("text_snippet_type_11", TextSnippetType11Data::class.java)
        SnippetResponseData.registerSnippetType("v3_image_text_snippet_type_73", V3ImageTextSnippetDataType73::class.java)
        SnippetResponseData.registerSnippetType("snippet_block", SnippetBlockData::class.java)
        SnippetResponseData.registerSnippetType("multiline_text_snippet_type_12", MultiLineTextSnippetType12Data::class.java)
        SnippetResponseData.registerSnippetType("image_text_snippet_type_35", ImageTextSnippetDataType35::class.java)
        // VideoSnippetType7Data and GenericSeparatorData come from ListingRenderers, and
        // TextSnippetType3Data from the rv data package. Their renderers there are
        // VideoSnippetType7VR, GenericSeparatorVR and TextSnippetType3VR.
        SnippetResponseData.registerSnippetType("video_snippet_type_7", VideoSnippetType7Data::class.java)
        SnippetResponseData.registerSnippetType("text_snippet_type_3", TextSnippetType3Data::class.java)
        SnippetResponseData.registerSnippetType("generic_separator", GenericSeparatorData::class.java)
    }
}
