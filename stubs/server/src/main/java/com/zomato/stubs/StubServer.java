/*
 * Stand-in for the app's server (stubs/): a small HTTP server on 127.0.0.1 (plain Java,
 * com.sun.net.httpserver) that answers the endpoints the app calls, computing each answer from the
 * request and DataSet. The app is pointed at it through the base-url setting (system property
 * zomato.base_url, or the "base_url" preference).
 *
 * Endpoints are registered per part in registerAll; each answers JSON (a file's bytes as they are). An unknown path answers 404,
 * a request a handler rejects answers 400, both with {"status":"failed","message":...}.
 *
 * Run alone: java -cp <classes> com.zomato.stubs.StubServer [port]
 */
package com.zomato.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {

    /** The system property the app reads its base URL from. */
    public static final String BASE_URL_PROPERTY = "zomato.base_url";

    /** Answers one request with an object Json can write, or a file's bytes. */
    public interface Handler {
        Object handle(Request request);
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        registerAll(this);
    }

    /** Every part's endpoints. */
    static void registerAll(StubServer server) {
        LocationEndpoints.register(server);
        HomeEndpoints.register(server);
        JumboEndpoints.register(server);
        LanguageEndpoints.register(server);
        SettingsEndpoints.register(server);
        ShortlinkEndpoints.register(server);
        SheetsEndpoints.register(server);
        OrderingEndpoints.register(server);
        OrderingRestEndpoints.register(server);
        OrderSummaryEndpoints.register(server);
        ChatEndpoints.register(server);
        LoginEndpoints.register(server);
        SyncEndpoints.register(server);
        PhotoEndpoints.register(server);
        ReviewsEndpoints.register(server);
        MembershipEndpoints.register(server);
        DiningEndpoints.register(server);
        TrackingEndpoints.register(server);
        QrScannerEndpoints.register(server);
        PaymentsEndpoints.register(server);
        MenuCartEndpoints.register(server);
        PromoEndpoints.register(server);
        BookmarksEndpoints.register(server);
        GenericCartEndpoints.register(server);
        WatchEndpoints.register(server);
        OrderForSomeOneEndpoints.register(server);
        MakeOrderEndpoints.register(server);
        SearchEndpoints.register(server);
        UserInfoEndpoints.register(server);
        ReportErrorEndpoints.register(server);
    }

    /** Starts a server on 127.0.0.1 at port (0: any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    /** Starts a server on a free port and points the app's base-url setting at it. */
    public static StubServer startForApp() throws IOException {
        StubServer stub = start(0);
        System.setProperty(BASE_URL_PROPERTY, stub.baseUrl());
        return stub;
    }

    /** Adds an endpoint; path is relative to the base URL, as Retrofit services name it. */
    public void route(String path, Handler handler) {
        routes.put(normalise(path), handler);
    }

    /** The endpoint at path (null when none), so a test that replaces it for a while can put it back. */
    public Handler handler(String path) {
        return routes.get(normalise(path));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** "METHOD path?query" of every request served so far, in order. */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        // A path that starts with "//" (a base URL ending in "/" joined with "/x") reads as an authority: it is the
        // path's first segment, as web servers take it.
        java.net.URI uri = exchange.getRequestURI();
        String path = normalise((uri.getRawAuthority() == null ? "" : "/" + uri.getRawAuthority()) + uri.getPath());
        String query = exchange.getRequestURI().getRawQuery();
        log.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        int status = 200;
        Object answer;
        Handler handler = routes.get(path);
        if (handler == null) {
            status = 404;
            answer = Json.obj("status", "failed", "message", "no endpoint " + path);
        } else {
            try {
                Map<String, String> headers = new LinkedHashMap<>();
                exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
                answer = handler.handle(new Request(exchange.getRequestMethod(), path, query, readBody(exchange),
                    headers, exchange.getRequestHeaders().getFirst("Content-Type")));
            } catch (Request.BadRequest e) {
                status = 400;
                answer = Json.obj("status", "failed", "message", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                answer = Json.obj("status", "failed", "message", String.valueOf(e));
            }
        }
        boolean file = answer instanceof byte[];
        byte[] bytes = file ? (byte[]) answer : Json.write(answer).getBytes(StandardCharsets.UTF_8);
        String fileType = file ? java.net.URLConnection.guessContentTypeFromName(path) : null;
        exchange.getResponseHeaders().set("Content-Type", file ? (fileType == null ? "application/octet-stream" : fileType)
            : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static String normalise(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.baseUrl());
    }
}
