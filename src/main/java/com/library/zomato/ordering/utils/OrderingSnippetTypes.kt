package com.library.zomato.ordering.utils

import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Snippet types of the server rows of ordering pages that the lib does not register itself. */
object OrderingSnippetTypes {
    /** A text with a tag (a gift card balance, transaction or order; a preference). */
    const val TYPE_TEXT_TAG_ITEM = "text_tag_item"

    /** Lets rows of [TYPE_TEXT_TAG_ITEM] parse into [TextTagItemData]. */
    @JvmStatic
    fun register() {
        SnippetResponseData.registerSnippetType(TYPE_TEXT_TAG_ITEM, TextTagItemData::class.java)
    }
}
