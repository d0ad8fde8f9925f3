/*
 * Stand-in for the app's server (stubs/): menu and cart endpoints.
 * - restaurant/menu (query res_id): the menu of a restaurant of DiningEndpoints.RESTAURANTS, one row
 *   per dish of MENUS ("dish: ₹price"); a restaurant without a menu fails.
 * - order/cart (form res_id): the user's saved cart at a restaurant (CARTS): its dishes with the prices of
 *   MENUS and its bill (item total, 5% taxes, delivery fee, grand total); no menu or an empty cart fails.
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
        Map<String, Integer> cart = CARTS.getOrDefault(resId, Map.of());
        List<Object> items = new ArrayList<>();
        int itemTotal = 0;
        for (int i = 0; i < dishes.size(); i++) {
            Object[] dish = dishes.get(i);
            Integer quantity = cart.get((String) dish[0]);
            if (quantity == null) continue;
            int price = (Integer) dish[1];
            itemTotal += price * quantity;
            items.add(Json.obj("item_id", resId + "-" + i, "item_name", dish[0], "quantity", quantity,
                "unit_cost", price, "total_cost", price * quantity));
        }
        if (items.isEmpty()) return Json.obj("status", "failed", "message", "Your cart is empty");
        int taxes = Math.round(itemTotal * 0.05f);
        List<Object> bill = List.of(
            Json.obj("title", "Item total", "cost", "\u20b9" + itemTotal),
            Json.obj("title", "Taxes", "cost", "\u20b9" + taxes),
            Json.obj("title", "Delivery fee", "cost", "\u20b9" + DELIVERY_FEE),
            Json.obj("title", "Grand total", "cost", "\u20b9" + (itemTotal + taxes + DELIVERY_FEE)));
        return Json.obj("status", "success", "currency", "\u20b9", "items", items, "bill_items", bill);
    }

    /** Dishes and their prices (rupees) by restaurant id. */
    static final Map<Integer, List<Object[]>> MENUS = Map.of(
        18001, List.of(new Object[] {"Masala Dosa", 120}, new Object[] {"Idli Vada", 90}, new Object[] {"Filter Coffee", 40}),
        18401, List.of(new Object[] {"Pork Ribs", 540}, new Object[] {"Toit Burger", 390}));

    static Object menu(Request request) {
        Integer resId = request.intParam("res_id");
        if (resId == null) throw new Request.BadRequest("res_id is required");
        List<Object[]> dishes = MENUS.get(resId);
        if (dishes == null) return Json.obj("status", "failed", "message", "This restaurant has no menu yet");
        List<Object> results = new ArrayList<>();
        for (Object[] dish : dishes) {
            results.add(Json.obj("type", "text_tag_item", "text_tag_item", Json.obj("title", SheetsEndpoints.text(dish[0] + ": \u20b9" + dish[1]))));
        }
        return Json.obj("status", "success", "results", results);
    }
}
