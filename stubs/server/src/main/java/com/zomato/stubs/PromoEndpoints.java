/*
 * Stand-in for the app's server (stubs/): the offers page of a cart.
 * - v2/promos (query res_id, amount): the offers of a restaurant of MenuCartEndpoints.MENUS (its own
 *   and the app-wide ones), each described by what it saves on the cart's amount or by how much more
 *   the cart needs for it; another restaurant fails.
 * - v2/promos/apply (form res_id, code, amount): applies an offer of that restaurant to a cart of
 *   that amount and answers the discount; an unknown code, another restaurant's code or a cart below
 *   the offer's minimum fails with the reason.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PromoEndpoints {

    private PromoEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("v2/promos", PromoEndpoints::promos);
        server.route("v2/promos/apply", PromoEndpoints::apply);
    }

    /** An offer: its restaurant (0 for every restaurant), percent off (0 for a flat one), cap or flat amount, minimum order. */
    record Promo(String code, int resId, int percent, int amount, int minOrder) {
        int discount(double cartAmount) {
            if (percent == 0) return (int) Math.min(amount, cartAmount);
            return (int) Math.min(amount, Math.floor(cartAmount * percent / 100.0));
        }

        String title() {
            return percent == 0 ? "Flat \u20b9" + amount + " off" : percent + "% off up to \u20b9" + amount;
        }
    }

    static final List<Promo> PROMOS = List.of(
        new Promo("WELCOME50", 0, 50, 100, 149),
        new Promo("DOSA20", 18001, 20, 60, 150),
        new Promo("TOIT100", 18401, 0, 100, 600));

    static Object promos(Request request) {
        Integer resId = request.intParam("res_id");
        Double amount = request.doubleParam("amount");
        if (resId == null || amount == null) throw new Request.BadRequest("res_id and amount are required");
        if (!MenuCartEndpoints.MENUS.containsKey(resId)) return Json.obj("status", "failed", "message", "No offers for this restaurant");
        List<Object> promos = new ArrayList<>();
        for (Promo promo : PROMOS) {
            if (promo.resId != 0 && promo.resId != resId) continue;
            String description = amount >= promo.minOrder
                ? "Save \u20b9" + promo.discount(amount) + " on this order"
                : "Add \u20b9" + rupees(promo.minOrder - amount) + " more to avail this offer";
            promos.add(Json.obj("code", promo.code, "title", SheetsEndpoints.text(promo.title()),
                "description", SheetsEndpoints.text(description)));
        }
        return Json.obj("status", "success",
            "header", Json.obj("title", "Apply coupon", "subtitle", promos.size() + " offers for your cart"),
            "show_search_bar", true, "promos", promos);
    }

    static Object apply(Request request) {
        Integer resId = request.intParam("res_id");
        Double amount = request.doubleParam("amount");
        String code = request.param("code");
        if (resId == null || amount == null || code == null) throw new Request.BadRequest("res_id, code and amount are required");
        for (Promo promo : PROMOS) {
            if (!promo.code.equalsIgnoreCase(code.trim())) continue;
            if (promo.resId != 0 && promo.resId != resId) break;
            if (amount < promo.minOrder) {
                return Json.obj("status", "failed", "message", "Add \u20b9" + rupees(promo.minOrder - amount) + " more to use " + promo.code);
            }
            return Json.obj("status", "success", "code", promo.code, "discount", promo.discount(amount),
                "message", "'" + promo.code + "' applied");
        }
        return Json.obj("status", "failed", "message", "'" + code.trim().toUpperCase(Locale.ROOT) + "' is not valid for this restaurant");
    }

    private static String rupees(double value) {
        return String.valueOf((int) Math.ceil(value));
    }
}
