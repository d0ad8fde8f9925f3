/*
 * Stand-in for the app's server (stubs/): the restaurants a signed-in user has bookmarked, a page at
 * a time.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BookmarksEndpoints {

    private BookmarksEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("v2/user/bookmarks", BookmarksEndpoints::bookmarks);
    }

    /** The ids of the restaurants (DiningEndpoints.RESTAURANTS) each user of HomeEndpoints.USERS bookmarked, newest first. */
    static final Map<Integer, List<Integer>> BOOKMARKS = Map.of(
        101, List.of(18002, 18001, 18003),
        102, List.of(18302, 18301, 18001, 18402, 18401, 18003, 18002));

    /**
     * GET user_id, start, count: the user's bookmarks from start, at most count, each with its
     * place as address; next_page is where the next page starts (start and the page's size). A
     * guest or an unknown user has none.
     */
    static Object bookmarks(Request request) {
        Integer userId = request.intParam("user_id");
        if (userId == null) throw new Request.BadRequest("user_id is required");
        Integer start = request.intParam("start");
        if (start == null || start < 0) throw new Request.BadRequest("start is required, from 0");
        Integer count = request.intParam("count");
        if (count == null || count <= 0) throw new Request.BadRequest("count is required, above 0");
        List<Integer> ids = BOOKMARKS.getOrDefault(userId, List.of());
        List<Object> results = new ArrayList<>();
        for (int i = start; i < ids.size() && i < start + count; i++) {
            DiningEndpoints.Restaurant restaurant = DiningEndpoints.restaurant(ids.get(i));
            DataSet.Place place = restaurant.place();
            results.add(Json.obj("id", restaurant.id, "name", restaurant.name,
                "address", place.name + ", " + place.locality));
        }
        return Json.obj("status", "success", "results", results, "next_page", start + results.size());
    }
}
