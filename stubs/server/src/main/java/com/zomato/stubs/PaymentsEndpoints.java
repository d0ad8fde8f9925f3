/*
 * Stand-in for the app's server (stubs/): payments endpoints. The credit-line wallet sign-up is
 * refused unless a test granted a credit line (grantCreditLine); no payment is made here. The
 * payment options page offers Zomato Money, the linked wallets and UPI, the Zomato wallet of a cart shows the
 * user's Zomato Money (none unless a test adds money), and a card opt-in (tokenisation) succeeds when it names a card. A card's CVV is taken again only when it has 3 or 4
 * digits (no payment is made). The v5 payment options page offers one UPI method. A UPI collect
 * request stays pending unless a test approves it (approveCollect), a bank transfer always. A card
 * payment's bank OTP is refused unless a test set the bank's OTP for it (bankOtp). Adding money to a
 * wallet only starts a payment (a UPI collect request or a card's bank OTP), which stays unpaid in the same way.
 * The user's Zomato Money holds nothing unless a test adds money (addMoney); an order paid from it (pay) takes its
 * amount off. A retried payment stays unpaid: the retry answers the retry page naming the attempt.
 * The bank list names the banks of its own small set, by name.
 * Removing a wallet unlinks it when linked (a credit line on sign-up, or linkWallet).
 */
package com.zomato.stubs;

public final class PaymentsEndpoints {

    private PaymentsEndpoints() {
    }

    /** UPI collect requests a test approved: track id to "success"; a bank transfer stays pending. */
    private static final java.util.Map<String, String> SETTLED = new java.util.concurrent.ConcurrentHashMap<>();

    /** Bank OTPs a test set: track id to the OTP the bank accepts. */
    private static final java.util.Map<String, String> BANK_OTPS = new java.util.concurrent.ConcurrentHashMap<>();

    /** The credit-line wallet a test granted, linked on sign-up; null: sign-up is refused. */
    private static volatile String grantedCreditLine;

    /** The user's credit line is granted: signing up links walletId. */
    public static void grantCreditLine(String walletId) {
        grantedCreditLine = walletId;
    }

    /** The wallets linked to the user (a credit line on sign-up, or linkWallet). */
    private static final java.util.Set<String> LINKED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The user has linked walletId. */
    public static void linkWallet(String walletId) {
        LINKED.add(walletId);
    }

    /** The bank accepts otp for the card payment of trackId. */
    public static void bankOtp(String trackId, String otp) {
        BANK_OTPS.put(trackId, otp);
    }

    /** The payer approves the UPI collect request of trackId. */
    public static void approveCollect(String trackId) {
        SETTLED.put(trackId, "success");
    }

    /** The user's Zomato Money balance in rupees. */
    private static final java.util.concurrent.atomic.AtomicInteger ZOMATO_MONEY = new java.util.concurrent.atomic.AtomicInteger();

    /** The banks the user can pay from: id to name. */
    private static final java.util.Map<Integer, String> BANKS = java.util.Map.of(
        1, "Harbour Savings Bank", 2, "City Co-operative Bank", 3, "Anchor National Bank");

    /** The bank list: the set's banks, sorted by name. */
    static Object banks(Request request) {
        java.util.List<Object> banks = new java.util.ArrayList<>();
        BANKS.entrySet().stream().sorted(java.util.Map.Entry.comparingByValue())
            .forEach(bank -> banks.add(Json.obj("id", bank.getKey(), "description", bank.getValue())));
        return Json.obj("status", "success", "banks", banks);
    }

    /** The payer adds rupees to their Zomato Money. */
    public static void addMoney(int rupees) {
        ZOMATO_MONEY.addAndGet(rupees);
    }

    /** Pays rupees from the user's Zomato Money; false (nothing taken) when the balance is short. */
    static boolean pay(int rupees) {
        int balance;
        do {
            balance = ZOMATO_MONEY.get();
            if (balance < rupees) return false;
        } while (!ZOMATO_MONEY.compareAndSet(balance, balance - rupees));
        return true;
    }

