/*
 * Stand-in for the app's server (stubs/): menu and cart endpoints.
 * - restaurant/menu (query res_id): the menu of a restaurant of DiningEndpoints.RESTAURANTS, one row
 *   per dish of MENUS ("dish: ₹price"); a restaurant without a menu fails.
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
