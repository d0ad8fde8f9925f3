/*
 * Stand-in for the app's server (stubs/): ordering pages outside the menu and cart.
 * - user/preferences: whether the home page asks the user's food preferences, and the sheet: it does in the
 *   cities of DataSet (where ordering is served) until preferences are saved there, not elsewhere or
 *   without a location (city_id 0). The sheet lists PREFERENCE_OPTIONS; its button saves them through
 * - user/preferences/save (form city_id, preferences): keeps the city's preferences (SAVED_PREFERENCES).
 * - gift_card/balance_page: the gift card balance page: the balance (the sum of the transactions of
 *   GIFT_CARD_TRANSACTIONS) and one row per transaction, newest first, as listing rows.
 * - gift_card/order_history: one row per gift card the user bought (GIFT_CARD_ORDERS), newest first;
 *   none bought answers a single "no gift cards bought yet" row.
 * - gateway/search/v1/get_search_results: a home tab's list (query page_type): one row per
 *   restaurant of HOME_RESTAURANTS with what the tab offers there; page_type=dining is the dining
 *   search listing (DiningEndpoints); the search page's own JSON body (SearchEndpoints.searchPage);
 *   an unknown page type fails.
 * - order/history (query type all|favorites): one row per order placed on this server (MakeOrderEndpoints; not
 *   for favorites) and then per past order of OrderSummaryEndpoints.ORDERS (restaurant and grand total, a tap opening
 *   zomato://order_summary?tab_id=; the favourite ones for favorites), newest first; none answers a single "no orders yet" row.
 * - order/instructions: the delivery instructions page: its title, one row per instruction of
 *   DELIVERY_INSTRUCTIONS, one choose-snippet option per hand-over of HAND_OVER_CHOICES (the first
 *   chosen; a tap chooses another, with no action of its own) and a "Done" button that closes the page.
 * - gift_card/landing_page: the gift card landing page: its title, rows and a "Buy a gift card"
 *   button (a deeplink to the gift card customisation page).
 * - delight/flow (JSON body {"flow_id": ...}): the rows of a delight flow of DELIGHT_FLOWS; an
 *   unknown or missing flow fails.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OrderingRestEndpoints {

    private OrderingRestEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("user/preferences", OrderingRestEndpoints::preferences);
        server.route("user/preferences/save", OrderingRestEndpoints::savePreferences);
        server.route("gift_card/balance_page", OrderingRestEndpoints::giftCardBalancePage);
        server.route("gift_card/order_history", OrderingRestEndpoints::giftCardOrderHistory);
        server.route("gateway/search/v1/get_search_results", OrderingRestEndpoints::homeList);
        server.route("order/history", OrderingRestEndpoints::orderHistory);
        server.route("order/instructions", OrderingRestEndpoints::deliveryInstructions);
        server.route("delight/flow", OrderingRestEndpoints::delightFlow);
        server.route("gift_card/landing_page", OrderingRestEndpoints::giftCardLandingPage);
    }

    static Object giftCardLandingPage(Request request) {
        return Json.obj(
            "status", "success",
            "header_title", SheetsEndpoints.text("Gift cards"),
            "results", List.of(row("Send a gift card to someone you love"), row("Cards from \u20b9100 to \u20b910,000")),
            "bottom_button", Json.obj("text", "Buy a gift card", "click_action", Json.obj(
                "type", "deeplink", "data", Json.obj("url", "zomato://gift_card/customise"))));
    }

    /** The delight flows by id: the rows each shows. */
    static final Map<String, List<String>> DELIGHT_FLOWS = Map.of(
        "first_order", List.of("Your first order is on us!", "Free delivery on your next 3 orders"));

    static Object delightFlow(Request request) {
        Object flowId = request.json().get("flow_id");
        List<String> rows = flowId == null ? null : DELIGHT_FLOWS.get(flowId.toString());
        if (rows == null) return Json.obj("status", "failed", "message", "This offer is no longer available");
        List<Object> results = new ArrayList<>();
        for (String text : rows) results.add(row(text));
        return Json.obj("status", "success", "results", results);
    }

    /** The instructions a user can give the delivery partner. */
    static final List<String> DELIVERY_INSTRUCTIONS = List.of("Leave at the door", "Avoid calling", "Don't ring the bell");

    /** How the order can be handed over; the first is the one chosen until the user picks another. */
    static final List<String> HAND_OVER_CHOICES = List.of("Hand it to me", "Leave it with the guard");

    static Object deliveryInstructions(Request request) {
        List<Object> results = new ArrayList<>();
        for (String instruction : DELIVERY_INSTRUCTIONS) results.add(row(instruction));
        for (String choice : HAND_OVER_CHOICES) {
            results.add(Json.obj("type", "choose_snippet_item", "choose_snippet_item", Json.obj(
                "title", SheetsEndpoints.text(choice),
                "is_selected", choice.equals(HAND_OVER_CHOICES.get(0)))));
        }
        return Json.obj(
            "status", "success",
            "header_title", SheetsEndpoints.text("Delivery instructions"),
            "results", results,
            "bottom_button", Json.obj("text", "Done", "click_action", Json.obj("type", "dismiss_page")));
    }

    /** Restaurants of the home tabs, and what each tab (page type) offers at them. */
    static final List<String> HOME_RESTAURANTS = List.of("Spice Route", "The Noodle Bar", "Green Bowl");
    static final Map<String, String> HOME_TAB_OFFERS = Map.of(
        "order", "delivery in 30 min",
        "takeaway", "ready for pick-up in 15 min",
        "dineout", "tables available tonight",
        "nightlife", "live music till midnight",
        "gold", "20% off the bill for Gold members",
        "gold_dineout", "a free dessert for Gold members");

    static Object homeList(Request request) {
        if ("dining".equals(request.param("page_type"))) return DiningEndpoints.search(request);
        if (request.param("page_type") == null && SearchEndpoints.isSearchPage(request)
            && request.json().get("extra_post_body_params") == null) return SearchEndpoints.searchPage(request);
        String pageType = request.param("page_type");
        String offer = pageType == null ? null : HOME_TAB_OFFERS.get(pageType);
        if (offer == null) return Json.obj("status", "failed", "message", "Nothing to show here yet");
        List<Object> results = new ArrayList<>();
        if ("dineout".equals(pageType)) {
            // The dining tab's first row opens the dining search.
            results.add(Json.obj("type", "text_tag_item", "text_tag_item", Json.obj(
                "title", SheetsEndpoints.text("Search restaurants to dine out"),
                "click_action", DiningEndpoints.deeplink("zomato://dining_search?page_type=dining"))));
        }
        if ("order".equals(pageType)) {
            // The delivery tab's first rows open the user's saved carts as full pages.
            for (Map.Entry<Integer, Map<String, Integer>> cart : new java.util.TreeMap<>(MenuCartEndpoints.CARTS).entrySet()) {
                int count = cart.getValue().values().stream().mapToInt(Integer::intValue).sum();
                results.add(Json.obj("type", "text_tag_item", "text_tag_item", Json.obj(
                    "title", SheetsEndpoints.text("Your cart at " + DiningEndpoints.restaurant(cart.getKey()).name + ": " + count + " items"),
                    "click_action", DiningEndpoints.deeplink("zomato://cart?res_id=" + cart.getKey()))));
            }
        }
        if ("order".equals(pageType)) {
            // Then a row per restaurant with a menu opens the showcase of its cooks, whose button opens the menu.
            for (Integer resId : new java.util.TreeSet<>(MenuCartEndpoints.MENUS.keySet())) {
                String showcase = Json.write(Json.obj("image", Json.obj("url", "https://images.example.com/res/" + resId + "/1.jpg"),
                    "bottom_container", Json.obj("text", "Order now", "click_action", DiningEndpoints.deeplink("zomato://menu?res_id=" + resId))));
                results.add(Json.obj("type", "text_tag_item", "text_tag_item", Json.obj(
                    "title", SheetsEndpoints.text("Meet the cooks of " + DiningEndpoints.restaurant(resId).name),
                    "click_action", DiningEndpoints.deeplink("zomato://media_showcase?data="
                        + DiningEndpoints.queryValue(showcase)))));
            }
        }
        for (String restaurant : HOME_RESTAURANTS) results.add(row(restaurant + ": " + offer));
        return Json.obj("status", "success", "results", results);
    }

    static Object orderHistory(Request request) {
        String type = request.param("type");
        if (type != null && !type.equals("all") && !type.equals("favorites")) {
            throw new Request.BadRequest("type must be all or favorites");
        }
        boolean favoritesOnly = "favorites".equals(type);
        List<Object> results = new ArrayList<>();
        List<MakeOrderEndpoints.Order> placed = favoritesOnly ? List.of() : MakeOrderEndpoints.orders();
        for (int i = placed.size() - 1; i >= 0; i--) {
            MakeOrderEndpoints.Order order = placed.get(i);
            results.add(row(DiningEndpoints.restaurant(order.resId()).name + ": " + MembershipEndpoints.rupees(order.total())));
        }
        for (OrderSummaryEndpoints.Order order : OrderSummaryEndpoints.ORDERS) {
            if (favoritesOnly && !order.favourite()) continue;
            results.add(Json.obj("type", "text_tag_item", "text_tag_item", Json.obj(
                "title", SheetsEndpoints.text(order.restaurant().name() + ": " + OrderSummaryEndpoints.rupees(order.total())),
                "click_action", DiningEndpoints.deeplink("zomato://order_summary?tab_id=" + order.tabId()))));
        }
        if (results.isEmpty()) results.add(row("No orders yet"));
        return Json.obj("status", "success", "results", results);
    }

    /** Gift cards the user bought, oldest first: who it went to and the amount (rupees). */
    static final List<Object[]> GIFT_CARD_ORDERS = List.of(
        new Object[] {"Meera", 1000},
        new Object[] {"Kabir", 300});

    static Object giftCardOrderHistory(Request request) {
        List<Object> results = new ArrayList<>();
        for (int i = GIFT_CARD_ORDERS.size() - 1; i >= 0; i--) {
            Object[] order = GIFT_CARD_ORDERS.get(i);
            results.add(row("Gift card for " + order[0] + ": \u20b9" + order[1]));
        }
        if (results.isEmpty()) results.add(row("No gift cards bought yet"));
        return Json.obj("status", "success", "results", results);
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

    /** A text row (text_tag_item) titled {@code title}. */
    static Object row(String title) {
        return Json.obj("type", "text_tag_item", "text_tag_item", Json.obj("title", SheetsEndpoints.text(title)));
    }

    /** The preferences the sheet offers: id and the row's text. */
    static final List<String[]> PREFERENCE_OPTIONS = List.of(
        new String[] {"veg", "Vegetarian dishes first"},
        new String[] {"no_cutlery", "No cutlery by default"});

    /** Saved preferences by city id. */
    static final Map<Integer, String> SAVED_PREFERENCES = new ConcurrentHashMap<>();

    static Object preferences(Request request) {
        Integer cityId = request.intParam("city_id");
        if (cityId == null) throw new Request.BadRequest("city_id is required");
        boolean ask = DataSet.city(cityId) != null && !SAVED_PREFERENCES.containsKey(cityId);
        if (!ask) return Json.obj("status", "success", "show_bottom_sheet", false);
        List<Object> rows = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (String[] option : PREFERENCE_OPTIONS) {
            rows.add(row(option[1]));
            if (ids.length() > 0) ids.append(',');
            ids.append(option[0]);
        }
        return Json.obj(
            "status", "success",
            "show_bottom_sheet", true,
            "title", SheetsEndpoints.text("Your preferences"),
            "items", rows,
            "bottom_button", Json.obj("text", "Save", "click_action", Json.obj(
                "type", "api_call_on_tap",
                "data", Json.obj("url", "user/preferences/save",
                    "post_params", "city_id=" + cityId + "&preferences=" + ids))));
    }

    static Object savePreferences(Request request) {
        Integer cityId = request.intParam("city_id");
        String preferences = request.param("preferences");
        if (cityId == null || preferences == null) throw new Request.BadRequest("city_id and preferences are required");
        SAVED_PREFERENCES.put(cityId, preferences);
        return Json.obj("status", "success");
    }
}
