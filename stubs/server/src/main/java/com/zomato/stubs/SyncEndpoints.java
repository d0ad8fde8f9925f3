/*
 * Stand-in for the app's server (stubs/): the periodic sync worker's calls, the install's daily
 * "alive" sync and the push token registration. Each accepted call is kept, per server.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SyncEndpoints {

    private static final Map<StubServer, SyncEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final List<Map<String, Object>> taken = Collections.synchronizedList(new ArrayList<>());

    private SyncEndpoints() {
    }

    public static void register(StubServer server) {
        SyncEndpoints endpoints = new SyncEndpoints();
        BY_SERVER.put(server, endpoints);
        server.route("v2/app_sync", endpoints::appSync);
        server.route("v2/notifications/register_token", endpoints::registerToken);
    }

    /** The syncs and token registrations server has taken, in order ("kind" says which). */
    public static List<Map<String, Object>> taken(StubServer server) {
        SyncEndpoints endpoints = BY_SERVER.get(server);
        synchronized (endpoints.taken) {
            return new ArrayList<>(endpoints.taken);
        }
    }

    /** POST form device_id, app_version, city_id: an install with a device id is recorded. */
    Object appSync(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("app_sync is a POST");
        String deviceId = request.params.getOrDefault("device_id", "");
        if (deviceId.isEmpty()) return Json.obj("status", "failed", "message", "device_id is missing");
        taken.add(Json.obj("kind", "app_sync", "device_id", deviceId,
            "app_version", request.params.getOrDefault("app_version", ""),
            "city_id", request.params.getOrDefault("city_id", "0")));
        return Json.obj("status", "success");
    }

    /** POST form token, user_id: a non-empty token is registered. */
    Object registerToken(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("register_token is a POST");
        String token = request.params.getOrDefault("token", "");
        if (token.isEmpty()) return Json.obj("status", "failed", "message", "token is missing");
        taken.add(Json.obj("kind", "register_token", "token", token,
            "user_id", request.params.getOrDefault("user_id", "0")));
        return Json.obj("status", "success");
    }
}
