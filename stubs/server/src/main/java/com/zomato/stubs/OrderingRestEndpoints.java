/*
 * Stand-in for the app's server (stubs/): ordering pages outside the menu and cart.
 * - user/preferences: whether the home page asks the user's food preferences; it does in the cities of
 *   DataSet (where ordering is served), not elsewhere or without a location (city_id 0).
 * - gift_card/balance_page: the gift card balance page: the balance (the sum of the transactions of
 *   GIFT_CARD_TRANSACTIONS) and one row per transaction, newest first, as listing rows.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;

public final class OrderingRestEndpoints {

    private OrderingRestEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("user/preferences", OrderingRestEndpoints::preferences);
        server.route("gift_card/balance_page", OrderingRestEndpoints::giftCardBalancePage);
    }

    /** The user's gift card transactions, oldest first: what happened and the amount (rupees, spent negative). */
    static final List<Object[]> GIFT_CARD_TRANSACTIONS = List.of(
        new Object[] {"Gift card from Asha", 500},
        new Object[] {"Spent on order #1021", -180},
        new Object[] {"Gift card from Ravi", 250});

    static Object giftCardBalancePage(Request request) {
        int balance = 0;
        for (Object[] t : GIFT_CARD_TRANSACTIONS) balance += (Integer) t[1];
        List<Object> results = new ArrayList<>();
        results.add(row("Gift card balance: \u20b9" + balance));
        for (int i = GIFT_CARD_TRANSACTIONS.size() - 1; i >= 0; i--) {
            Object[] t = GIFT_CARD_TRANSACTIONS.get(i);
            int amount = (Integer) t[1];
            results.add(row(t[0] + ": " + (amount < 0 ? "-\u20b9" + (-amount) : "+\u20b9" + amount)));
        }
        return Json.obj("status", "success", "results", results);
    }

    private static Object row(String title) {
        return Json.obj("type", "text_tag_item", "text_tag_item", Json.obj("title", SheetsEndpoints.text(title)));
    }

    static Object preferences(Request request) {
        Integer cityId = request.intParam("city_id");
        if (cityId == null) throw new Request.BadRequest("city_id is required");
        return Json.obj("status", "success", "show_bottom_sheet", DataSet.city(cityId) != null);
    }
}
