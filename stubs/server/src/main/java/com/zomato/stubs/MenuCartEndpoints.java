/*
 * Stand-in for the app's server (stubs/): menu and cart endpoints.
 * - restaurant/menu (query res_id): the menu of a restaurant of DiningEndpoints.RESTAURANTS, one row
 *   per dish of MENUS ("dish: ₹price"), and the menu page's own menu ("menus": one tab with one menu whose
 *   categories (CATEGORIES) hold the dishes, each with its id, price and option groups); a restaurant without a
 *   menu fails. A restaurant of SCHEDULED_ONLY also has a blocker: a sheet whose "Schedule order" button
 *   closes it and opens the time slot sheet (open_time_slot_selector) on order/schedule/slots for the restaurant.
 * - restaurant/menu/item (query res_id, item_id "<res_id>-<n>", n the dish's place in MENUS from 1):
 *   the dish with its price and the option groups of OPTION_GROUPS; an unknown dish fails.
 * - order/cart (form res_id; items[i][item_id], [quantity], [options] when the menu page added dishes): the
 *   dishes posted, priced from MENUS and OPTION_GROUPS, a dish posted with options naming them
 *   in one group ("groups"), or else the user's saved cart at the restaurant (CARTS)
 *   priced from MENUS, and the bill (item total, 5% taxes, delivery fee, the gold plan of form gold_plan_id with its
 *   tax when one is added, grand total) and its checkout button (placing the order is
 *   MakeOrderEndpoints), and the gold card (goldState) offered to a non-member with no plan added; no menu or an
 *   empty cart fails.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MenuCartEndpoints {

    private MenuCartEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("restaurant/menu", MenuCartEndpoints::menu);
        server.route("restaurant/menu/item", MenuCartEndpoints::item);
        server.route("order/cart", MenuCartEndpoints::cart);
    }

    /** The user's saved cart by restaurant id: dish name to quantity. */
    static final Map<Integer, Map<String, Integer>> CARTS = Map.of(
        18001, Map.of("Masala Dosa", 2, "Filter Coffee", 1));

    static final int DELIVERY_FEE = 30;

    static Object cart(Request request) {
        Integer resId = request.intParam("res_id");
        if (resId == null) throw new Request.BadRequest("res_id is required");
        List<Object[]> dishes = MENUS.get(resId);
        if (dishes == null) return Json.obj("status", "failed", "message", "This restaurant has no menu yet");
        List<Object> items = new ArrayList<>();
        int itemTotal = 0;
        if (request.param("items[0][item_id]") != null) {
            for (int i = 0; request.param("items[" + i + "][item_id]") != null; i++) {
                String itemId = request.param("items[" + i + "][item_id]");
                int n = dishNumber(resId, itemId);
                if (n < 1 || n > dishes.size()) throw new Request.BadRequest("not on the menu: " + itemId);
                Object[] dish = dishes.get(n - 1);
                Integer quantity = request.intParam("items[" + i + "][quantity]");
                if (quantity == null || quantity < 1) throw new Request.BadRequest("quantity is required for " + itemId);
                int price = (Integer) dish[1];
                String options = request.param("items[" + i + "][options]");
                List<Object> chosen = new ArrayList<>();
                if (options != null) {
                    for (String option : options.split(",")) {
                        Object[] row = option((String) dish[0], itemId, option);
                        price += (Integer) row[1];
                        chosen.add(Json.obj("item_id", option, "item_name", row[0]));
                    }
                }
                itemTotal += price * quantity;
                Map<String, Object> line = Json.obj("item_id", itemId, "item_name", dish[0], "quantity", quantity,
                    "unit_cost", price, "total_cost", price * quantity);
                if (!chosen.isEmpty()) line.put("groups", List.of(Json.obj("items", chosen)));
                items.add(line);
            }
        }
        Map<String, Integer> cart = items.isEmpty() ? CARTS.getOrDefault(resId, Map.of()) : Map.of();
        for (int i = 0; i < dishes.size(); i++) {
            Object[] dish = dishes.get(i);
            Integer quantity = cart.get((String) dish[0]);
            if (quantity == null) continue;
            int price = (Integer) dish[1];
            itemTotal += price * quantity;
            items.add(Json.obj("item_id", resId + "-" + (i + 1), "item_name", dish[0], "quantity", quantity,
                "unit_cost", price, "total_cost", price * quantity));
        }
        if (items.isEmpty()) return Json.obj("status", "failed", "message", "Your cart is empty");
        int taxes = Math.round(itemTotal * 0.05f);
        List<Object> bill = new ArrayList<>(List.of(
            Json.obj("title", "Item total", "cost", "\u20b9" + itemTotal),
            Json.obj("title", "Taxes", "cost", "\u20b9" + taxes),
            Json.obj("title", "Delivery fee", "cost", "\u20b9" + DELIVERY_FEE)));
        // A gold plan added to the order (MembershipEndpoints.PLANS) is a row of the bill with its tax and part of its total.
        MembershipEndpoints.Plan plan = MembershipEndpoints.plan(request.intParam("gold_plan_id"));
        double planCost = plan == null ? 0 : MembershipEndpoints.taxedTotal(plan, 0);
        if (plan != null) bill.add(Json.obj("title", plan.name, "cost", MembershipEndpoints.rupees(planCost)));
        double grandTotal = itemTotal + taxes + DELIVERY_FEE + planCost;
        bill.add(Json.obj("title", "Grand total", "cost", MembershipEndpoints.rupees(grandTotal)));
        return Json.obj("status", "success", "currency", "\u20b9", "items", items, "bill_items", bill,
            "checkout_button", Json.obj("place_order_text", "Place order", "message_text", "You pay " + MembershipEndpoints.rupees(grandTotal)),
            "gold_state", goldState(plan));
    }

    /**
     * The cart's gold card: offered to a user who is not a member (MembershipEndpoints.memberPlan) and has no plan
     * added to the order, with the longest plan on its button, which opens the plan sheet; null otherwise.
     */
    static Object goldState(MembershipEndpoints.Plan added) {
        if (added != null || MembershipEndpoints.memberPlan() != null) return null;
        MembershipEndpoints.Plan offered = MembershipEndpoints.PLANS.get(MembershipEndpoints.PLANS.size() - 1);
        Object clickAction = Json.obj("type", "open_gold_plan_page",
            "data", Json.obj("params", Json.obj("source", "cart"), "page_type", "gold_plan"));
        return Json.obj("state_data", Json.obj("card_data", Json.obj("button", Json.obj(
            "text", "Add " + offered.name + " for \u20b9" + (int) Math.round(offered.price), "click_action", clickAction))));
    }

    /**
     * Option groups by dish: {id, name, min, max, options {name, price}}; min 1 makes the group
     * required, max the most options picked.
     */
    static final Map<String, List<Object[]>> OPTION_GROUPS = Map.of(
        "Masala Dosa", List.of(
            new Object[] {"size", "Choose your size", 1, 1, new Object[][] {{"Regular", 0}, {"Family pack", 110}}},
            new Object[] {"extras", "Add extras", 0, 2, new Object[][] {{"Cheese", 30}, {"Butter", 20}, {"Podi", 15}}}),
        "Filter Coffee", List.<Object[]>of(
            new Object[] {"sugar", "Sugar", 1, 1, new Object[][] {{"With sugar", 0}, {"Sugarless", 0}}}));

    /** Dishes and their prices (rupees) by restaurant id. */
    static final Map<Integer, List<Object[]>> MENUS = Map.of(
        18001, List.of(new Object[] {"Masala Dosa", 120}, new Object[] {"Idli Vada", 90}, new Object[] {"Filter Coffee", 40}),
        18401, List.of(new Object[] {"Pork Ribs", 540}, new Object[] {"Toit Burger", 390}));

    /** Restaurants that take only orders scheduled for a later slot. */
    static final java.util.Set<Integer> SCHEDULED_ONLY = java.util.Set.of(18401);

    static Object menu(Request request) {
        Integer resId = request.intParam("res_id");
        if (resId == null) throw new Request.BadRequest("res_id is required");
        List<Object[]> dishes = MENUS.get(resId);
        if (dishes == null) return Json.obj("status", "failed", "message", "This restaurant has no menu yet");
        List<Object> results = new ArrayList<>();
        for (Object[] dish : dishes) {
            results.add(OrderingRestEndpoints.row(dish[0] + ": \u20b9" + dish[1]));
        }
        Map<String, List<Object>> categories = new java.util.LinkedHashMap<>();
        for (int i = 0; i < dishes.size(); i++) {
            String name = (String) dishes.get(i)[0];
            String itemId = resId + "-" + (i + 1);
            categories.computeIfAbsent(CATEGORIES.getOrDefault(name, "Menu"), k -> new ArrayList<>())
                .add(Json.obj("id", itemId, "name", name, "price", dishes.get(i)[1], "currency", "\u20b9", "groups", groups(name, itemId)));
        }
        List<Object> categoryRows = new ArrayList<>();
        for (Map.Entry<String, List<Object>> category : categories.entrySet()) {
            categoryRows.add(Json.obj("id", resId + "-" + category.getKey().toLowerCase(), "name", category.getKey(), "items", category.getValue()));
        }
        Object menu = Json.obj("id", resId + "-delivery", "name", "Delivery", "categories", categoryRows);
        Map<String, Object> answer = Json.obj("status", "success", "results", results,
            "menus", List.of(Json.obj("id", "menu", "name", "Menu", "menus", List.of(menu))));
        if (SCHEDULED_ONLY.contains(resId)) answer.put("blocker_items", List.of(scheduleBlocker(resId)));
        return answer;
    }

    /** The blocker of a restaurant of SCHEDULED_ONLY: its sheet's button opens the time slot sheet of the restaurant. */
    static Object scheduleBlocker(int resId) {
        Object slots = Json.obj("type", "open_time_slot_selector",
            "data", Json.obj("url", "order/schedule/slots", "post_body", "{\"res_id\":" + resId + "}"));
        Object sheet = Json.obj("header", Json.obj("title", SheetsEndpoints.text(DiningEndpoints.restaurant(resId).name + " takes scheduled orders only")),
            "items", List.of(Json.obj("type", "section_header_type_4", "layout_config", Json.obj("id", "b_0"),
                "section_header_type_4", Json.obj("title", SheetsEndpoints.text("Pick a slot from " + OrderingEndpoints.FIRST_SLOT_HOUR
                    + ":00 to " + OrderingEndpoints.LAST_SLOT_HOUR + ":00")))),
            "bottom_button", Json.obj("text", "Schedule order", "click_action", Json.obj("type", "dismiss_page", "data", slots)));
        return Json.obj("config", Json.obj("type", "click_action"), "data", Json.obj("type", "open_generic_bottom_sheet", "data", sheet));
    }

    static Object item(Request request) {
        Integer resId = request.intParam("res_id");
        String itemId = request.param("item_id");
        if (resId == null || itemId == null) throw new Request.BadRequest("res_id and item_id are required");
        List<Object[]> dishes = MENUS.get(resId);
        int n = dishNumber(resId, itemId);
        if (dishes == null || n < 1 || n > dishes.size()) return Json.obj("status", "failed", "message", "This dish is not on the menu");
        Object[] dish = dishes.get(n - 1);
        List<Object> groups = groups((String) dish[0], itemId);
        return Json.obj("status", "success", "item", Json.obj("id", itemId, "name", dish[0], "price", dish[1], "currency", "\u20b9", "groups", groups));
    }

    /** The category of the menu page each dish goes under; a dish not listed goes under "Menu". */
    static final Map<String, String> CATEGORIES = Map.of(
        "Masala Dosa", "Dosas", "Idli Vada", "Tiffin", "Filter Coffee", "Beverages",
        "Pork Ribs", "Mains", "Toit Burger", "Mains");

    /** The option groups (OPTION_GROUPS) of dish [name], its options named "<item_id>-<group id>-<n>". */
    static List<Object> groups(String name, String itemId) {
        List<Object> groups = new ArrayList<>();
        for (Object[] group : OPTION_GROUPS.getOrDefault(name, List.of())) {
            List<Object> options = new ArrayList<>();
            Object[][] rows = (Object[][]) group[4];
            for (int i = 0; i < rows.length; i++) {
                options.add(Json.obj("id", itemId + "-" + group[0] + "-" + (i + 1), "name", rows[i][0], "price", rows[i][1], "currency", "\u20b9"));
            }
            groups.add(Json.obj("id", group[0], "name", group[1], "min", group[2], "max", group[3], "items", options));
        }
        return groups;
    }

    /** The place in MENUS (from 1) of dish "<res_id>-<n>"; 0 for another id. */
    static int dishNumber(int resId, String itemId) {
        try {
            return itemId.startsWith(resId + "-") ? Integer.parseInt(itemId.substring(itemId.indexOf('-') + 1)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The price of option "<item_id>-<group id>-<n>" of dish [name] (OPTION_GROUPS); an unknown option is a bad request. */
    static int optionPrice(String name, String itemId, String optionId) {
        return (Integer) option(name, itemId, optionId)[1];
    }

    /** Option "<item_id>-<group id>-<n>" of dish [name] (OPTION_GROUPS), {name, price}; an unknown option is a bad request. */
    static Object[] option(String name, String itemId, String optionId) {
        int dash = optionId.lastIndexOf('-');
        if (!optionId.startsWith(itemId + "-") || dash <= itemId.length()) throw new Request.BadRequest("unknown option: " + optionId);
        String groupId = optionId.substring(itemId.length() + 1, dash);
        for (Object[] group : OPTION_GROUPS.getOrDefault(name, List.of())) {
            Object[][] rows = (Object[][]) group[4];
            if (!group[0].equals(groupId)) continue;
            try {
                int n = Integer.parseInt(optionId.substring(dash + 1));
                if (n >= 1 && n <= rows.length) return rows[n - 1];
            } catch (NumberFormatException e) {
                break;
            }
        }
        throw new Request.BadRequest("unknown option: " + optionId);
    }
}
