/*
 * Stand-in for the app's server (stubs/): a past order's summary.
 * - order/tab_details (query tab_id): the order of ORDERS: its restaurant (name, address at its place of
 *   DataSet, phone), one row per dish (quantity x unit price) and the bill: item total, taxes (TAX_PERCENT of
 *   the item total, rounded), delivery fee (none from FREE_DELIVERY_FROM) and grand total; a cancelled order
 *   is shown in the error colour with its refund. An unknown or missing tab_id fails (400).
 * - order/masked_number (query tab_id): the number that reaches the restaurant of a call-masked order
 *   (MASKED_PREFIX and the tab id); other orders have none, so the app calls the restaurant's own number.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OrderSummaryEndpoints {

    private OrderSummaryEndpoints() {
    }

    /** A restaurant of past orders (named as in DiningEndpoints.RESTAURANTS), at a place of DataSet. */
    record Restaurant(int id, String street, int placeId, String phone) {
        String name() {
            return DiningEndpoints.restaurant(id).name;
        }
    }

    /** A dish of an order: name, quantity, unit price in rupees. */
    record Dish(String name, int quantity, int unitPrice) {
    }

    /**
     * A past order: its restaurant, dishes, where it went (a place of DataSet), payment, outcome and whether the user
     * marked it favourite; its bill.
     */
    record Order(String tabId, Restaurant restaurant, List<Dish> dishes, int deliveryPlaceId, String payment,
                 String placedAt, boolean cancelled, boolean callMasked, int rating, boolean favourite) {
        int itemTotal() {
            int itemTotal = 0;
            for (Dish dish : dishes) itemTotal += dish.quantity * dish.unitPrice;
            return itemTotal;
        }

        int taxes() {
            return Math.round(itemTotal() * TAX_PERCENT / 100f);
        }

        int delivery() {
            return itemTotal() >= FREE_DELIVERY_FROM ? 0 : DELIVERY_FEE;
        }

        int total() {
            return itemTotal() + taxes() + delivery();
        }
    }

    static final int TAX_PERCENT = 5;
    static final int DELIVERY_FEE = 30;
    static final int FREE_DELIVERY_FROM = 500;
    static final String USER_PHONE = "+91 98100 00001";
    static final String MASKED_PREFIX = "+91 80 4000 ";

    static final Restaurant SARAVANA_BHAVAN = new Restaurant(18001, "12 Janpath", 101, "011-41234567:011-41234568");
    static final Restaurant SOCIAL = new Restaurant(18002, "5 Hauz Khas Village", 102, "011-42345678");
    static final Restaurant FARZI_CAFE = new Restaurant(18003, "Tower B, Cyber Hub", 103, "0124-4567890");

    /** The user's past orders, newest first; Saravana Bhavan's dishes are of its menu (MenuCartEndpoints.MENUS). */
    static final List<Order> ORDERS = List.of(
        new Order("81001", SARAVANA_BHAVAN, List.of(new Dish("Masala Dosa", 3, 120), new Dish("Idli Vada", 2, 90)),
            102, "Paid via UPI", "12 December 2026 at 8:14 PM", false, false, 4, true),
        new Order("81002", SOCIAL, List.of(new Dish("Hakka Noodles", 1, 220), new Dish("Spring Rolls", 1, 160)),
            101, "Paid via card", "10 December 2026 at 1:02 PM", true, false, 0, false),
        new Order("81003", FARZI_CAFE, List.of(new Dish("Quinoa Salad", 1, 260)),
            103, "Paid via UPI", "8 December 2026 at 12:40 PM", false, true, 5, true));

    public static void register(StubServer server) {
        server.route("order/tab_details", OrderSummaryEndpoints::tabDetails);
        server.route("order/masked_number", OrderSummaryEndpoints::maskedNumber);
    }

    static Order order(Request request) {
        String tabId = request.param("tab_id");
        for (Order order : ORDERS) {
            if (order.tabId.equals(tabId)) return order;
        }
        throw new Request.BadRequest("No order " + tabId);
    }

    static String rupees(int amount) {
        return "\u20b9" + amount;
    }

    static String address(String street, int placeId) {
        for (DataSet.Place place : DataSet.PLACES) {
            if (place.id == placeId) return street + ", " + place.name + ", " + place.locality;
        }
        return street;
    }

    static Object tabDetails(Request request) {
        Order order = order(request);
        List<Object> items = new ArrayList<>();
        for (Dish dish : order.dishes) {
            int cost = dish.quantity * dish.unitPrice;
            items.add(Json.obj("item_name", dish.name, "quantity", dish.quantity, "unit_cost", dish.unitPrice,
                "total_cost", cost, "display_cost", rupees(cost), "type", "dish"));
        }
        int itemTotal = order.itemTotal();
        int taxes = order.taxes();
        int delivery = order.delivery();
        int total = order.total();
        items.add(bill("Item total", "subtotal", itemTotal));
        items.add(bill("Taxes", "tax", taxes));
        items.add(delivery == 0 ? Json.obj("item_name", "Delivery fee", "type", "delivery_charge", "total_cost", 0,
            "display_cost", "Free") : bill("Delivery fee", "delivery_charge", delivery));
        items.add(bill("Grand total", "grand_total", total));
        Restaurant restaurant = order.restaurant;
        return Json.obj(
            "tab_id", order.tabId,
            "status", order.cancelled ? 8 : 6,
            "current_status", order.cancelled ? "cancelled" : "delivered",
            "payment_status", 1,
            "order_summary_string", order.cancelled ? "This order was cancelled" : "This order was delivered",
            "payment_refund_string", order.cancelled ? rupees(total) + " refunded to your account" : null,
            "payment_refund_sub_string", order.cancelled ? "It reaches your account in 5-7 working days" : null,
            "your_delivery_rating", order.rating,
            "currency", "\u20b9",
            "restaurant", Json.obj("id", restaurant.id, "name", restaurant.name(),
                "address", address(restaurant.street, restaurant.placeId), "phone", restaurant.phone),
            "order", Json.obj("items", items),
            "delivery_text", order.payment,
            "created_timestamp_str", order.placedAt,
            "user_phone", USER_PHONE,
            "delivery_address_string", address("Flat 4", order.deliveryPlaceId),
            "call_masking_enabled", order.callMasked);
    }

    private static Map<String, Object> bill(String name, String type, int amount) {
        return Json.obj("item_name", name, "type", type, "total_cost", amount, "display_cost", rupees(amount));
    }

    static Object maskedNumber(Request request) {
        Order order = order(request);
        return Json.obj("number", order.callMasked ? MASKED_PREFIX + order.tabId : null);
    }
}
