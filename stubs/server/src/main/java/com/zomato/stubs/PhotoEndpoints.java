/*
 * Stand-in for the app's server (stubs/): the photo cake preview. An upload of the cropped photo
 * answers a poll id; polling that id answers "polling" until the preview is made (after
 * POLLS_BEFORE_READY polls), then the preview image URL. Unknown ids fail with a message.
 */
package com.zomato.stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PhotoEndpoints {

    /** Polls answered "polling" before a preview is ready. */
    static final int POLLS_BEFORE_READY = 2;
    static final long POLLING_TIME_MS = 300;

    private final StubServer server;
    private final AtomicInteger nextId = new AtomicInteger(1);
    /** Poll id to the number of polls answered so far. */
    private final Map<String, AtomicInteger> polls = new ConcurrentHashMap<>();

    private PhotoEndpoints(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        PhotoEndpoints endpoints = new PhotoEndpoints(server);
        server.route("v2/photo_cake/preview/trigger", endpoints::trigger);
        server.route("v2/photo_cake/preview/poll", endpoints::poll);
    }

    /** POST multipart with a "data" part and the photo in "user_image_file". */
    Object trigger(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("trigger is a POST");
        String type = request.headers.getOrDefault("content-type", "");
        if (!type.startsWith("multipart/form-data")) throw new Request.BadRequest("trigger takes multipart/form-data");
        if (!request.body.contains("name=\"user_image_file\"")) {
            return Json.obj("status", "failed", "message", "Please upload a photo");
        }
        if (!request.body.contains("name=\"data\"")) throw new Request.BadRequest("the data part is missing");
        String id = "preview-" + nextId.getAndIncrement();
        polls.put(id, new AtomicInteger());
        return Json.obj("status", "success",
            "response", Json.obj("poll_id", id, "polling_time_ms", POLLING_TIME_MS));
    }

    /** GET poll_id: "polling" for the first POLLS_BEFORE_READY polls, then the preview. */
    Object poll(Request request) {
        String id = request.param("poll_id");
        AtomicInteger count = id == null ? null : polls.get(id);
        if (count == null) {
            return Json.obj("status", "failed", "message", "We could not find this preview, please upload the photo again");
        }
        if (count.getAndIncrement() < POLLS_BEFORE_READY) {
            return Json.obj("status", "polling", "response", Json.obj("polling_time_ms", POLLING_TIME_MS));
        }
        return Json.obj("status", "success", "response", Json.obj(
            "preview_image_url", server.baseUrl() + "photo_cake/previews/" + id + ".jpg"));
    }
}
