/*
 * Stand-in for the app's server (stubs/): the QR scanner page. A table code is six letters or digits;
 * the server opens the restaurant's page for a known code and answers any other with a message.
 */
package com.zomato.stubs;

import java.util.List;
import java.util.Map;

public final class QrScannerEndpoints {

    /** Known table codes and the deep link each opens. */
    static final Map<String, String> TABLES = Map.of(
        "ZT1234", "zomato://restaurant/18001",
        "ZT5678", "zomato://restaurant/18002");

    private QrScannerEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("qr/page", QrScannerEndpoints::page);
        server.route("qr/resolve", QrScannerEndpoints::resolve);
    }

    static Object page(Request request) {
        return Json.obj(
            "header_title", Json.obj("text", "Scan the QR code on your table"),
            "header_button", List.of(Json.obj("text", "Help",
                "click_action", Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://chat")))),
            "sheet_collapsed_title", Json.obj("text", "Unable to scan?"),
            "sheet_collapsed_text_field", Json.obj("placeholder", Json.obj("text", "Enter the table code")),
            "sheet_expanded_title", Json.obj("text", "Enter the code printed under the QR"),
            "sheet_expanded_text_field", Json.obj("format", "XX-XXXX"),
            "sheet_expanded_button", Json.obj("text", "Continue"));
    }

    static Object resolve(Request request) {
        String code = request.param("code");
        String link = code == null ? null : TABLES.get(code.trim().toUpperCase());
        if (link == null) {
            return Json.obj("status", "failed", "message", "This code is not linked to any restaurant");
        }
        return Json.obj("status", "success",
            "action_item_data", Json.obj("type", "deeplink", "data", Json.obj("url", link)));
    }
}
