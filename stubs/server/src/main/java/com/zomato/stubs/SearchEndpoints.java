/*
 * Stand-in for the app's server (stubs/): the search bar's suggestions.
 * - gateway/search/v1/get_suggestions (JSON body with "keyword"): one row per restaurant of
 *   DiningEndpoints.RESTAURANTS whose name or cuisines hold the keyword, then one per dish of
 *   MenuCartEndpoints.MENUS whose name holds it (with its restaurant), ignoring case; none matching
 *   answers a single "no results" row. A missing or blank keyword is a bad request.
 * - gateway/search/v1/get_search_results with the search page's JSON body (its "page_identifier"):
 *   one row per restaurant of DiningEndpoints.RESTAURANTS whose cuisines hold the "cuisine" of the
 *   body's "query_params" (key=value pairs joined by &; all restaurants without one), and a sticky
 *   header over them that counts the rows, on a grey background with rounded corners; and, when
 *   some of those restaurants have their own offers (PromoEndpoints.PROMOS), a banner of one promo
 *   card per offer (its title, code and restaurant) whose tap opens that restaurant's menu.
 * - gw/goout/events/search with the search page's JSON body whose "extra_post_body_params" name the
 *   page type events_v2 (the Live tab's events page): one row per event of EVENTS (its title, its
 *   restaurant and when), soonest first; another page type fails.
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
        server.route("gw/goout/events/search", SearchEndpoints::events);
    }

    /** Events at the dining restaurants, soonest first: restaurant id, title, when. */
    static final List<Object[]> EVENTS = List.of(
        new Object[] {18002, "Retro Night", "Fri, 8 PM"},
        new Object[] {18003, "Sufi Evening", "Sat, 9 PM"},
        new Object[] {18401, "Open Mic", "Sun, 7 PM"});

    static Object events(Request request) {
        Object extra = request.json().get("extra_post_body_params");
        Object pageType = extra == null ? null : ((Map<?, ?>) JsonReader.parse(extra.toString())).get("page_type");
        if (!isSearchPage(request) || !"events_v2".equals(pageType)) {
            return Json.obj("status", "failed", "message", "Nothing to show here yet");
        }
        List<Object> results = new ArrayList<>();
        for (Object[] event : EVENTS) {
            results.add(OrderingRestEndpoints.row(event[1] + " at " + DiningEndpoints.restaurant((Integer) event[0]).name + " \u00b7 " + event[2]));
        }
        return Json.obj("status", "success", "results", results);
    }

    /** Whether the request is the search page's own (a JSON body with its "page_identifier"). */
    static boolean isSearchPage(Request request) {
        return request.json().get("page_identifier") != null;
    }

    static Object searchPage(Request request) {
        Object queryParams = request.json().get("query_params");
        String asked = queryParams == null ? null : Request.decodeParams(queryParams.toString()).get("cuisine");
        String cuisine = asked == null || asked.isBlank() ? null : asked.trim().toLowerCase(Locale.ROOT);
        List<Object> results = new ArrayList<>();
        List<Object> promos = new ArrayList<>();
        for (DiningEndpoints.Restaurant restaurant : DiningEndpoints.RESTAURANTS) {
            if (cuisine == null || restaurant.cuisines.toLowerCase(Locale.ROOT).contains(cuisine)) {
                results.add(OrderingRestEndpoints.row(restaurant.name + " \u00b7 " + restaurant.cuisines));
                for (PromoEndpoints.Promo promo : PromoEndpoints.PROMOS) {
                    if (promo.resId() != restaurant.id) continue;
                    promos.add(Json.obj("title", SheetsEndpoints.text(promo.title()),
                        "subtitle", SheetsEndpoints.text("Use " + promo.code() + " at " + restaurant.name),
                        "click_action", DiningEndpoints.deeplink("zomato://menu?res_id=" + restaurant.id)));
                }
            }
        }
        String count = DiningEndpoints.count(results.size(), "restaurant");
        Map<String, Object> page = Json.obj(
            "status", "success",
            "results", results,
            "sticky_header", Json.obj(
                "snippet", OrderingRestEndpoints.row(cuisine == null ? count + " near you" : count + " serving " + cuisine),
                "bg_color", Json.obj("type", "grey", "tint", "100"),
                "corner_radius", 12));
        if (!promos.isEmpty()) {
            page.put("banner_snippet", Json.obj("type", "promo_rail", "layout_config", Json.obj("snippet_type", "menu_promo_v2"),
                "promo_rail", Json.obj("items", promos)));
        }
        return page;
    }

    static Object suggestions(Request request) {
        Object keyword = request.json().get("keyword");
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
