/*
 * Maps the tab id strings the server sends to a fixed set of home-screen tabs, with one entry
 * standing for any id outside that set; Tab.tabEnum resolves a tab's id through from.
 */
package com.zomato.android.zcommons.tabbed.data

/** The tabs of the home screen; [id] is the id the server gives a tab. */
enum class TabEnum(val id: String) {
    /**
     * Ids are matched exactly and case-sensitively, so "Home" matches no entry and resolves to
     * TAB_TYPE_INVALID.
     */
    TAB_TYPE_HOME("home"),
    TAB_TYPE_EXPLORE("explore"),
    TAB_TYPE_GOOUT("goout"),
    TAB_TYPE_DINEOUT("dineout"),
    TAB_TYPE_MEMBERSHIP("membership"),
    TAB_TYPE_GOLD("gold"),
    TAB_TYPE_VIDEOS("videos"),
    TAB_TYPE_SEARCH("search"),
    TAB_TYPE_PROFILE("profile"),
    TAB_TYPE_TAKEAWAY("takeaway"),
    TAB_TYPE_ORDER_FAVORITE("order_favorite"),
    TAB_TYPE_ORDER_HISTORY("order_history"),
    TAB_TYPE_ORDER_ACCOUNT("order_account"),
    TAB_TYPE_NIGHTLIFE("nightlife"),
    TAB_TYPE_GOLD_DELIVERY("gold_delivery"),
    TAB_TYPE_GOLD_DINEOUT("gold_dineout"),
    TAB_TYPE_DAILY_MENU("daily_menu"),
    TAB_TYPE_ZOMATO_LIVE("zomato_live"),
    TAB_TYPE_PLUG_IN("plug_in"),
    TAB_TYPE_GENERIC_SNIPPETS_FI("generic_snippets_fi"),
    TAB_TYPE_ZOMALAND("zomaland"),
    TAB_TYPE_ZOMATO_AWARDS("zomato_awards"),
    TAB_TYPE_LEADERBOARD("leaderboard"),
    TAB_TYPE_ZOMATO_MONEY("zomato_money"),
    TAB_TYPE_ZOMATO_MONEY_V2("zomato_money_v2"),
    TAB_TYPE_OFFERS_TAB("offers_tab"),
    TAB_TYPE_CALVIZO("calvizo"),
    TAB_TYPE_ZPL("zpl"),
    TAB_TYPE_EVENTS_V2("events_v2"),
    /**
     * Returned by from for a null or unknown id, and also for the id "invalid", so those cases
     * cannot be told apart.
     */
    TAB_TYPE_INVALID("invalid");

    /**
     * from walks values() in declaration order on every call; since all ids are distinct, at most
     * one entry can match.
     */
    companion object {
        /** The tab whose id is [id], [TAB_TYPE_INVALID] when no tab has it. */
        @JvmStatic
        fun from(id: String?): TabEnum = values().firstOrNull { it.id == id } ?: TAB_TYPE_INVALID
    }
}
