/*
 * Stand-in for the app's server (stubs/): dining endpoints. The restaurant page (res_page_v2) is
 * computed from the small restaurant list below, whose places are DataSet's. The dining search
 * listing (gateway/search/v1/get_search_results with page_type=dining, see OrderingRestEndpoints)
 * is one row per restaurant, top rated first; filters=rating_4_5 keeps those rated 4.5 and above.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiningEndpoints {

    private DiningEndpoints() {
    }

    /** A dine-in restaurant at one of DataSet's places. */
    static final class Restaurant {
        final int id;
        final String name;
        final String cuisines;
        final double rating;
        final int placeId;

        Restaurant(int id, String name, String cuisines, double rating, int placeId) {
            this.id = id;
            this.name = name;
            this.cuisines = cuisines;
            this.rating = rating;
            this.placeId = placeId;
        }

        DataSet.Place place() {
            for (DataSet.Place place : DataSet.PLACES) if (place.id == placeId) return place;
            throw new IllegalStateException("no place " + placeId);
        }
    }

    static final List<Restaurant> RESTAURANTS = List.of(
        new Restaurant(18001, "Saravana Bhavan", "South Indian", 4.3, 101),
        new Restaurant(18002, "Social", "Continental, North Indian", 4.1, 102),
        new Restaurant(18003, "Farzi Cafe", "Modern Indian", 4.4, 103),
        new Restaurant(18301, "Bastian", "Seafood", 4.5, 301),
        new Restaurant(18302, "The Bombay Canteen", "Modern Indian", 4.6, 302),
        new Restaurant(18401, "Toit", "Pub food", 4.5, 401),
        new Restaurant(18402, "Truffles", "Burgers, American", 4.4, 402));

    public static void register(StubServer server) {
        server.route("gw/dining/res_page_v2", DiningEndpoints::resPage);
        server.route("gw/dining/maps", DiningEndpoints::maps);
        server.route("gw/dining/zpay/cart", DiningEndpoints::zpayCart);
        server.route("gw/dining/zpay/status", DiningEndpoints::zpayStatus);
        server.route("gw/dining/zpay/make_payment", DiningEndpoints::zpayMakePayment);
        server.route("gw/dining/zpay/payment_status", DiningEndpoints::zpayPaymentStatus);
        server.route("booking/summary", DiningEndpoints::bookingSummary);
    }

    /**
     * The table booking order_id ("BK" and a restaurant's id: each restaurant has one booking, a
     * table for two): a snippet naming the restaurant and the booking.
     */
    static Object bookingSummary(Request request) {
        String orderId = request.param("order_id");
        if (orderId == null) throw new Request.BadRequest("order_id is required");
        Restaurant restaurant = null;
        if (orderId.startsWith("BK")) {
            try {
                restaurant = restaurant(Integer.parseInt(orderId.substring(2)));
            } catch (NumberFormatException ignored) {
            }
        }
        if (restaurant == null) return Json.obj("status", "failed", "message", "This booking was not found");
        DataSet.Place place = restaurant.place();
        return Json.obj(
            "status", "success",
            "snippet", Json.obj(
                "title", text(restaurant.name),
                "subtitle", text("Table for 2 · " + place.name + ", " + DataSet.city(place.cityId).name)));
    }

    /**
     * The pay-at-restaurant cart of res_id: a header naming the restaurant, a ribbon, the table's row, a
     * section about the restaurant (its cuisines, rating and place) and a cart button with the bill's amount (if given) whose checkout pays the bill (zpayMakePayment).
     */
    static Object zpayCart(Request request) {
        Integer resId = request.intParam("res_id");
        if (resId == null) throw new Request.BadRequest("res_id is required");
        Restaurant restaurant = restaurant(resId);
        if (restaurant == null) return Json.obj("status", "failed", "message", "This restaurant is not available");
        Double amount = request.doubleParam("amount");
        return Json.obj(
            "status", "success",
            "header", Json.obj(
                "title", text("Pay bill"),
                "subtitle", text(restaurant.name + ", " + restaurant.place().name)),
            "ribbon", Json.obj(
                "title", text("Pay here, no need to wait for the bill"),
                "bg_color", Json.obj("type", "purple", "tint", "100"),
                "header", Json.obj("title", text("Paying at " + restaurant.name),
                    "bg_color", Json.obj("type", "purple", "tint", "500"))),
            "results", List.of(Json.obj("type", "text_tag_item",
                "text_tag_item", Json.obj("title", text("Your table at " + restaurant.name))),
                Json.obj("type", "section_header_type_4",
                    "section_header_type_4", Json.obj("title", text("About the restaurant"))),
                Json.obj("type", "image_text_snippet_type_13",
                    "image_text_snippet_type_13", Json.obj(
                        "title", text(restaurant.cuisines + " · " + restaurant.rating),
                        "subtitle", text(restaurant.place().name + ", " + DataSet.city(restaurant.place().cityId).name)))),
            "cart_button", Json.obj(
                "title", text(amount == null ? "Pay your bill" : "Bill total " + MembershipEndpoints.rupees(amount)),
                "amount", amount,
                "button", Json.obj("text", "Proceed to pay",
                    "click_action", Json.obj("type", "zpay_make_payment"))));
    }

    /** Bill payments: order id ("ZP", the restaurant's id, "-" and a number) to [amount, status]. */
    private static final Map<String, Object[]> PAYMENTS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_PAYMENT = new AtomicInteger(1);

    /** Starts paying the bill (amount) at res_id; the payment stays "pending" (unpaid) until pay(orderId). */
    static Object zpayMakePayment(Request request) {
        Restaurant restaurant = restaurant(request.intParam("res_id"));
        if (restaurant == null) return Json.obj("status", "failed", "message", "This restaurant is not available");
        // The amount is what the user typed: text that is no number (a lone ".") is no amount either.
        String typed = request.param("amount");
        Double amount = typed == null || !typed.matches("[0-9]*\\.?[0-9]+|[0-9]+\\.") ? null : Double.valueOf(typed);
        if (amount == null || amount <= 0) return Json.obj("status", "failed", "message", "Enter the bill amount to pay");
        String orderId = "ZP" + restaurant.id + "-" + NEXT_PAYMENT.getAndIncrement();
        PAYMENTS.put(orderId, new Object[]{amount, "pending"});
        return Json.obj("status", "success", "order_id", orderId, "payment_status", "pending");
    }

    /** The payment status of order_id: pending until paid. */
    static Object zpayPaymentStatus(Request request) {
        String orderId = request.param("order_id");
        Object[] payment = orderId == null ? null : PAYMENTS.get(orderId);
        if (payment == null) throw new Request.BadRequest("unknown order_id: " + orderId);
        return Json.obj("status", "success", "order_id", orderId, "payment_status", payment[1]);
    }

    /** Marks the bill payment orderId paid (the payments stand-in); false for an unknown or already paid one. */
    public static boolean pay(String orderId) {
        Object[] payment = orderId == null ? null : PAYMENTS.get(orderId);
        if (payment == null || !"pending".equals(payment[1])) return false;
        payment[1] = "success";
        return true;
    }

    /**
     * The status page of the bill payment order_id ("ZP" and a restaurant's id): a header naming the
     * restaurant; the payment is pending until pay(orderId) marks it paid.
     */
    static Object zpayStatus(Request request) {
        String orderId = request.param("order_id");
        if (orderId == null) throw new Request.BadRequest("order_id is required");
        Restaurant restaurant = null;
        if (orderId.startsWith("ZP")) {
            int end = orderId.indexOf('-');
            try {
                restaurant = restaurant(Integer.parseInt(orderId.substring(2, end < 0 ? orderId.length() : end)));
            } catch (NumberFormatException ignored) {
            }
        }
        if (restaurant == null) return Json.obj("status", "failed", "message", "This payment was not found");
        Object[] payment = PAYMENTS.get(orderId);
        boolean paid = payment != null && "success".equals(payment[1]);
        return Json.obj(
            "status", "success",
            "header", Json.obj(
                "collapsed_header", Json.obj(
                    "title", text(restaurant.name),
                    "bg_color", Json.obj("type", "white")),
                "expanded_header", Json.obj(
                    "title", text(paid ? "Payment successful" : "Payment pending"),
                    "subtitle", text((paid ? MembershipEndpoints.rupees((Double) payment[0]) + " paid for your bill at " : "Your bill at ")
                        + restaurant.name + ", " + restaurant.place().name),
                    "bg_color", Json.obj("type", "yellow", "tint", "500"))),
            "results", List.of());
    }

    /** [value] encoded for a link's query, a space as %20. */
    static String queryValue(String value) {
        return java.net.URLEncoder.encode(value, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
    }

    static Restaurant restaurant(Integer id) {
        if (id == null) return null;
        for (Restaurant restaurant : RESTAURANTS) if (restaurant.id == id) return restaurant;
        return null;
    }

    /**
     * The page of restaurant res_id: its name, locality and rating (for a restaurant of MenuCartEndpoints.MENUS a tap on them
     * opens its menu page, zomato://restaurant_menu), a photos icon by the info row for a restaurant with photos
     * (ReviewsEndpoints' restaurant/photos), a rating tag opening its reviews, write-a-review and pay bill buttons.
     */
    static Object resPage(Request request) {
        Integer resId = request.intParam("res_id");
        if (resId == null) throw new Request.BadRequest("res_id is required");
        Restaurant restaurant = restaurant(resId);
        if (restaurant == null) return Json.obj("status", "failed", "message", "This restaurant is not available");
        DataSet.Place place = restaurant.place();
        String city = DataSet.city(place.cityId).name;
        Map<String, Object> info = Json.obj("title", text(restaurant.cuisines + " · " + place.name + ", " + city),
            "click_action", MenuCartEndpoints.MENUS.containsKey(restaurant.id) ? deeplink("zomato://restaurant_menu?res_id="
                + restaurant.id + "&name=" + queryValue(restaurant.name)) : null);
        if (ReviewsEndpoints.RESTAURANTS.stream().anyMatch(it -> it.id == restaurant.id)) {
            info.put("icon", Json.obj("code", "e8c5", "click_action", deeplink("zomato://res_photos?res_id=" + restaurant.id
                + "&name=" + queryValue(restaurant.name)
                + "&locality=" + queryValue(place.name))));
        }
        return Json.obj(
            "status", "success",
            "header", Json.obj("collapsed_state", Json.obj("title", text(restaurant.name))),
            "top_container", Json.obj(
                "info_container", info,
                "bottom_tag", Json.obj(
                    "title", text("★ " + restaurant.rating),
                    "click_action", deeplink("zomato://reviews?res_id=" + restaurant.id))),
            "results", List.of(),
            "bottom_container", Json.obj(
                "button1", Json.obj("text", "Write a review",
                    "click_action", deeplink("zomato://write_review?res_id=" + restaurant.id)),
                "button2", Json.obj("text", "Pay bill",
                    "click_action", deeplink("zomato://zpay?res_id=" + restaurant.id))));
    }

    /**
     * The dining map of the visible bounds (ne_lat, ne_lon, sw_lat, sw_lon; without them, 5 km around
     * lat, lon): a marker and a card per restaurant inside, nearest the centre first, DataSet's places
     * inside as points of interest, and a header naming the nearest served place, with a back icon; its two map types
     * (restaurants, places) are titled with their counts. filters=rating_4_5
     * keeps restaurants rated 4.5 and above.
     */
    static Object maps(Request request) {
        Double lat = request.doubleParam("lat");
        Double lon = request.doubleParam("lon");
        if (lat == null || lon == null) throw new Request.BadRequest("lat and lon are required");
        Double neLat = request.doubleParam("ne_lat");
        Double neLon = request.doubleParam("ne_lon");
        Double swLat = request.doubleParam("sw_lat");
        Double swLon = request.doubleParam("sw_lon");
        boolean bounded = neLat != null && neLon != null && swLat != null && swLon != null;
        boolean topRated = topRatedOnly(request);

        List<Restaurant> inside = new ArrayList<>();
        for (Restaurant restaurant : RESTAURANTS) {
            DataSet.Place place = restaurant.place();
            boolean in = bounded
                ? place.latitude <= neLat && place.latitude >= swLat && place.longitude <= neLon && place.longitude >= swLon
                : DataSet.distanceKm(lat, lon, place.latitude, place.longitude) <= 5.0;
            if (in && kept(restaurant, topRated)) inside.add(restaurant);
        }
        inside.sort(Comparator.comparingDouble(r -> DataSet.distanceKm(lat, lon, r.place().latitude, r.place().longitude)));

        List<Object> markers = new ArrayList<>();
        List<Object> results = new ArrayList<>();
        for (Restaurant restaurant : inside) {
            DataSet.Place place = restaurant.place();
            markers.add(Json.obj(
                "identifier", "res_" + restaurant.id,
                "item_id", String.valueOf(restaurant.id),
                "type", "pin",
                "marker_info", Json.obj(
                    "coordinates", Json.obj("latitude", place.latitude, "longitude", place.longitude),
                    "title", text(restaurant.name)),
                "click_action", Json.obj("type", "open_bottom_card_maps", "data", Json.obj("identifier", "res_" + restaurant.id))));
            results.add(Json.obj(
                "type", "section_header_type_4",
                "section_header_type_4", Json.obj("title", text(restaurant.name + " · " + restaurant.rating))));
        }
        List<Object> pois = new ArrayList<>();
        for (DataSet.Place place : DataSet.PLACES) {
            boolean in = bounded
                ? place.latitude <= neLat && place.latitude >= swLat && place.longitude <= neLon && place.longitude >= swLon
                : DataSet.distanceKm(lat, lon, place.latitude, place.longitude) <= 5.0;
            if (in) {
                pois.add(Json.obj(
                    "identification_data", Json.obj("id", "place_" + place.id),
                    "map_data", Json.obj("lat_lng", Json.obj("latitude", place.latitude, "longitude", place.longitude)),
                    "marker_info", Json.obj("title", text(place.name))));
            }
        }
        DataSet.Place nearest = DataSet.nearestServedPlace(lat, lon);
        String title = nearest == null ? "Restaurants on the map" : "Restaurants near " + nearest.name;
        return Json.obj(
            "status", "success",
            "header", Json.obj("title", text(title), "left_icon", Json.obj("code", "e91e")),
            "results", results,
            "markers", markers,
            "pois", pois,
            "bottom_toast", Json.obj("data", Json.obj("title", text(count(inside.size(), "restaurant") + " in this area"))),
            "map_types", List.of(
                Json.obj("type", "restaurants", "image", Json.obj("aspect_ratio", 1), "title", text(count(inside.size(), "restaurant"))),
                Json.obj("type", "places", "image", Json.obj("aspect_ratio", 1), "title", text(count(pois.size(), "place")))),
            "bottom_button_1", Json.obj("text_button", Json.obj("text", "Re-centre", "prefix_icon", Json.obj("code", "e90c")),
                "image_button", Json.obj("click_action", Json.obj("type", "refresh_maps"))));
    }

    static Object search(Request request) {
        boolean topRated = topRatedOnly(request);
        List<Restaurant> shown = new ArrayList<>();
        for (Restaurant restaurant : RESTAURANTS) if (kept(restaurant, topRated)) shown.add(restaurant);
        shown.sort(Comparator.comparingDouble((Restaurant r) -> r.rating).reversed());
        List<Object> results = new ArrayList<>();
        for (Restaurant restaurant : shown) {
            DataSet.Place place = restaurant.place();
            results.add(Json.obj("type", "text_tag_item", "text_tag_item", Json.obj("title", text(restaurant.name + " · "
                + restaurant.cuisines + " · " + place.name + ", " + DataSet.city(place.cityId).name + " · ★ " + restaurant.rating),
                "click_action", Json.obj("type", "open_res_page_v2", "data", Json.obj("res_id", String.valueOf(restaurant.id))))));
        }
        return Json.obj("status", "success", "results", results, "has_more", false);
    }

    /** Whether the request's filters ask for top rated restaurants only (rating_4_5). */
    static boolean topRatedOnly(Request request) {
        String filters = request.param("filters");
        return filters != null && List.of(filters.split(",")).contains("rating_4_5");
    }

    /** Whether the restaurant passes the rating filter: all do unless topRatedOnly, then those rated 4.5 and above. */
    static boolean kept(Restaurant restaurant, boolean topRatedOnly) {
        return !topRatedOnly || restaurant.rating >= 4.5;
    }

    /** "1 noun" or "n nouns". */
    static String count(int n, String noun) {
        return n + " " + noun + (n == 1 ? "" : "s");
    }

    static Map<String, Object> text(String value) {
        return Json.obj("text", value);
    }

    static Map<String, Object> deeplink(String url) {
        return Json.obj("type", "deeplink", "data", Json.obj("url", url));
    }
}
