package com.library.zomato.ordering.utils

import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.zomato.ui.atomiclib.data.action.ActionDataTypes
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Snippet and action types of the server rows of ordering pages that the lib does not register itself. */
object OrderingSnippetTypes {
    /** A text with a tag (a gift card balance, transaction or order; a preference). */
    const val TYPE_TEXT_TAG_ITEM = "text_tag_item"

    /** An option of a choose snippet; its data is a [ChooseSnippetItemData]. */
    const val TYPE_CHOOSE_SNIPPET_ITEM = "choose_snippet_item"

    /** Promo cards of a promo rail; their data is a [MenuPromoV2Data]. */
    const val TYPE_MENU_PROMO_V2 = "menu_promo_v2"

    /** Tag promo cards of a promo rail; their data is a [MenuPromoV4Data]. */
    const val TYPE_MENU_PROMO_V4 = "menu_promo_v4"

    /** A restaurant's bookmark action; its data is a [BookmarkClickActionData]. */
    const val ACTION_ADD_BOOKMARK = "ACTION_ADD_BOOKMARK"

    /** Opens the gold plan sheet over the cart; its data is a [GoldPlanPageActionData]. */
    const val ACTION_OPEN_GOLD_PLAN_PAGE = "open_gold_plan_page"

    /** Lets rows of [TYPE_TEXT_TAG_ITEM] parse into [TextTagItemData], [ACTION_ADD_BOOKMARK] data into [BookmarkClickActionData] and [ACTION_OPEN_GOLD_PLAN_PAGE] data into [GoldPlanPageActionData]. */
    @JvmStatic
    fun register() {
        SnippetResponseData.registerSnippetType(TYPE_TEXT_TAG_ITEM, TextTagItemData::class.java)
        SnippetResponseData.registerSnippetType(TYPE_CHOOSE_SNIPPET_ITEM, ChooseSnippetItemData::class.java)
        SnippetResponseData.registerSnippetType(TYPE_MENU_PROMO_V2, MenuPromoV2Data::class.java)
        SnippetResponseData.registerSnippetType(TYPE_MENU_PROMO_V4, MenuPromoV4Data::class.java)
        ActionDataTypes.register(ACTION_ADD_BOOKMARK, BookmarkClickActionData::class.java)
        ActionDataTypes.register(ACTION_OPEN_GOLD_PLAN_PAGE, GoldPlanPageActionData::class.java)
    }
}