    /** The state of the payment track_id made outside the app: pending until a test settles it. */
    static Object settlement(Request request) {
        return Json.obj("status", SETTLED.getOrDefault(String.valueOf(request.param("track_id")), "pending"));
    }

    /**
     * The payment options page: the user's Zomato Money (a wallet money is added to), the wallets they linked,
     * sorted, and UPI; each method names the payment_method_type a payment with it is made as.
     */
    static Object paymentOptions(Request request) {
        java.util.List<Object> methods = new java.util.ArrayList<>();
        methods.add(Json.obj("payment_method_type", "zomato_money", "title", "Zomato Money",
            "wallet", Json.obj("wallet_id", "zomato_money", "type", "topup_wallet", "description", "Zomato Money")));
        LINKED.stream().sorted().forEach(wallet -> methods.add(Json.obj("payment_method_type", "wallet", "title", "Wallet " + wallet,
            "wallet", Json.obj("wallet_id", wallet, "type", "linked_wallet", "description", "Wallet " + wallet))));
        methods.add(Json.obj("payment_method_type", "upi", "title", "UPI", "upi", Json.obj("description", "Pay with any UPI app")));
        return Json.obj("status", "success", "payment_methods", methods,
            "header", Json.obj("title", "Select payment method", "subtitle", "Zomato Money balance: ₹" + ZOMATO_MONEY.get()));
    }

    /** Top-ups started: their track ids are topup-1, topup-2, ... */
    private static final java.util.concurrent.atomic.AtomicInteger TOP_UPS = new java.util.concurrent.atomic.AtomicInteger();

    /** Adding money to a wallet: a positive amount and a UPI or card method start its payment. */
    static Object topUp(Request request) {
        String amount = request.param("amount");
        String method = request.param("payment_method_type");
        if (request.param("wallet_id") == null) return Json.obj("status", "failed", "message", "Unknown wallet");
        if (amount == null || !amount.matches("[0-9]+(\\.[0-9]{1,2})?") || Double.parseDouble(amount) <= 0) {
            return Json.obj("status", "failed", "message", "Enter the amount to add");
        }
        if (method == null) return Json.obj("status", "failed", "message", "Select a payment method");
        String trackId = "topup-" + TOP_UPS.incrementAndGet();
        switch (method) {
            case "upi":
                return Json.obj("status", "success", "track_id", trackId, "flow_type", "upi_collect",
                    "polling_data", Json.obj("poll_interval", 5, "expiry_time", 300));
            case "card":
                return Json.obj("status", "success", "track_id", trackId, "flow_type", "native_otp");
            default:
                return Json.obj("status", "failed", "message", "Money can't be added with " + method);
        }
    }

    /**
     * A placed order's payment (form: the page's payment data, tab_id and amount among it, and the
     * picked payment_method_type): only Zomato Money pays, and only when it holds the amount.
     */
    static Object postOrderPay(Request request) {
        Double amount = request.doubleParam("amount");
        if (request.param("tab_id") == null || amount == null || amount <= 0) {
            return Json.obj("status", "failed", "message", "Nothing to pay for this order");
        }
        String rupees = "₹" + java.math.BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
        String method = request.param("payment_method_type");
        if (method == null) return Json.obj("status", "failed", "message", "Select a payment method to pay " + rupees);
        if (!method.equals("zomato_money")) {
            return Json.obj("status", "failed", "message", rupees + " can't be paid with " + method);
        }
        return pay((int) Math.ceil(amount))
            ? Json.obj("status", "success", "message", rupees + " paid from your Zomato Money")
            : Json.obj("status", "failed", "message", rupees + " could not be paid: your Zomato Money holds ₹" + ZOMATO_MONEY.get());
    }

