/*
 * Stand-in for the app's server (stubs/): one request as the handlers see it, with the query and
 * form parameters decoded.
 */
package com.zomato.stubs;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    public final String method;
    public final String path;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public final String body;
    /** The body as sent, for a body that is not text. */
    public final byte[] bytes;

    public Request(String method, String path, String query, byte[] bytes, Map<String, String> headers,
                   String contentType) {
        this.method = method;
        this.path = path;
        this.bytes = bytes;
        this.body = new String(bytes, StandardCharsets.UTF_8);
        this.headers = headers;
        this.params = new LinkedHashMap<>();
        decode(query, params);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            decode(body, params);
        }
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    public Double doubleParam(String name) {
        String value = param(name);
        if (value == null) return null;
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            throw new BadRequest(name + " is not a number: " + value);
        }
    }

    public Integer intParam(String name) {
        return wholeNumber(name, param(name));
    }

    /** The whole number under {@code name} in the key=value pairs of {@code encoded}; null when it has none. */
    static Integer intIn(String encoded, String name) {
        return wholeNumber(name, decodeParams(encoded).get(name));
    }

    private static Integer wholeNumber(String name, String value) {
        if (value == null) return null;
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw new BadRequest(name + " is not a whole number: " + value);
        }
    }

    /**
     * The JSON object the body holds; an empty map when the body is not one (empty, a form, a list).
     * A body that opens as an object but is not valid JSON is a BadRequest.
     */
    public Map<?, ?> json() {
        if (body == null || !body.trim().startsWith("{")) return Map.of();
        return (Map<?, ?>) JsonReader.parse(body);
    }

    /** The key=value pairs of {@code encoded} (a query string's form), decoded; a repeated key keeps its last value. */
    static Map<String, String> decodeParams(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        decode(encoded, params);
        return params;
    }

    private static void decode(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A request the handler cannot answer; the server replies 400 with the message. */
    public static final class BadRequest extends RuntimeException {
        public BadRequest(String message) {
            super(message);
        }
    }
}
