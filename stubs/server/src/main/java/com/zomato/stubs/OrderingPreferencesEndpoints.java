/*
 * Stand-in for the app's server (stubs/): the user preference sheet of the home page (ordering part).
 * - user/preferences: whether the home page asks the user's food preferences; it does in the cities of
 *   DataSet (where ordering is served), not elsewhere or without a location (city_id 0).
 */
package com.zomato.stubs;

public final class OrderingPreferencesEndpoints {

    private OrderingPreferencesEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("user/preferences", OrderingPreferencesEndpoints::preferences);
    }

    static Object preferences(Request request) {
        Integer cityId = request.intParam("city_id");
        if (cityId == null) throw new Request.BadRequest("city_id is required");
        return Json.obj("status", "success", "show_bottom_sheet", DataSet.city(cityId) != null);
    }
}
