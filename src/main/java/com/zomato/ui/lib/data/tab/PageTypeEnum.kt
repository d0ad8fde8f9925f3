package com.zomato.ui.lib.data.tab

/**
 * Page types of the home sub tabs, each with the page_type string the server sends. A type the
 * app does not know maps to [PAGE_INVALID].
 */
enum class PageTypeEnum(val pageType: String) {
    PAGE_ORDER("order"),
    PAGE_TAKEAWAY("takeaway"),
    PAGE_GROCERY("grocery"),
    PAGE_DINE_OUT("dineout"),
    PAGE_ZOMATO_LIVE("zomato_live"),
    PAGE_GOLD("gold"),
    PAGE_FEED("feed"),
    PAGE_COLLECTIONS("collections"),
    PAGE_SEARCH("search"),
    PAGE_SEARCH_V14("search_v14"),
    PAGE_TABLE_FINDER("table_finder"),
    PAGE_WEBVIEW("webview"),
    PAGE_SUBSCRIPTION("subscription"),
    PAGE_GOLD_PLAN("gold_plan"),
    PAGE_RED_WEBVIEW("red_webview"),
    PAGE_GOLD_PLAN_V15("gold_plan_v15"),
    PAGE_PROFILE("profile"),
    PAGE_SIDE_MENU("side_menu"),
    PAGE_ORDER_HISTORY("order_history"),
    PAGE_FAVOURITE_ORDERS("favourite_orders"),
    PAGE_EVENTS("events"),
    PAGE_EVENTS_V2("events_v2"),
    PAGE_ZOMATO_AWARDS("zomato_awards"),
    PAGE_NIGHTLIFE("nightlife"),
    PAGE_GOLD_DELIVERY("gold_delivery"),
    PAGE_GOLD_DINEOUT("gold_dineout"),
    PAGE_DAILY_MENU("daily_menu"),
    PAGE_GENERIC_SNIPPETS("generic_snippets"),
    PAGE_LEADERBOARD("leaderboard"),
    PAGE_OFFERS_DELIVERY("offers_delivery"),
    PAGE_OFFERS_DINING("offers_dining"),
    PAGE_CALVIZO("calvizo"),
    PAGE_MONEY("money"),
    PAGE_NSA("nsa"),
    PAGE_ZPL("zpl"),
    PAGE_INVALID("invalid");

    companion object {
        /** The type whose [pageType] is [value]; [PAGE_INVALID] for null or an unknown value. */
        @JvmStatic
        fun fromPageType(value: String?): PageTypeEnum =
            entries.firstOrNull { it.pageType == value } ?: PAGE_INVALID
    }
}
