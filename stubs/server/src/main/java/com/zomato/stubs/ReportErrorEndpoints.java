/*
 * Stand-in for the app's server (stubs/): the errors a user reports in a restaurant's details.
 * Each accepted report is kept, per server.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ReportErrorEndpoints {

    private static final Map<StubServer, ReportErrorEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final List<Map<String, Object>> taken = Collections.synchronizedList(new ArrayList<>());

    private ReportErrorEndpoints() {
    }

    public static void register(StubServer server) {
        ReportErrorEndpoints endpoints = new ReportErrorEndpoints();
        BY_SERVER.put(server, endpoints);
        server.route("v2/restaurant/report_error", endpoints::reportError);
    }

    /** The reports server has taken, in order. */
    public static List<Map<String, Object>> taken(StubServer server) {
        ReportErrorEndpoints endpoints = BY_SERVER.get(server);
        synchronized (endpoints.taken) {
            return new ArrayList<>(endpoints.taken);
        }
    }

    /**
     * POST form res_id, message and the opening link's other parameters: takes a non-empty message
     * about one of {@link DiningEndpoints#RESTAURANTS}; the other parameters are kept with it.
     */
    Object reportError(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("report_error is a POST");
        int resId;
        try {
            resId = Integer.parseInt(request.params.getOrDefault("res_id", "0").trim());
        } catch (NumberFormatException e) {
            resId = 0;
        }
        DiningEndpoints.Restaurant restaurant = DiningEndpoints.restaurant(resId);
        if (restaurant == null) {
            return Json.obj("status", "failed", "message", "Which restaurant is this about?");
        }
        String message = request.params.getOrDefault("message", "").trim();
        if (message.isEmpty()) {
            return Json.obj("status", "failed", "message", "Please tell us what is wrong");
        }
        Map<String, Object> params = new LinkedHashMap<>(request.params);
        params.remove("res_id");
        params.remove("message");
        taken.add(Json.obj("res_id", resId, "message", message, "params", params));
        return Json.obj("status", "success", "message", "Thanks, we will check the details of " + restaurant.name);
    }
}
