/*
 * Stand-in for the app's server (stubs/): the search bar's suggestions.
 * - gateway/search/v1/get_suggestions (JSON body with "keyword"): one row per restaurant of
 *   DiningEndpoints.RESTAURANTS whose name or cuisines hold the keyword, then one per dish of
 *   MenuCartEndpoints.MENUS whose name holds it (with its restaurant), ignoring case; none matching
 *   answers a single "no results" row. A missing or blank keyword is a bad request.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SearchEndpoints {

    private SearchEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("gateway/search/v1/get_suggestions", SearchEndpoints::suggestions);
    }

    static Object suggestions(Request request) {
        Object body = request.body == null || request.body.isEmpty() ? null : JsonReader.parse(request.body);
        Object keyword = body instanceof Map ? ((Map<?, ?>) body).get("keyword") : null;
        if (keyword == null || keyword.toString().isBlank()) throw new Request.BadRequest("keyword is required");
        String query = keyword.toString().trim().toLowerCase(Locale.ROOT);
        List<Object> results = new ArrayList<>();
        for (DiningEndpoints.Restaurant restaurant : DiningEndpoints.RESTAURANTS) {
            if (restaurant.name.toLowerCase(Locale.ROOT).contains(query)
                || restaurant.cuisines.toLowerCase(Locale.ROOT).contains(query)) {
                results.add(OrderingRestEndpoints.row(restaurant.name + " \u00b7 " + restaurant.cuisines));
            }
        }
        for (DiningEndpoints.Restaurant restaurant : DiningEndpoints.RESTAURANTS) {
            List<Object[]> dishes = MenuCartEndpoints.MENUS.get(restaurant.id);
            if (dishes == null) continue;
            for (Object[] dish : dishes) {
                if (dish[0].toString().toLowerCase(Locale.ROOT).contains(query)) {
                    results.add(OrderingRestEndpoints.row(dish[0] + " at " + restaurant.name));
                }
            }
        }
        if (results.isEmpty()) results.add(OrderingRestEndpoints.row("No results for \u201c" + keyword.toString().trim() + "\u201d"));
        return Json.obj("status", "success", "results", results);
    }
}
