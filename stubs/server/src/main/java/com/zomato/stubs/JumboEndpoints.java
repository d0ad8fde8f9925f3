/*
 * Stand-in for the app's server (stubs/): Jumbo's event collector. It takes one batch of the app's
 * analytics events at a time and keeps what it received, per server, for whoever started it.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class JumboEndpoints {

    private static final Map<StubServer, JumboEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());
    private final List<Integer> batchSizes = Collections.synchronizedList(new ArrayList<>());

    private JumboEndpoints() {
    }

    public static void register(StubServer server) {
        JumboEndpoints collector = new JumboEndpoints();
        BY_SERVER.put(server, collector);
        server.route("jumbo/v2/events", collector::events);
    }

    /** Every event server has accepted, in the order received. */
    public static List<Map<String, Object>> received(StubServer server) {
        JumboEndpoints collector = BY_SERVER.get(server);
        synchronized (collector.events) {
            return new ArrayList<>(collector.events);
        }
    }

    /** How many events each accepted batch held. */
    public static List<Integer> batchSizes(StubServer server) {
        JumboEndpoints collector = BY_SERVER.get(server);
        synchronized (collector.batchSizes) {
            return new ArrayList<>(collector.batchSizes);
        }
    }

    /**
     * POST {"app_payload": [event...]}; each event is {"header": {..., "device_id"}, "payload":
     * {"table", "event", "data"}}. A batch with an event lacking its device id or table is refused
     * whole (400), as is anything but a POST. Answers how many events were taken, per table.
     */
    @SuppressWarnings("unchecked")
    Object events(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("events are sent with POST");
        Object list = request.json().get("app_payload");
        if (!(list instanceof List)) throw new Request.BadRequest("app_payload must be a list");
        List<Map<String, Object>> batch = new ArrayList<>();
        Map<String, Object> perTable = new LinkedHashMap<>();
        int index = 0;
        for (Object item : (List<Object>) list) {
            if (!(item instanceof Map)) throw new Request.BadRequest("event " + index + " is not an object");
            Map<String, Object> event = (Map<String, Object>) item;
            Object header = event.get("header");
            Object deviceId = header instanceof Map ? ((Map<String, Object>) header).get("device_id") : null;
            if (!(deviceId instanceof String) || ((String) deviceId).isEmpty()) {
                throw new Request.BadRequest("event " + index + " has no device_id");
            }
            Object payload = event.get("payload");
            Object table = payload instanceof Map ? ((Map<String, Object>) payload).get("table") : null;
            if (!(table instanceof String) || ((String) table).isEmpty()) {
                throw new Request.BadRequest("event " + index + " names no table");
            }
            perTable.merge((String) table, 1, (a, b) -> (Integer) a + (Integer) b);
            batch.add(event);
            index++;
        }
        events.addAll(batch);
        batchSizes.add(batch.size());
        return Json.obj("status", "success", "count", batch.size(), "tables", perTable);
    }
}
