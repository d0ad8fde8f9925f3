/*
 * Stand-in for the app's server (stubs/): account settings requests (deleting the account) and the
 * feedback the user writes to the support team. Each accepted request is kept, per server.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SettingsEndpoints {

    /** The reasons the app offers for deleting an account (their "_en" texts). */
    static final List<String> DELETE_REASONS = List.of(
        "I don't want to use Zomato anymore",
        "I'm using a different account",
        "I'm worried about my privacy",
        "You are sending me too many emails/notifications",
        "The app is not working properly",
        "Other");

    static final List<String> FEEDBACK_TYPES = List.of("delete_bugs", "delete_privacy");

    private static final Map<StubServer, SettingsEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final List<Map<String, Object>> taken = Collections.synchronizedList(new ArrayList<>());

    private SettingsEndpoints() {
    }

    public static void register(StubServer server) {
        SettingsEndpoints endpoints = new SettingsEndpoints();
        BY_SERVER.put(server, endpoints);
        server.route("v2/user/delete_account", endpoints::deleteAccount);
        server.route("v2/feedback", endpoints::feedback);
    }

    /** The deletions and feedback server has taken, in order ("kind" says which). */
    public static List<Map<String, Object>> taken(StubServer server) {
        SettingsEndpoints endpoints = BY_SERVER.get(server);
        synchronized (endpoints.taken) {
            return new ArrayList<>(endpoints.taken);
        }
    }

    /**
     * POST form reason, comment: deletes the account when the reason is one the app offers;
     * "Other" needs a comment.
     */
    Object deleteAccount(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("delete_account is a POST");
        String reason = request.param("reason");
        String comment = request.params.getOrDefault("comment", "");
        if (reason == null || !DELETE_REASONS.contains(reason)) {
            return Json.obj("status", "failed", "message", "Please choose why you want to delete your account");
        }
        if ("Other".equals(reason) && comment.trim().isEmpty()) {
            return Json.obj("status", "failed", "message", "Please tell us why you want to delete your account");
        }
        taken.add(Json.obj("kind", "delete_account", "reason", reason, "comment", comment));
        return Json.obj("status", "success", "message", "Your account has been deleted");
    }

    /** POST form type, trigger_page, message: takes a non-empty message of a known type. */
    Object feedback(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("feedback is a POST");
        String type = request.param("type");
        if (type == null || !FEEDBACK_TYPES.contains(type)) throw new Request.BadRequest("unknown feedback type " + type);
        String message = request.params.getOrDefault("message", "").trim();
        if (message.isEmpty()) {
            return Json.obj("status", "failed", "message", "Please write your message");
        }
        taken.add(Json.obj("kind", "feedback", "type", type, "trigger_page", request.params.getOrDefault("trigger_page", ""),
            "message", message));
        return Json.obj("status", "success", "message", "Thanks, our team will get back to you");
    }
}
