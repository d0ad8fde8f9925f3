/*
 * Stand-in for the app's server (stubs/): the user's profile fields that the edit-profile page saves.
 * Each user's fields are kept, per server, under the access token the request carries.
 */
package com.zomato.stubs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class UserInfoEndpoints {

    /** The fields a profile save may send; the server keeps no other. */
    static final List<String> FIELDS = List.of("name", "birthday", "anniversary", "gender", "mobile", "email");

    private static final Map<StubServer, UserInfoEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final Map<String, Map<String, Object>> users = Collections.synchronizedMap(new LinkedHashMap<>());

    private UserInfoEndpoints() {
    }

    public static void register(StubServer server) {
        UserInfoEndpoints endpoints = new UserInfoEndpoints();
        BY_SERVER.put(server, endpoints);
        server.route("gw/user/info", endpoints::info);
    }

    /** The fields stored for the user of accessToken ("" for a request without one); empty when none. */
    public static Map<String, Object> stored(StubServer server, String accessToken) {
        Map<String, Object> fields = BY_SERVER.get(server).users.get(accessToken);
        return fields == null ? Map.of() : new LinkedHashMap<>(fields);
    }

    /**
     * POST form name, birthday, anniversary, gender, mobile, email (each optional: a field left out
     * keeps its stored value): stores the fields for the user and answers with all the user's fields.
     * The name needs at least 3 characters and an email an "@".
     */
    Object info(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("user info is a POST");
        String name = request.params.get("name");
        if (name != null && name.trim().length() < 3) {
            return Json.obj("status", "failed", "message", "Name should be at least 3 characters");
        }
        String email = request.params.get("email");
        if (email != null && !email.contains("@")) {
            return Json.obj("status", "failed", "message", "Please enter a valid email");
        }
        String token = request.headers.getOrDefault("x-zomato-access-token", "");
        Map<String, Object> fields;
        synchronized (users) {
            fields = users.computeIfAbsent(token, t -> new LinkedHashMap<>());
            synchronized (fields) {
                for (String key : FIELDS) {
                    String value = request.params.get(key);
                    if (value != null) fields.put(key, value);
                }
                fields = new LinkedHashMap<>(fields);
            }
        }
        return Json.obj("status", "success", "user", fields);
    }
}
