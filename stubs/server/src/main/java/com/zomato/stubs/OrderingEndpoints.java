/*
 * Stand-in for the app's server (stubs/): ordering endpoints.
 * - order/menu/inventory: how many more of each asked dish can be ordered. Dishes of STOCK have a
 *   fixed stock left; any other dish has no limit (no max_quantity in the answer).
 * - order/schedule/slots: the days an order can be scheduled for (today and the next two days), in
 *   hourly slots from 11:00 to 22:00; a slot must start at least PREP_MINUTES from now. The first free
 *   slot is selected. Its button asks order/schedule/check before booking.
 * - order/schedule/check: whether the picked slot ("slot=<epoch minutes>") is still free.
 */
package com.zomato.stubs;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class OrderingEndpoints {

    private OrderingEndpoints() {
    }

    /** Stock left of the dishes that have one, by item id. */
    static final Map<String, Integer> STOCK = Map.of(
        "dish_paneer_tikka", 3,
        "dish_butter_chicken", 5,
        "dish_gulab_jamun", 0);

    static final int FIRST_SLOT_HOUR = 11;
    static final int LAST_SLOT_HOUR = 22;
    static final int PREP_MINUTES = 45;
    static final int DAYS = 3;

    public static void register(StubServer server) {
        server.route("order/menu/inventory", OrderingEndpoints::inventory);
        server.route("order/schedule/slots", OrderingEndpoints::slots);
        server.route("order/schedule/check", OrderingEndpoints::check);
    }

    static Object inventory(Request request) {
        Object asked = request.json().get("items");
        if (!(asked instanceof List)) throw new Request.BadRequest("items are required");
        List<Object> items = new ArrayList<>();
        for (Object item : (List<?>) asked) {
            Object id = item instanceof Map ? ((Map<?, ?>) item).get("item_id") : null;
            if (!(id instanceof String)) throw new Request.BadRequest("item_id is required");
            Integer left = STOCK.get(id);
            items.add(left == null ? Json.obj("item_id", id) : Json.obj("item_id", id, "max_quantity", left));
        }
        return Json.obj("status", "success", "items", items);
    }

    static Object slots(Request request) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime earliest = now.plusMinutes(PREP_MINUTES);
        DateTimeFormatter time = DateTimeFormatter.ofPattern("h a", Locale.ENGLISH);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("EEE, d MMM", Locale.ENGLISH);
        List<Object> days = new ArrayList<>();
        boolean selected = false;
        for (int d = 0; d < DAYS; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            List<Object> slots = new ArrayList<>();
            boolean daySelected = false;
            for (int hour = FIRST_SLOT_HOUR; hour <= LAST_SLOT_HOUR; hour++) {
                LocalDateTime start = date.atTime(hour, 0);
                if (start.isBefore(earliest)) continue;
                boolean pick = !selected;
                selected = true;
                daySelected |= pick;
                long minutes = start.atZone(ZoneId.systemDefault()).toEpochSecond() / 60;
                slots.add(Json.obj("order_scheduling_slot_id", String.valueOf(minutes), "slot_info", "slot=" + minutes,
                    "title", Json.obj("text", start.format(time)), "is_selected", pick));
            }
            if (slots.isEmpty()) continue;
            String title = d == 0 ? "Today" : d == 1 ? "Tomorrow" : date.format(day);
            days.add(Json.obj("title", Json.obj("text", title), "is_selected", daySelected, "items", slots));
        }
        Object id = request.json().get("res_id");
        String resId = id instanceof Number ? String.valueOf(((Number) id).longValue()) : null;
        return Json.obj(
            "header", Json.obj("title", Json.obj("text", "Schedule your order")),
            "positive_button", Json.obj("text", "Schedule", "click_action", Json.obj("type", "api_call_multi_action",
                "data", Json.obj("url", "order/schedule/check", "post_body", resId == null ? "{}" : "{\"res_id\":" + resId + "}"))),
            "items", days);
    }

    static Object check(Request request) {
        Object info = request.json().get("slot_info");
        if (!(info instanceof String) || !((String) info).startsWith("slot=")) {
            throw new Request.BadRequest("slot_info is required");
        }
        long minutes;
        try {
            minutes = Long.parseLong(((String) info).substring(5));
        } catch (NumberFormatException e) {
            throw new Request.BadRequest("slot_info is not a slot");
        }
        boolean free = minutes * 60 * 1000 >= System.currentTimeMillis() + PREP_MINUTES * 60 * 1000L;
        return Json.obj("status", free ? "success" : "failed",
            "message", free ? null : "This slot is no longer available",
            "success_actions", List.of(Json.obj("type", "dismiss_page")),
            "failure_actions", List.of(Json.obj("type", "refresh_slots")));
    }
}