    /** Retries asked for per payment: track id to how many times it was retried. */
    private static final java.util.Map<String, Integer> RETRIES = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * A failed payment retried (form track_id): the stand-in never pays it, so it answers the retry
     * page of an unpaid payment, naming the payment and how many times it was retried, with a footer
     * button that closes the page to place the order.
     */
    static Object retry(Request request) {
        String trackId = request.param("track_id");
        if (trackId == null) {
            return Json.obj("title", "Payment failed", "subtitle", "No payment to retry");
        }
        int attempt = RETRIES.merge(trackId, 1, Integer::sum);
        return Json.obj("title", "Payment failed",
            "subtitle", "Payment " + trackId + " is still unpaid after " + attempt + (attempt == 1 ? " retry" : " retries"),
            "options_title", "Pay using another method",
            "button", Json.obj("text", "Place order", "click_action", Json.obj("type", "dismiss_and_place_order")));
    }

    public static void register(StubServer server) {
        // Each server starts with nothing settled and no bank OTP set.
        SETTLED.clear();
        BANK_OTPS.clear();
        TOP_UPS.set(0);
        RETRIES.clear();
        ZOMATO_MONEY.set(0);
        grantedCreditLine = null;
        LINKED.clear();
        server.route("v2/payments/credit_line_wallet/sign_up", request -> {
            String wallet = grantedCreditLine;
            if (wallet != null) LINKED.add(wallet);
            return wallet == null
                ? Json.obj("status", "failed", "message", "Credit line wallet is not available")
                : Json.obj("status", "success", "message", "Credit line wallet " + wallet + " is linked", "linked_wallet", wallet);
        });
        server.route("v2/payments/wallet/remove", request -> {
            String wallet = request.param("wallet_id");
            return wallet != null && LINKED.remove(wallet)
                ? Json.obj("status", "success", "message", "Wallet " + wallet + " is removed")
                : Json.obj("status", "failed", "message", "Unknown wallet");
        });
        server.route("v2/payments/payment_options", PaymentsEndpoints::paymentOptions);
        server.route("v2/payments/zwallet/cart", request -> Json.obj(
            "status", "success", "title", "Zomato Money", "subtitle", "Balance: ₹" + ZOMATO_MONEY.get()));
        server.route("v2/payments/card_tokenisation/opt_in", request -> request.param("card_id") == null
            ? Json.obj("status", "failed", "message", "No card to secure")
            : Json.obj("status", "success", "message", "Your card is secured"));
        server.route("v2/payments/payment_options_v5", request -> Json.obj(
            "status", "success",
            "payment_options", java.util.List.of(Json.obj(
                "id", "upi_1", "payment_method_type", "upi",
                "title", Json.obj("text", "UPI"), "subtitle", Json.obj("text", "Pay with any UPI app")))));
        server.route("v2/payments/card/recache_cvv", request -> request.param("cvv") != null
                && request.param("cvv").matches("[0-9]{3,4}")
            ? Json.obj("status", "success", "message", "CVV verified")
            : Json.obj("status", "failed", "message", "Invalid CVV"));
        server.route("v2/payments/upi_collect/status", PaymentsEndpoints::settlement);
        server.route("v2/payments/bank_transfer/status", PaymentsEndpoints::settlement);
        server.route("v2/payments/wallet/topup", PaymentsEndpoints::topUp);
        server.route("v2/payments/post_order/pay", PaymentsEndpoints::postOrderPay);
        server.route("v2/payments/retry", PaymentsEndpoints::retry);
        server.route("v2/payments/banks", PaymentsEndpoints::banks);
        server.route("v2/sdk/complete_payment", request -> {
            String otp = BANK_OTPS.get(String.valueOf(request.param("track_id")));
            return otp != null && otp.equals(request.param("otp"))
                ? Json.obj("status", "success", "payment_status", 0)
                : Json.obj("status", "failed", "message", "The OTP is incorrect", "payment_status", 1);
        });
    }
}
