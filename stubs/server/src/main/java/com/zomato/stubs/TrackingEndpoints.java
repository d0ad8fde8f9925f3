/*
 * Stand-in for the app's server (stubs/): order tracking endpoints. An order's status advances one
 * stage every STAGE_MILLIS from the first time the server is asked about it; the page asks again
 * after polling_interval seconds until the order is delivered (interval 0).
 */
package com.zomato.stubs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackingEndpoints {

    static final long STAGE_MILLIS = 20_000;

    /** Title and subtitle of each stage, in order. */
    static final String[][] STAGES = {
        {"Order placed", "The restaurant has received your order"},
        {"Preparing your order", "Your food is being cooked"},
        {"Out for delivery", "Your rider is on the way"},
        {"Order delivered", "Enjoy your meal"},
    };

    /** Title and subtitle of each stage of a quick-delivery order, in order. */
    static final String[][] QUICK_DELIVERY_STAGES = {
        {"Order confirmed", "Your order is being packed"},
        {"Out for delivery", "Your order is on the way"},
        {"Order delivered", "Thanks for shopping with us"},
    };

    /** When each order was first asked about. */
    private final Map<String, Long> firstSeen = new HashMap<>();

    /** Quick-delivery orders cancelled so far. */
    private final java.util.Set<String> cancelled = new java.util.HashSet<>();

    private TrackingEndpoints() {
    }

    public static void register(StubServer server) {
        TrackingEndpoints endpoints = new TrackingEndpoints();
        server.route("order/crystal", endpoints::crystal);
        server.route("quick_delivery/order/cancel", endpoints::cancelQuickDeliveryOrder);
        server.route("quick_delivery/products", endpoints::quickDeliveryProducts);
        server.route("gamification/trivia/lobby", endpoints::triviaLobby);
        server.route("gamification/hand_cricket/team", endpoints::handCricketTeam);
        server.route("quick_delivery/order/crystal", request -> endpoints.page(request, QUICK_DELIVERY_STAGES));
    }

    Object crystal(Request request) {
        return page(request, STAGES);
    }

    /** The tracking page of the order named by order_id, at the stage its age has reached. */
    synchronized Object page(Request request, String[][] stages) {
        String orderId = request.param("order_id");
        if (orderId == null) orderId = "";
        long now = System.currentTimeMillis();
        long start = firstSeen.computeIfAbsent(orderId, id -> now);
        int stage = (int) Math.min(stages.length - 1, (now - start) / STAGE_MILLIS);
        boolean delivered = stage == stages.length - 1;
        return Json.obj(
            "status", "success",
            "header_data", Json.obj(
                "title", Json.obj("text", stages[stage][0]),
                "subtitle", Json.obj("text", stages[stage][1])),
            "polling_interval", delivered ? 0 : 10,
            "items", List.of());
    }

    /** The products of a quick-delivery category (every category holds the same three). */
    Object quickDeliveryProducts(Request request) {
        return Json.obj("products", List.of(
            Json.obj("product_id", 101, "name", "Milk", "unit", "500 ml", "mrp", 30, "price", 28, "quantity", 0),
            Json.obj("product_id", 102, "name", "Bread", "unit", "400 g", "mrp", 45, "price", 40, "quantity", 0),
            Json.obj("product_id", 103, "name", "Eggs", "unit", "6 pieces", "mrp", 60, "price", 54, "quantity", 0)));
    }

    /** The trivia lobby: the next game and the button that joins it. */
    Object triviaLobby(Request request) {
        return Json.obj(
            "title", Json.obj("text", "Trivia night"),
            "subtitle", Json.obj("text", "Next game starts at 9 PM"),
            "bottom_button", Json.obj("text", "Join game"));
    }

    /** A hand cricket team is accepted when one is named. */
    Object handCricketTeam(Request request) {
        String teamId = request.param("team_id");
        if (teamId == null || teamId.isEmpty()) return Json.obj("status", "failed", "message", "Pick a team first");
        return Json.obj("status", "success");
    }

    /** An order is cancelled once; asking again is refused. */
    synchronized Object cancelQuickDeliveryOrder(Request request) {
        String orderId = request.param("order_id");
        if (orderId == null) return Json.obj("status", "failed", "message", "No order to cancel");
        if (!cancelled.add(orderId)) return Json.obj("status", "failed", "message", "This order is already cancelled");
        return Json.obj("status", "success", "message", "Your order is cancelled");
    }
}
