/*
 * Stand-in for the app's server (stubs/): logging in and "Login with Zomato" for other apps.
 * A user logs in with the one-time hash of a login link sent to them (worked out from the user's
 * id and phone), or with an OTP sent to their phone, or skips login for a guest token; a login's
 * old access token is traded for an OAuth token. An app registered here by client id may ask
 * for the user's consent when its package name and one of its signing certificates match the
 * registration; the page it gets offers to grant (a call that answers an auth code worked out from the
 * client and package, and closes the page) or decline (which closes the page).
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LoginEndpoints {

    private LoginEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("gw/login-with-zomato/get-consent", LoginEndpoints::consent);
        server.route("gw/login-with-zomato/grant-consent", LoginEndpoints::grant);
        server.route("auth/login_with_hash", LoginEndpoints::loginWithHash);
        server.route("auth/skip_login", LoginEndpoints::skipLogin);
        server.route("auth/migrate_token", LoginEndpoints::migrateToken);
        server.route("auth/send_otp", LoginEndpoints::sendOtp);
        server.route("auth/verify_otp", LoginEndpoints::verifyOtp);
        server.route("v2/phone/send_code", LoginEndpoints::sendPhoneCode);
        server.route("v2/phone/verify_code", LoginEndpoints::verifyPhoneCode);
    }

    /** A user who can log in. */
    static final class User {
        final int id;
        final String name;
        final String phone;

        User(int id, String name, String phone) {
            this.id = id;
            this.name = name;
            this.phone = phone;
        }
    }

    static final List<User> USERS = List.of(
        new User(101, "Asha Rao", "9800000101"),
        new User(102, "Vikram Shah", "9800000102"));

    /** The hash in the login link sent to a user. */
    static String loginHash(User user) {
        return "lh" + Integer.toHexString((user.id + ":" + user.phone).hashCode());
    }

    /**
     * Logs in the user whose login link carries hash (form field): status success with an access
     * token for the user and the device's android_token. An unknown hash answers status failed
     * with a message.
     */
    static Object loginWithHash(Request request) {
        String hash = request.param("hash");
        if (hash == null) throw new Request.BadRequest("hash is required");
        for (User user : USERS) {
            if (!loginHash(user).equals(hash)) continue;
            String device = request.param("android_token");
            return Json.obj("status", "success", "user_id", user.id, "access_token",
                "at-" + user.id + "-" + Integer.toHexString((device == null ? "" : device).hashCode()));
        }
        return Json.obj("status", "failed", "message", "This login link has expired. Please log in again.");
    }

    /**
     * Trades the access token of a login (access_token, form field) for an OAuth token of the same
     * user; a token no login gave out answers status failed with a message.
     */
    static Object migrateToken(Request request) {
        String token = request.param("access_token");
        if (token == null) throw new Request.BadRequest("access_token is required");
        for (User user : USERS) {
            if (!token.startsWith("at-" + user.id + "-")) continue;
            return Json.obj("status", "success", "zomato_access_token",
                "zat-" + user.id + "-" + Integer.toHexString(token.hashCode()));
        }
        return Json.obj("status", "failed", "message", "Your session has expired. Please log in again.");
    }

    /** Seconds before the login page lets an OTP be sent again. */
    static final int OTP_RETRY_INTERVAL = 30;

    static User userByPhone(String phone) {
        for (User user : USERS) {
            if (user.phone.equals(phone)) return user;
        }
        return null;
    }

    /** The OTP "sent" to a user's phone (worked out from the user's id). */
    public static String otp(String phone) {
        User user = userByPhone(phone);
        return user == null ? null : String.format(java.util.Locale.ROOT, "%04d", (user.id * 7919) % 10000);
    }

    /**
     * Sends an OTP to the phone (form field) of a known user: status success with the login page's
     * retry interval and disclaimer; an unknown number answers status failed with a message.
     */
    static Object sendOtp(Request request) {
        String phone = request.param("phone");
        if (phone == null) throw new Request.BadRequest("phone is required");
        if (userByPhone(phone) == null) return Json.obj("status", "failed", "message", "No account uses this number");
        return Json.obj("status", "success", "meta_data", Json.obj("retry_interval", OTP_RETRY_INTERVAL,
            "disclaimer_text", "We sent a 4 digit code to " + phone));
    }

    /**
     * Checks the OTP (form fields phone, otp): the right code logs the user in (status success
     * with an access token and the user's id); a wrong one answers status failed with a message.
     */
    static Object verifyOtp(Request request) {
        String phone = request.param("phone");
        String code = otp(phone);
        if (code == null || !code.equals(request.param("otp"))) {
            return Json.obj("status", "failed", "message", "The code you entered is wrong");
        }
        User user = userByPhone(phone);
        return Json.obj("status", "success", "user_id", user.id, "access_token",
            "at-" + user.id + "-" + Integer.toHexString(phone.hashCode()));
    }

    /** The request id and the code of a phone number's verification (worked out from the number). */
    static int phoneRequestId(String phone) {
        return Math.abs(phone.hashCode() % 100000);
    }

    public static String phoneCode(String phone) {
        return String.format(java.util.Locale.ROOT, "%04d", Math.abs(phone.hashCode() * 31 % 10000));
    }

    /**
     * Sends a verification code to phone (form field, 10 digits): status 1 with the request id; any
     * other number answers status 0 with an error_message.
     */
    static Object sendPhoneCode(Request request) {
        String phone = request.param("phone");
        if (phone == null || !phone.matches("\\d{10}")) {
            return Json.obj("status", 0, "error_message", "Enter a valid 10 digit number");
        }
        return Json.obj("status", 1, "message", "We sent a code to " + phone, "request_id", phoneRequestId(phone));
    }

    /** Checks the code (form fields phone, request_id, code): status 1 when right, 0 with a message. */
    static Object verifyPhoneCode(Request request) {
        String phone = request.param("phone");
        if (phone == null) throw new Request.BadRequest("phone is required");
        boolean right = String.valueOf(phoneRequestId(phone)).equals(request.param("request_id"))
            && phoneCode(phone).equals(request.param("code"));
        return right ? Json.obj("status", 1, "message", "Your number is verified")
            : Json.obj("status", 0, "error_message", "The code you entered is wrong");
    }

    /** A guest token for the app version asking (app_version, form field); without one, failed. */
    static Object skipLogin(Request request) {
        String version = request.param("app_version");
        if (version == null) return Json.obj("response", Json.obj("status", "failed"));
        return Json.obj("response", Json.obj("status", "success", "token",
            "guest-" + Integer.toHexString(version.hashCode())));
    }

    /** An app allowed to ask: its client id, name, package, signing certificate and what it gets. */
    static final class ClientApp {
        final String clientId;
        final String name;
        final String packageName;
        final String certificate;
        final List<String> scopes;

        ClientApp(String clientId, String name, String packageName, String certificate, List<String> scopes) {
            this.clientId = clientId;
            this.name = name;
            this.packageName = packageName;
            this.certificate = certificate;
            this.scopes = scopes;
        }
    }

    static final List<ClientApp> CLIENTS = List.of(
        new ClientApp("grocer-android", "Grocer", "com.example.grocer", "30820a1b3c4d",
            List.of("your name", "your phone number")),
        new ClientApp("tickets-android", "Tickets", "com.example.tickets", "308255aa66bb",
            List.of("your name", "your email address", "your city")));

    static ClientApp client(String clientId) {
        for (ClientApp app : CLIENTS) {
            if (app.clientId.equals(clientId)) return app;
        }
        return null;
    }

    /**
     * The consent page for the app in the body (client_id, package_name, certificates). An unknown
     * client, or a package or certificates that do not match its registration, answer status failed.
     */
    static Object consent(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("POST required");
        Map<?, ?> body = request.json();
        Object clientId = body.get("client_id");
        if (clientId == null) throw new Request.BadRequest("client_id is required");
        ClientApp app = client(String.valueOf(clientId));
        if (app == null) return Json.obj("status", "failed", "message", "This app is not registered with Zomato");
        Object certificates = body.get("certificates");
        if (!app.packageName.equals(body.get("package_name"))
                || !(certificates instanceof List) || !((List<?>) certificates).contains(app.certificate)) {
            return Json.obj("status", "failed", "message", "We could not verify " + app.name);
        }

        List<Object> items = new ArrayList<>();
        for (String scope : app.scopes) items.add(text(app.name + " will get " + scope));
        return Json.obj(
            "status", "success",
            "title", text("Continue to " + app.name + " with Zomato"),
            "subtitle", text("Zomato shares only what is listed below"),
            "consent_items", items,
            // Allow posts the grant for this app; Not now closes the page
            "button", button("Allow", Json.obj("type", "api_call_on_tap", "data", Json.obj(
                "url", "gw/login-with-zomato/grant-consent",
                "post_body", Json.write(Json.obj("client_id", app.clientId, "package_name", app.packageName))))),
            "secondary_button", button("Not now", Json.obj("type", "dismiss_page")),
            "footer", text("You can remove " + app.name + "'s access from your Zomato settings"));
    }

    /**
     * The user's grant for the app in the body (client_id, package_name): its auth code, and the
     * action that closes the consent page; an unknown client or another package answer status failed.
     */
    static Object grant(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("POST required");
        Map<?, ?> body = request.json();
        ClientApp app = client(String.valueOf(body.get("client_id")));
        if (app == null) return Json.obj("status", "failed", "message", "This app is not registered with Zomato");
        if (!app.packageName.equals(body.get("package_name"))) {
            return Json.obj("status", "failed", "message", "We could not verify " + app.name);
        }
        return Json.obj("status", "success", "auth_code", authCode(app), "success_action", Json.obj("type", "dismiss_page"));
    }

    /** The code an app exchanges for the user's details: fixed for a client and its package. */
    static String authCode(ClientApp app) {
        return "lwz-" + Integer.toHexString((app.clientId + "|" + app.packageName).hashCode());
    }

    private static Map<String, Object> text(String text) {
        return Json.obj("text", text);
    }

    private static Map<String, Object> button(String text, Map<String, Object> clickAction) {
        return Json.obj("text", text, "type", "solid", "click_action", clickAction);
    }
}
