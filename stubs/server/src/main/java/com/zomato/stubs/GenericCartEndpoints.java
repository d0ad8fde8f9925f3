/*
 * Stand-in for the app's server (stubs/): the generic cart page.
 * - gw/cart/generic (form page_id "cart_<res_id>"): the cart of a restaurant of DiningEndpoints.RESTAURANTS
 *   holding one of each dish of MenuCartEndpoints.MENUS: a row naming the restaurant, a cart_item_snippet
 *   per dish and the item total; a restaurant without a menu, or another page, fails.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;

public final class GenericCartEndpoints {

    private GenericCartEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("gw/cart/generic", GenericCartEndpoints::cart);
    }

    static Object cart(Request request) {
        String pageId = request.param("page_id");
        if (pageId == null) throw new Request.BadRequest("page_id is required");
        DiningEndpoints.Restaurant restaurant = null;
        if (pageId.startsWith("cart_")) {
            try {
                restaurant = DiningEndpoints.restaurant(Integer.parseInt(pageId.substring(5)));
            } catch (NumberFormatException ignored) {
            }
        }
        List<Object[]> dishes = restaurant == null ? null : MenuCartEndpoints.MENUS.get(restaurant.id);
        if (dishes == null) return Json.obj("status", "failed", "message", "This cart is not available");
        List<Object> results = new ArrayList<>();
        results.add(OrderingRestEndpoints.row(restaurant.name));
        int total = 0;
        for (Object[] dish : dishes) {
            int price = (Integer) dish[1];
            total += price;
            results.add(Json.obj("type", "cart_item_snippet", "cart_item_snippet", Json.obj(
                "title", SheetsEndpoints.text((String) dish[0]),
                "subtitle", SheetsEndpoints.text("1 x \u20b9" + price))));
        }
        results.add(OrderingRestEndpoints.row("Item total: \u20b9" + total));
        return Json.obj("status", "success", "results", results);
    }
}
