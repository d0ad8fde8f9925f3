/*
 * Stand-in for the app's server (stubs/): order tracking endpoints. An order's status advances one
 * stage every STAGE_MILLIS from the first time the server is asked about it, less the order's age then
 * (ORDER_AGE_PROPERTY); the page asks again after polling_interval seconds until the order is
 * delivered (interval 0).
 */
package com.zomato.stubs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackingEndpoints {

    static final long STAGE_MILLIS = 20_000;

    /** The system property giving how many seconds old an order is when the server is first asked about it (none: 0). */
    public static final String ORDER_AGE_PROPERTY = "zomato.tracking_order_age";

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

    /** When each order was first asked about, keyed by route and order id. */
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
        server.route("quick_delivery/feed", request -> quickDeliveryFeed());
        server.route("gamification/hand_cricket/team", endpoints::handCricketTeam);
        server.route("quick_delivery/order/crystal", endpoints::quickDeliveryCrystal);
    }

    /** Where an order's restaurant and its customer stand (latitude, longitude), for the page's map. */
    static final double[] RESTAURANT_POSITION = {28.5562, 77.1000};
    static final double[] CUSTOMER_POSITION = {28.5450, 77.1180};

    /** The stage from which the rider is on the map (out for delivery). */
    static final int RIDER_STAGE = 2;

    synchronized Object crystal(Request request) {
        int stage = stage(request, "order/crystal", STAGES.length);
        Map<String, Object> page = page(STAGES, stage);
        List<Object> markers = new java.util.ArrayList<>();
        markers.add(marker("restaurant", RESTAURANT_POSITION[0], RESTAURANT_POSITION[1], "Your restaurant"));
        if (stage == RIDER_STAGE) {
            // The rider is shown halfway between the restaurant and the customer while out for delivery.
            markers.add(marker("rider", (RESTAURANT_POSITION[0] + CUSTOMER_POSITION[0]) / 2,
                (RESTAURANT_POSITION[1] + CUSTOMER_POSITION[1]) / 2, "Your rider"));
        }
        markers.add(marker("customer", CUSTOMER_POSITION[0], CUSTOMER_POSITION[1], "Your location"));
        page.put("map_data", Json.obj("markers", markers));
        String broker = System.getProperty(MQTT_BROKER_PROPERTY);
        if (stage == RIDER_STAGE && broker != null) {
            String orderId = request.param("order_id") == null ? "" : request.param("order_id");
            String topic = "order/" + orderId + "/rider";
            page.put("mqtt_data", Json.obj("broker_url", broker, "topic", topic, "qos", 1));
            if (riding.add(orderId)) {
                long stageStart = firstSeen.get("order/crystal/" + orderId) + RIDER_STAGE * STAGE_MILLIS;
                Thread rider = new Thread(() -> ride(broker, topic, stageStart), "rider-" + orderId);
                rider.setDaemon(true);
                rider.start();
            }
        }
        return page;
    }

    /** The system property naming the MQTT broker (tcp://host:port) the order's live updates go through; none, none are sent. */
    public static final String MQTT_BROKER_PROPERTY = "zomato.mqtt_broker_url";

    /** Orders whose rider is already sending its position. */
    private final java.util.Set<String> riding = new java.util.HashSet<>();

    /**
     * The rider's app: while the order is out for delivery, publishes each second on topic where the rider is,
     * from halfway toward the customer as the stage passes.
     */
    static void ride(String broker, String topic, long stageStart) {
        try {
            org.eclipse.paho.client.mqttv3.MqttClient client = new org.eclipse.paho.client.mqttv3.MqttClient(
                broker, "rider-" + topic.replace('/', '-'), new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
            client.connect();
            long now;
            while ((now = System.currentTimeMillis()) < stageStart + STAGE_MILLIS) {
                double share = 0.5 + 0.5 * (now - stageStart) / STAGE_MILLIS;
                double latitude = RESTAURANT_POSITION[0] + (CUSTOMER_POSITION[0] - RESTAURANT_POSITION[0]) * share;
                double longitude = RESTAURANT_POSITION[1] + (CUSTOMER_POSITION[1] - RESTAURANT_POSITION[1]) * share;
                client.publish(topic, Json.write(Json.obj("latitude", latitude, "longitude", longitude))
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8), 1, false);
                Thread.sleep(1000);
            }
            client.disconnect();
            client.close();
        } catch (Exception e) {
            // The broker stopped: the rider has nobody to tell.
        }
    }

    static Object marker(String id, double latitude, double longitude, String title) {
        return Json.obj("id", id, "latitude", latitude, "longitude", longitude,
            "info_window", Json.obj("title", Json.obj("text", title)));
    }

    /** The quick-delivery tracking page; once delivered it asks for the store's in-app review. */
    synchronized Object quickDeliveryCrystal(Request request) {
        int stage = stage(request, "quick_delivery/order/crystal", QUICK_DELIVERY_STAGES.length);
        Map<String, Object> page = page(QUICK_DELIVERY_STAGES, stage);
        if (stage == QUICK_DELIVERY_STAGES.length - 1) page.put("in_app_review", Json.obj("should_show", true));
        return page;
    }

    /** The stage the age of the order named by order_id has reached, of stageCount. */
    synchronized int stage(Request request, String route, int stageCount) {
        String orderId = request.param("order_id");
        if (orderId == null) orderId = "";
        long now = System.currentTimeMillis();
        long start = firstSeen.computeIfAbsent(route + "/" + orderId, id -> now - Long.getLong(ORDER_AGE_PROPERTY, 0) * 1000);
        return (int) Math.min(stageCount - 1, (now - start) / STAGE_MILLIS);
    }

    static Map<String, Object> page(String[][] stages, int stage) {
        boolean delivered = stage == stages.length - 1;
        return Json.obj(
            "status", "success",
            "header_data", Json.obj(
                "title", Json.obj("text", stages[stage][0]),
                "subtitle", Json.obj("text", stages[stage][1])),
            "polling_interval", delivered ? 0 : 10,
            "items", timeline(stages, stage));
    }

    /** The order's timeline: a row for each stage reached so far, oldest first. */
    static List<Object> timeline(String[][] stages, int stage) {
        List<Object> rows = new java.util.ArrayList<>();
        for (int i = 0; i <= stage; i++) {
            rows.add(Json.obj("type", "v2_image_text_snippet_type_44", "v2_image_text_snippet_type_44", Json.obj(
                "id", "stage_" + i, "title", Json.obj("text", stages[i][0]), "subtitle", Json.obj("text", stages[i][1]))));
        }
        return rows;
    }

    /** The products of each quick-delivery category, by category id. */
    static final Map<String, List<Map<String, Object>>> PRODUCTS = Map.of(
        "dairy", List.of(
            Json.obj("product_id", 101, "name", "Milk", "unit", "500 ml", "mrp", 30, "price", 28, "quantity", 0),
            Json.obj("product_id", 102, "name", "Curd", "unit", "400 g", "mrp", 45, "price", 40, "quantity", 0),
            Json.obj("product_id", 103, "name", "Paneer", "unit", "200 g", "mrp", 90, "price", 85, "quantity", 0)),
        "bakery", List.of(
            Json.obj("product_id", 201, "name", "Bread", "unit", "400 g", "mrp", 45, "price", 40, "quantity", 0),
            Json.obj("product_id", 202, "name", "Buns", "unit", "4 pieces", "mrp", 35, "price", 32, "quantity", 0)));

    /** The products of the category named by category_id; an unknown category has none. */
    Object quickDeliveryProducts(Request request) {
        List<Map<String, Object>> products = PRODUCTS.get(String.valueOf(request.param("category_id")));
        if (products == null) return Json.obj("status", "failed", "message", "Unknown category", "products", List.of());
        return Json.obj("status", "success", "products", products);
    }

    /** The feed: a widget for each category of products, with how many it holds. */
    static Object quickDeliveryFeed() {
        List<Object> widgets = new java.util.ArrayList<>();
        new java.util.TreeMap<>(PRODUCTS).forEach((category, products) -> widgets.add(Json.obj(
            "widget_type", "ImageTextViewRendererType13",
            "data", Json.obj("title", Json.obj("text", Character.toUpperCase(category.charAt(0)) + category.substring(1)),
                "subtitle", Json.obj("text", products.size() + " items")))));
        return Json.obj("status", "success", "snippets", widgets);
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
