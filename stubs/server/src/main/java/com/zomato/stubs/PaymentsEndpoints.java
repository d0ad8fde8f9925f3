/*
 * Stand-in for the app's server (stubs/): payments endpoints. The credit-line wallet sign-up is
 * refused: no credit line is granted and no payment is made here. The payment options page offers
 * no method (nothing can be paid), and the Zomato wallet of a cart holds no balance.
 */
package com.zomato.stubs;

public final class PaymentsEndpoints {

    private PaymentsEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("v2/payments/credit_line_wallet/sign_up", request -> Json.obj(
            "status", "failed", "message", "Credit line wallet is not available"));
        server.route("v2/payments/payment_options", request -> Json.obj(
            "status", "success",
            "header", Json.obj("title", "Select payment method", "subtitle", "No payment method is available")));
        server.route("v2/payments/zwallet/cart", request -> Json.obj(
            "status", "success", "title", "Zomato Money", "subtitle", "Balance: ₹0"));
    }
}
