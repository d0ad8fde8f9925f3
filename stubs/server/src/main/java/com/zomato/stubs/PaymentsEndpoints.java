/*
 * Stand-in for the app's server (stubs/): payments endpoints. The credit-line wallet sign-up is
 * refused: no credit line is granted and no payment is made here.
 */
package com.zomato.stubs;

public final class PaymentsEndpoints {

    private PaymentsEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("v2/payments/credit_line_wallet/sign_up", request -> Json.obj(
            "status", "failed", "message", "Credit line wallet is not available"));
    }
}
