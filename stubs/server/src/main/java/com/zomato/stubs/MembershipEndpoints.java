/*
 * Stand-in for the app's server (stubs/): membership endpoints. The plans (PLANS), the subscriptions
 * page built from them, the membership cart of a plan, placing its order, and the order's payment
 * status, the membership history (plans held, payments made), cancelling the membership held with
 * a full refund (the order turns "refunded"), activation codes that unlock a plan, the brand referral page with its
 * coupon, and the Feeding India donation cart. Payment is the payments stand-in: an order stays "pending" (unpaid) until
 * pay(orderId) is called (tests do), and the user is a member only once an order is paid.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MembershipEndpoints {

    /** A membership plan: id, name, months, price in rupees. */
    public static final class Plan {
        public final int id;
        public final String name;
        public final int months;
        public final double price;

        Plan(int id, String name, int months, double price) {
            this.id = id;
            this.name = name;
            this.months = months;
            this.price = price;
        }
    }

    public static final List<Plan> PLANS = List.of(
        new Plan(1, "Gold 3 months", 3, 299),
        new Plan(2, "Gold 12 months", 12, 899));

    /** Tax charged on a plan, as a fraction of its price. */
    static final double TAX = 0.18;

    /** Voucher code that takes 100 off a plan. */
    public static final String VOUCHER_CODE = "GOLD100";

    /** Activation codes (e.g. from a partner) and the plan each one unlocks. */
    public static final Map<String, Integer> ACTIVATION_CODES = Map.of("GOLDPARTNER12", 2, "GOLDPARTNER3", 1);

    private static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ORDER = new AtomicInteger(1);

    static final class Order {
        final String id;
        final Plan plan;
        final double amount;
        volatile String status = "pending";

        Order(String id, Plan plan, double amount) {
            this.id = id;
            this.plan = plan;
            this.amount = amount;
        }
    }

    private MembershipEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("v2/subscription/page", MembershipEndpoints::subscriptionPage);
        server.route("v2/gold/cart", MembershipEndpoints::cart);
        server.route("v2/gold/place_order", MembershipEndpoints::placeOrder);
        server.route("v2/gold/payment_status", MembershipEndpoints::paymentStatus);
        server.route("v2/brand_referral/page", MembershipEndpoints::referralPage);
        server.route("v2/brand_referral/collect", MembershipEndpoints::collectCoupon);
        server.route("v2/gold/history", MembershipEndpoints::history);
        server.route("v2/gold/history/tab", MembershipEndpoints::historyTab);
        server.route("v2/gold/refund/page", MembershipEndpoints::refundPage);
        server.route("v2/gold/faq", MembershipEndpoints::faqPage);
        server.route("v2/gold/plan_page", MembershipEndpoints::planPage);
        server.route("v2/gold/activation_code/apply", MembershipEndpoints::applyActivationCode);
        server.route("v2/gold/refund/cancel", MembershipEndpoints::cancelMembership);
        server.route("v2/feeding_india/cart", MembershipEndpoints::donationCart);
        server.route("v2/feeding_india/donate", MembershipEndpoints::donate);
        server.route("v2/feeding_india/payment_status", MembershipEndpoints::donationStatus);
    }

    /** Marks the order (membership or donation) paid (the payments stand-in); false for an unknown or already settled order. */
    public static boolean pay(String orderId) {
        return settle(orderId, "success") || settleDonation(orderId, "success");
    }

    /** Donation amounts offered by the Feeding India cart. */
    static final double[] DONATION_AMOUNTS = {100, 250, 500};

    /** Donation orders: id to [amount, status]. */
    private static final Map<String, Object[]> DONATIONS = new ConcurrentHashMap<>();

    private static boolean settleDonation(String orderId, String status) {
        Object[] donation = orderId == null ? null : DONATIONS.get(orderId);
        if (donation == null || !"pending".equals(donation[1])) return false;
        donation[1] = status;
        return true;
    }

    /** The donation cart: the amounts offered and the citizenship confirmation a donation needs. */
    static Object donationCart(Request request) {
        List<Object> options = new ArrayList<>();
        for (double amount : DONATION_AMOUNTS) {
            options.add(Json.obj("amount", amount, "title", Json.obj("text", rupees(amount)), "is_selected", amount == 250));
        }
        return Json.obj(
            "status", "success",
            "title", Json.obj("text", "Feed a child"),
            "subtitle", Json.obj("text", "Every 25 rupees is a meal, all of it goes to Feeding India"),
            "donation_options", options,
            "citizenship_checkbox", Json.obj("title", Json.obj("text", "I am an Indian citizen"), "is_selected", false),
            "citizenship_error", "Only Indian citizens can donate");
    }

    /** Takes a donation of an offered amount from a citizen (is_citizen=true); it starts unpaid. */
    static Object donate(Request request) {
        Double amount = request.doubleParam("amount");
        if (amount == null) throw new Request.BadRequest("amount is required");
        if (!"true".equals(request.param("is_citizen"))) {
            return Json.obj("status", "failed", "message", "Only Indian citizens can donate");
        }
        boolean offered = false;
        for (double option : DONATION_AMOUNTS) offered |= option == amount;
        if (!offered) return Json.obj("status", "failed", "message", "Pick one of the amounts offered");
        String id = "FI" + NEXT_ORDER.getAndIncrement();
        DONATIONS.put(id, new Object[]{amount, "pending"});
        return Json.obj("status", "success", "order_id", id);
    }

    /** The payment status of a donation: pending until paid. */
    static Object donationStatus(Request request) {
        String id = request.param("order_id");
        Object[] donation = id == null ? null : DONATIONS.get(id);
        if (donation == null) throw new Request.BadRequest("unknown order_id: " + id);
        switch ((String) donation[1]) {
            case "success":
                return Json.obj("status", "success", "message", "Thank you! Your " + rupees((Double) donation[0]) + " feeds a child today");
            default:
                return Json.obj("status", "pending", "message", "Waiting for your payment");
        }
    }

    private static boolean settle(String orderId, String status) {
        Order order = orderId == null ? null : ORDERS.get(orderId);
        if (order == null || !"pending".equals(order.status)) return false;
        order.status = status;
        return true;
    }

    /** The plan the user holds through a paid order, null when not a member. */
    public static Plan memberPlan() {
        for (Order order : ORDERS.values()) {
            if ("success".equals(order.status)) return order.plan;
        }
        return null;
    }

    /** Grants plan, paid (amount) with a delivery order (MakeOrderEndpoints): a paid order of the plan. */
    static void grant(Plan plan, double amount) {
        newOrder(plan, amount).status = "success";
    }

    /** A new unpaid order of plan for amount, kept in ORDERS. */
    private static Order newOrder(Plan plan, double amount) {
        Order order = new Order("GO" + NEXT_ORDER.getAndIncrement(), plan, amount);
        ORDERS.put(order.id, order);
        return order;
    }

    /** Forgets every order and collected coupon (a fresh user). */
    public static void reset() {
        ORDERS.clear();
        COLLECTED.clear();
        DONATIONS.clear();
    }

    /** Brands whose referral coupon the user has collected. */
    private static final java.util.Set<Integer> COLLECTED = ConcurrentHashMap.newKeySet();

    /** Brands with a referral offer: id, name, coupon code, discount in percent. */
    static final Object[][] BRANDS = {
        {1, "Burger Singh", "BURGER50", 50},
        {2, "Chai Point", "CHAI40", 40},
    };

    static Object[] brand(Integer id) {
        if (id == null) return null;
        for (Object[] brand : BRANDS) if ((Integer) brand[0] == id) return brand;
        return null;
    }

    /**
     * The referral page of brand_id (postback_params "brand_id=N"): what the friend gets, and a
     * "collect_coupon" button whose call collects the coupon.
     */
    static Object referralPage(Request request) {
        Object[] brand = brand(Request.intIn(request.param("postback_params"), "brand_id"));
        if (brand == null) return Json.obj("status", "failed", "message", "This offer has ended");
        int id = (Integer) brand[0];
        List<Object> results = new ArrayList<>();
        results.add(imageText(brand[3] + "% off for your friend", "On their first order from " + brand[1]));
        results.add(imageText(brand[3] + "% off for you", "Once your friend orders"));
        return Json.obj("status", "success", "page_content", Json.obj(
            "top_container", Json.obj("title", Json.obj("text", "Refer " + brand[1]), "subtitle1", Json.obj("text", "Share the love, get rewarded")),
            "results", results,
            "bottom_container", Json.obj("orientation", "vertical", "items", List.of(
                Json.obj("text", "Collect coupon", "click_action", Json.obj("type", "collect_coupon",
                    "data", Json.obj("url", "v2/brand_referral/collect", "post_body", "brand_id=" + id)))))));
    }

    /** Collects the coupon of brand_id once; a second collection is refused. */
    static Object collectCoupon(Request request) {
        Object[] brand = brand(Request.intIn(request.param("postback_params"), "brand_id"));
        if (brand == null) return Json.obj("status", "failed", "message", "This offer has ended");
        if (!COLLECTED.add((Integer) brand[0])) {
            return Json.obj("status", "failed", "message", "You have already collected this coupon");
        }
        List<Object> results = new ArrayList<>();
        results.add(imageText("Code " + brand[2], brand[3] + "% off your next order from " + brand[1]));
        return Json.obj("status", "success", "page_content", Json.obj(
            "top_container", Json.obj("title", Json.obj("text", "Coupon collected"), "subtitle1", Json.obj("text", "It is in your coupons")),
            "results", results,
            "bottom_container", Json.obj("orientation", "vertical", "items", List.of(
                Json.obj("text", "Order now", "click_action", Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://home")))))));
    }

    static Plan plan(Integer id) {
        if (id == null) return null;
        for (Plan plan : PLANS) if (plan.id == id) return plan;
        return null;
    }

    /**
     * The subscriptions page (postback_params "plan_id=N" picks the plan offered, the longest
     * otherwise): a header, a benefit row per plan feature, and a footer whose button opens the cart of
     * the plan. A member gets the plan held and a footer without action.
     */
    static Object subscriptionPage(Request request) {
        Plan member = memberPlan();
        Plan offered = plan(Request.intIn(request.param("postback_params"), "plan_id"));
        if (offered == null) offered = PLANS.get(PLANS.size() - 1);
        List<Object> header = new ArrayList<>();
        header.add(imageText(
            member == null ? "Zomato Gold" : "You are a Gold member",
            member == null ? "Free delivery and extra offers on every order" : "Your plan: " + member.name));
        List<Object> results = new ArrayList<>();
        results.add(imageText("Free delivery", "On orders above 199 from partner restaurants"));
        results.add(imageText("Up to 30% off", "Extra discount at Gold partner restaurants"));
        results.add(imageText("No surge fee", "Even when it rains"));
        Map<String, Object> footer;
        if (member == null) {
            String link = String.format(Locale.ROOT, "zomato://gold_cart?plan_id=%d&plan_amount=%s", offered.id, amount(offered.price));
            footer = Json.obj(
                "top_title", Json.obj("text", offered.name + " at " + rupees(offered.price)),
                "button", Json.obj("text", "Join Gold", "click_action",
                    Json.obj("type", "deeplink", "data", Json.obj("url", link))));
        } else {
            footer = Json.obj(
                "top_title", Json.obj("text", "Member benefits apply to every order"),
                "button", Json.obj("text", "Explore restaurants", "click_action",
                    Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://home"))));
        }
        return Json.obj(
            "status", "success",
            "page_title", "Gold",
            "bg_color", Json.obj("type", "yellow", "tint", "050"),
            "header_results", header,
            "results", results,
            "footer", footer);
    }

    /**
     * The cart of plan_id: plan price, voucher discount (voucher_code or pro_voucher_code VOUCHER_CODE), tax, total. A
     * plan_amount that differs from the plan's price is refused, as an unknown plan is; a member
     * cannot buy again.
     */
    static Object cart(Request request) {
        Plan plan = plan(request.intParam("plan_id"));
        if (plan == null) return Json.obj("status", "failed", "message", "This plan is no longer available");
        Double asked = request.doubleParam("plan_amount");
        if (asked != null && Math.abs(asked - plan.price) > 0.001) {
            return Json.obj("status", "failed", "message", "The price of this plan has changed, please check again");
        }
        if (memberPlan() != null) return Json.obj("status", "failed", "message", "You are already a Gold member");
        double discount = voucherDiscount(request, plan);
        double tax = round2((plan.price - discount) * TAX);
        double total = taxedTotal(plan, discount);
        List<Object> bill = new ArrayList<>();
        bill.add(billItem(plan.name, rupees(plan.price)));
        if (discount > 0) bill.add(billItem("Voucher " + VOUCHER_CODE, "-" + rupees(discount)));
        bill.add(billItem("Taxes", rupees(tax)));
        return Json.obj(
            "status", "success",
            "title", Json.obj("text", plan.name),
            "subtitle", Json.obj("text", plan.months + " months of Gold benefits"),
            "bill_items", bill,
            "total", billItem("To pay", rupees(total)),
            "amount", total,
            "checkout_button", Json.obj("text", "Pay " + rupees(total)));
    }

    /**
     * Places the order of plan_id for amount, which must be the cart's total (recomputed here); the
     * order starts unpaid.
     */
    static Object placeOrder(Request request) {
        Plan plan = plan(request.intParam("plan_id"));
        Double amount = request.doubleParam("amount");
        if (plan == null || amount == null) throw new Request.BadRequest("plan_id and amount are required");
        if (memberPlan() != null) return Json.obj("status", "failed", "message", "You are already a Gold member");
        double discount = voucherDiscount(request, plan);
        double total = taxedTotal(plan, discount);
        if (Math.abs(total - amount) > 0.001) {
            return Json.obj("status", "failed", "message", "The amount to pay has changed",
                "place_order_data", Json.obj("amount", total));
        }
        String id = newOrder(plan, total).id;
        return Json.obj("status", "success", "place_order_data",
            Json.obj("order_id", id, "amount", total, "status_endpoint", "v2/gold/payment_status"));
    }

    /**
     * The payment status of order_id: pending until paid (see pay); a paid one's success action opens home with the
     * membership full page (zomato://gold_full_page), whose button goes on to the subscription page.
     */
    static Object paymentStatus(Request request) {
        String id = request.param("order_id");
        Order order = id == null ? null : ORDERS.get(id);
        if (order == null) throw new Request.BadRequest("unknown order_id: " + id);
        switch (order.status) {
            case "success":
                return Json.obj("response", Json.obj(
                    "status", "success",
                    "thank_you_model", Json.obj(
                        "title", Json.obj("text", "Welcome to Gold!"),
                        "subtitle", Json.obj("text", order.plan.name + " is active")),
                    "success_action", Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://gold_full_page?page_data="
                        + java.net.URLEncoder.encode(Json.write(Json.obj("center_title", Json.obj("text", order.plan.name + " is active"),
                            "center_subtitle", Json.obj("text", "Gold benefits apply from your next order"),
                            "bottom_button1", Json.obj("text", "See your benefits", "click_action",
                                Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://subscription"))))),
                            java.nio.charset.StandardCharsets.UTF_8)))));
            default:
                return Json.obj("response", Json.obj("status", "pending", "message", "Waiting for your payment"));
        }
    }

    /**
     * The plan page (a home tab): the benefits, and a foot whose ribbon and button depend on
     * membership: a non-member joins through the cart of the longest plan (and gets the help pill,
     * a chat about the plans, and a second button to the activation code sheet), a member is sent home.
     */
    static Object planPage(Request request) {
        Plan member = memberPlan();
        Plan offered = PLANS.get(PLANS.size() - 1);
        String link = member == null
            ? String.format(Locale.ROOT, "zomato://gold_cart?plan_id=%d&plan_amount=%s", offered.id, amount(offered.price))
            : "zomato://home";
        // A non-member also gets the pill that opens a support chat about the plans.
        Object assistedBuying = member != null ? Json.obj("should_show", false) : Json.obj(
            "should_show", true,
            "floating_pill_widget", Json.obj(
                "title", Json.obj("text", "Not sure which plan?"),
                "subtitle", Json.obj("text", "Chat with us"),
                "click_action", Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://chat?service_type=gold"))));
        Object joinButton = Json.obj("text", member == null ? "Join Gold" : "Explore restaurants", "click_action",
            Json.obj("type", "deeplink", "data", Json.obj("url", link)));
        // A non-member may instead enter an activation code; the sheet's button checks it.
        Object activationCodeButton = Json.obj("text", "Have an activation code?", "click_action",
            Json.obj("type", "apply_activation_code", "data", Json.obj("button", Json.obj("text", "Apply"))));
        return Json.obj(
            "status", "success",
            "assisted_buying", assistedBuying,
            "header", Json.obj("top_container", Json.obj("image1", Json.obj("url", "https://stub.invalid/gold_logo.png"))),
            "results", List.of(
                imageText("Free delivery", "On orders above 199 from partner restaurants"),
                imageText("Up to 30% off", "Extra discount at Gold partner restaurants")),
            "bottom_container", Json.obj(
                "ribbon", Json.obj("title", Json.obj("text", member == null ? offered.name + " at " + rupees(offered.price) : "You are a Gold member")),
                "buttons", member == null ? List.of(joinButton, activationCodeButton) : List.of(joinButton)));
    }

    /**
     * Applies activation_code: a known code (ACTIVATION_CODES) answers the plan it unlocks, whose cart then opens
     * with the code applied; an unknown code, or a member's, is refused with a message.
     */
    static Object applyActivationCode(Request request) {
        String code = request.param("activation_code");
        if (code == null || code.isBlank()) throw new Request.BadRequest("activation_code is required");
        Plan plan = plan(ACTIVATION_CODES.get(code.trim().toUpperCase(Locale.ROOT)));
        if (plan == null) return Json.obj("status", "failed", "message", "The code " + code + " is not valid");
        if (memberPlan() != null) return Json.obj("status", "failed", "message", "You are already a Gold member");
        return Json.obj("status", "success", "plan_id", plan.id, "plan_amount", plan.price);
    }

    /** The membership history page: its tabs (memberships held, payments made) and a button to the plans. */
    static Object history(Request request) {
        return Json.obj(
            "status", "success",
            "title", "Your Gold history",
            "tabs", List.of(Json.obj("id", "memberships", "title", "Memberships"), Json.obj("id", "payments", "title", "Payments")),
            "button", Json.obj("text", memberPlan() == null ? "Join Gold" : "See your plan", "click_action",
                Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://subscription"))));
    }

    /**
     * The entries of history tab tab_id: "memberships" the plans bought and paid for, "payments"
     * every order with its payment status; another tab is refused.
     */
    static Object historyTab(Request request) {
        String tab = request.param("tab_id");
        if (!"memberships".equals(tab) && !"payments".equals(tab)) {
            return Json.obj("status", "failed", "message", "No such history");
        }
        List<Object> results = new ArrayList<>();
        List<Order> orders = new ArrayList<>(ORDERS.values());
        orders.sort(java.util.Comparator.comparingInt(o -> Integer.parseInt(o.id.substring(2))));
        for (Order order : orders) {
            if ("memberships".equals(tab)) {
                if ("success".equals(order.status)) {
                    results.add(imageText(order.plan.name, order.plan.months + " months of Gold benefits"));
                }
            } else {
                results.add(imageText(order.plan.name + " · " + rupees(order.amount), "Order " + order.id + ": " + order.status));
            }
        }
        return Json.obj("status", "success", "results", results);
    }

    /** The paid order of the membership held, null when not a member. */
    static Order memberOrder() {
        for (Order order : ORDERS.values()) {
            if ("success".equals(order.status)) return order;
        }
        return null;
    }

    /**
     * The refund page of the membership held: the plan, the refund (all that was paid) and a button
     * that cancels it (action cancel_membership naming the order); refused for a non-member.
     */
    static Object refundPage(Request request) {
        Order order = memberOrder();
        if (order == null) return Json.obj("status", "failed", "message", "You have no membership to cancel");
        return Json.obj(
            "status", "success",
            "title", Json.obj("text", "Cancel Gold membership"),
            "results", List.of(
                imageText(order.plan.name, "Paid " + rupees(order.amount)),
                imageText("Refund " + rupees(order.amount), "To your original payment method")),
            "bottom_container", Json.obj(
                "disclaimer", Json.obj("text", "Your Gold benefits end as soon as you cancel"),
                "buttons", List.of(Json.obj("text", "Cancel membership", "click_action",
                    Json.obj("type", "cancel_membership", "data", Json.obj("postback_params", "order_id=" + order.id))))));
    }

    /**
     * The membership FAQ page (this build's own): a question per plan with its months and price,
     * and the refund one; a member's button opens the refund page, anyone else's the plans.
     */
    static Object faqPage(Request request) {
        Order order = memberOrder();
        List<Object> faqs = new ArrayList<>();
        for (Plan plan : PLANS) {
            faqs.add(imageText("What does " + plan.name + " cost?",
                rupees(plan.price) + " for " + plan.months + " months, plus " + Math.round(TAX * 100) + "% tax"));
        }
        faqs.add(imageText("Can I cancel my membership?",
            order == null ? "Yes, any time after you join, with a full refund"
                : "Yes, you get back the " + rupees(order.amount) + " you paid for " + order.plan.name));
        Map<String, Object> button = order == null
            ? Json.obj("text", "See Gold plans", "click_action",
                Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://subscription")))
            : Json.obj("text", "Cancel membership", "click_action",
                Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://gold_refund")));
        return Json.obj("title", "Gold FAQs", "faqs", faqs, "button", button);
    }

    /**
     * Cancels the membership of the order in postback_params (order_id=...): the paid order turns
     * "refunded" and the answer opens the page after a cancellation (zomato://gold_refund_feedback with its page
     * data: the refund and a button to the membership history); any other order is refused.
     */
    static Object cancelMembership(Request request) {
        String orderId = Request.decodeParams(request.param("postback_params")).get("order_id");
        Order order = orderId == null ? null : ORDERS.get(orderId);
        if (order == null || !"success".equals(order.status)) {
            return Json.obj("status", "failed", "message", "This membership cannot be cancelled");
        }
        order.status = "refunded";
        Map<String, Object> history = Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://gold_history"));
        String page = Json.write(Json.obj("page_title", "Membership cancelled", "cross_button_click_action", history,
            "section_items", List.of(Json.obj("title", Json.obj("text", "Refund " + rupees(order.amount) + " is on its way"),
                "subtitle", Json.obj("text", "To your original payment method for " + order.plan.name),
                "button", Json.obj("text", "View membership history", "click_action", history)))));
        return Json.obj("status", "success", "message", "Your membership is cancelled", "action_data", Json.obj("type", "deeplink",
            "data", Json.obj("url", "zomato://gold_refund_feedback?page_data=" + java.net.URLEncoder.encode(page, java.nio.charset.StandardCharsets.UTF_8))));
    }

    private static Map<String, Object> imageText(String title, String subtitle) {
        return Json.obj("type", "image_text_snippet_type_13", "image_text_snippet_type_13",
            Json.obj("title", Json.obj("text", title), "subtitle", Json.obj("text", subtitle)));
    }

    /** The voucher's discount on plan: VOUCHER_CODE as voucher_code or pro_voucher_code takes off up to 100. */
    private static double voucherDiscount(Request request, Plan plan) {
        boolean voucher = VOUCHER_CODE.equals(request.param("voucher_code")) || VOUCHER_CODE.equals(request.param("pro_voucher_code"));
        return voucher ? Math.min(100, plan.price) : 0;
    }

    /** What plan costs with discount taken off its price: the rest plus its tax (TAX), to the paisa. */
    static double taxedTotal(Plan plan, double discount) {
        return round2(plan.price - discount + round2((plan.price - discount) * TAX));
    }

    private static Map<String, Object> billItem(String title, String value) {
        return Json.obj("title", Json.obj("text", title), "value", Json.obj("text", value));
    }

    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    static String rupees(double value) {
        return "\u20B9" + String.format(Locale.ROOT, value == Math.rint(value) ? "%.0f" : "%.2f", value);
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
