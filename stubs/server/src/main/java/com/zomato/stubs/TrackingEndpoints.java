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
    }

    synchronized Object crystal(Request request) {
        String orderId = request.param("order_id");
        if (orderId == null) orderId = "";
        long now = System.currentTimeMillis();
        long start = firstSeen.computeIfAbsent(orderId, id -> now);
        int stage = (int) Math.min(STAGES.length - 1, (now - start) / STAGE_MILLIS);
        boolean delivered = stage == STAGES.length - 1;
        return Json.obj(
            "status", "success",
            "header_data", Json.obj(
                "title", Json.obj("text", STAGES[stage][0]),
                "subtitle", Json.obj("text", STAGES[stage][1])),
            "polling_interval", delivered ? 0 : 10,
            "items", List.of());
    }

    /** An order is cancelled once; asking again is refused. */
    synchronized Object cancelQuickDeliveryOrder(Request request) {
        String orderId = request.param("order_id");
        if (orderId == null) return Json.obj("status", "failed", "message", "No order to cancel");
        if (!cancelled.add(orderId)) return Json.obj("status", "failed", "message", "This order is already cancelled");
        return Json.obj("status", "success", "message", "Your order is cancelled");
    }
}
