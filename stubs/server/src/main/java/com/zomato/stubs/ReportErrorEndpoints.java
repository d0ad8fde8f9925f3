/*
 * Stand-in for the app's server (stubs/): the errors a user reports in a restaurant's details.
 */
package com.zomato.stubs;

public final class ReportErrorEndpoints {

    private ReportErrorEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("v2/restaurant/report_error", ReportErrorEndpoints::reportError);
    }

    /**
     * POST form res_id, message and the opening link's other parameters: takes a non-empty message
     * about one of {@link DiningEndpoints#RESTAURANTS}.
     */
    static Object reportError(Request request) {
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
        return Json.obj("status", "success", "message", "Thanks, we will check the details of " + restaurant.name);
    }
}
