/*
 * Stand-in for the app's server (stubs/): placing a delivery order from the cart.
 * - order/make (JSON body {"res_id", "items": [{"item_id", "quantity", "options"?}], "special_instructions", "gold_plan_id"?}): the dishes of a
 *   restaurant of MenuCartEndpoints.MENUS (item ids "<res_id>-<n>") with their picked options (ids comma-separated)
 *   priced as its cart is (item total, 5% taxes, delivery fee, the gold plan gold_plan_id names with its tax); the grand
 *   total is paid from the user's Zomato Money (PaymentsEndpoints.pay, nothing unless a test adds money). An order is
 *   kept (ORDERS) and answered with its tab id; a paid one has its gold plan granted (MembershipEndpoints.grant), an
 *   unpaid one's answer links to its payment (zomato://post_order_payment?res_id=&tab_id=&amount=). No dishes, an
 *   unknown dish or option or a quantity below 1 answers 400.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class MakeOrderEndpoints {

    private MakeOrderEndpoints() {
    }

    /** A placed order: its tab id, restaurant, "dish x quantity" lines, grand total and instruction. */
    public record Order(String tabId, int resId, List<String> dishes, double total, String instruction) {
    }

    private static final List<Order> ORDERS = Collections.synchronizedList(new ArrayList<>());

    private static final AtomicInteger NEXT_TAB_ID = new AtomicInteger();

    /** The orders placed on this server, oldest first. */
    public static List<Order> orders() {
        synchronized (ORDERS) {
            return new ArrayList<>(ORDERS);
        }
    }

    public static void register(StubServer server) {
        ORDERS.clear();
        NEXT_TAB_ID.set(90001);
        server.route("order/make", MakeOrderEndpoints::makeOrder);
    }

    static Object makeOrder(Request request) {
        Map<?, ?> body = request.json();
        if (!(body.get("res_id") instanceof Double) || !(body.get("items") instanceof List)
            || ((List<?>) body.get("items")).isEmpty()) {
            throw new Request.BadRequest("res_id and items are required");
        }
        int resId = ((Double) body.get("res_id")).intValue();
        List<Object[]> menu = MenuCartEndpoints.MENUS.get(resId);
        if (menu == null) return Json.obj("status", "failed", "message", "This restaurant has no menu yet");
        List<String> dishes = new ArrayList<>();
        int itemTotal = 0;
        for (Object entry : (List<?>) body.get("items")) {
            Map<?, ?> item = entry instanceof Map ? (Map<?, ?>) entry : Map.of();
            Object[] dish = dish(resId, menu, item.get("item_id"));
            int quantity = item.get("quantity") instanceof Double ? ((Double) item.get("quantity")).intValue() : 0;
            if (dish == null || quantity < 1) throw new Request.BadRequest("unknown dish or quantity: " + entry);
            int price = (Integer) dish[1];
            if (item.get("options") instanceof String && !((String) item.get("options")).isEmpty()) {
                for (String option : ((String) item.get("options")).split(",")) {
                    price += MenuCartEndpoints.optionPrice((String) dish[0], (String) item.get("item_id"), option);
                }
            }
            dishes.add(dish[0] + " x " + quantity);
            itemTotal += price * quantity;
        }
        double total = itemTotal + Math.round(itemTotal * 0.05f) + MenuCartEndpoints.DELIVERY_FEE;
        // A gold plan bought with the order (MembershipEndpoints.PLANS) is paid with it.
        Object goldPlanId = body.get("gold_plan_id");
        MembershipEndpoints.Plan plan = goldPlanId instanceof Double ? MembershipEndpoints.plan(((Double) goldPlanId).intValue()) : null;
        if (plan != null) total += MembershipEndpoints.taxedTotal(plan, 0);
        boolean paid = PaymentsEndpoints.pay((int) Math.ceil(total));
        String tabId = String.valueOf(NEXT_TAB_ID.getAndIncrement());
        Object instruction = body.get("special_instructions");
        ORDERS.add(new Order(tabId, resId, dishes, total, instruction instanceof String ? (String) instruction : null));
        if (!paid) {
            return Json.obj("status", "success", "tab_id", tabId, "order_success_data", Json.obj(
                "message", "Order placed, " + MembershipEndpoints.rupees(total) + " to pay",
                "deeplink", "zomato://post_order_payment?res_id=" + resId + "&tab_id=" + tabId
                    + "&amount=" + java.math.BigDecimal.valueOf(total).stripTrailingZeros().toPlainString()));
        }
        if (plan != null) MembershipEndpoints.grant(plan, MembershipEndpoints.taxedTotal(plan, 0));
        return Json.obj("status", "success", "tab_id", tabId,
            "order_success_data", Json.obj("message", "Order placed"));
    }

    /** The dish of menu that itemId ("<res_id>-<n>", n from 1) names, null for another. */
    private static Object[] dish(int resId, List<Object[]> menu, Object itemId) {
        String prefix = resId + "-";
        if (!(itemId instanceof String) || !((String) itemId).startsWith(prefix)) return null;
        try {
            int n = Integer.parseInt(((String) itemId).substring(prefix.length()));
            return n >= 1 && n <= menu.size() ? menu.get(n - 1) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
