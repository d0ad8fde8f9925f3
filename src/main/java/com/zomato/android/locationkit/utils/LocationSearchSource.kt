package com.zomato.android.locationkit.utils

/**
 * The screen a location search was opened from; source is the name sent with tracking events.
 */
enum class LocationSearchSource(val source: String) {
    ADDRESS_BOOK("address_book"),
    APP_LAUNCH_CACHE("app_launch_cache"),
    CONSUMER_SEARCH("consumer_search"),
    FOR_YOU("for_you"),
    GOLD("gold"),
    GOLD_DELIVERY("gold_delivery"),
    GOLD_DINEOUT("gold_dineout"),
    GOOUT_MAPS("goout_maps"),
    GROCERY_HOME("grocery_home"),
    MONEY_TAB_V2("money_tab_v2"),
    NIGHTLIFE("nightlife"),
    OFFER_DELIVERY("offer_delivery"),
    ORDER_MENU("order_menu"),
    ORDER_SEARCH("order_search"),
    PAGE_OFFERS_DINING("page_offers_dining"),
    QUICK_GROCERY("quick_grocery"),
    TAKEAWAY_HOME("takeaway_home"),
}
