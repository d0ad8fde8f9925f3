/*
 * Stand-in for the app's server (stubs/): support chat endpoints. Chat tokens (support/get_token,
 * the gateway token calls), the chat SDK's sessions and messages, and callback sessions. Each server
 * keeps its own conversations: a conversation is named by the payload token it was opened for, and a
 * sent message gets a reply from the support agent that quotes it. A picture is uploaded in parts
 * (started, each part's URL asked for, PUT there, completed with the parts' eTags) and then sent as
 * an image message, whose URL the app asks for; the uploaded file is served at that URL.
 */
package com.zomato.stubs;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ChatEndpoints {

    /** The chat SDK version the app sends; other versions get no token from support/get_token. */
    static final String SDK_VERSION = "0.36.1";

    static final String AGENT = "Support agent";

    private static final class Conversation {
        final String id;
        final List<Map<String, Object>> messages = new ArrayList<>();
        String callbackStatus;
        int callbackAttempts;

        Conversation(String id) {
            this.id = id;
        }
    }

    private static final class Upload {
        final String fileName;
        final List<String> eTags = new ArrayList<>();
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        String path;

        Upload(String fileName) {
            this.fileName = fileName;
        }
    }

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final StubServer server;
    private Conversation lastCallback;
    private int nextMessageId = 1;
    private int nextUploadId = 1;

    private ChatEndpoints(StubServer server) {
        this.server = server;
    }

    public static void register(StubServer server) {
        ChatEndpoints chat = new ChatEndpoints(server);
        server.route("support/get_token", chat::supportToken);
        server.route("gw/onesupport/auth/get-access-token", chat::gatewayToken);
        server.route("gw/onesupport/auth/get-payload-token", chat::payloadToken);
        server.route("user/users/getOrCreateSession", chat::startSession);
        server.route("user/users/sendMessage", chat::sendMessage);
        server.route("user/users/getMessages", chat::getMessages);
        server.route("user/media/initiateUpload", chat::initiateUpload);
        server.route("user/media/uploadPart", chat::uploadPart);
        server.route("user/media/part", chat::putPart);
        server.route("user/media/completeUpload", chat::completeUpload);
        server.route("user/users/getMediaUrl", chat::getMediaUrl);
        server.route("user/pubsubconfig", chat::pubSubConfig);
        server.route("user/users/callback/getOrCreateConversation", chat::callbackSession);
        server.route("user/users/callback/closeRequest", chat::closeCallback);
        server.route("user/users/callback/requestCallAgain", chat::callAgain);
    }

    /** The app's token endpoint: a token for the known SDK version, none (still "success") otherwise. */
    synchronized Object supportToken(Request request) {
        String version = request.param("sdk_version");
        if (!SDK_VERSION.equals(version)) {
            return Json.obj("response", Json.obj("status", "success", "access_token", null));
        }
        return accessToken(version);
    }

    /** The gateway's token endpoint: a token for any SDK version. */
    synchronized Object gatewayToken(Request request) {
        String version = request.param("sdk_version");
        if (version == null) throw new Request.BadRequest("sdk_version is required");
        return accessToken(version);
    }

    private static Object accessToken(String version) {
        return Json.obj("response", Json.obj("status", "success",
            "access_token", Json.obj(
                "token", "chat-token-" + version,
                "payload", Json.obj(
                    "client_id", "zomato-android",
                    "user_id", "user-1",
                    "display_name", "Zomato user",
                    "token_expiry_time", 4102444800L))));
    }

    /** A payload token naming what the chat is about: the request's parameters, sorted by key. */
    Object payloadToken(Request request) {
        if (request.params.isEmpty()) throw new Request.BadRequest("no parameters to build a payload token from");
        StringBuilder token = new StringBuilder("payload");
        for (Map.Entry<String, String> e : new TreeMap<>(request.params).entrySet()) {
            token.append(':').append(e.getKey()).append('=').append(e.getValue());
        }
        return Json.obj("status", "success", "payload_token", token.toString());
    }

    /** Opens (or finds) the conversation of the body's payloadToken; a new one starts with a greeting (about the order when the token names one). */
    synchronized Object startSession(Request request) {
        String payloadToken = string(request.json(), "payloadToken");
        Conversation conversation = conversation(payloadToken);
        if (conversation.messages.isEmpty()) {
            boolean aboutOrder = payloadToken != null && payloadToken.contains(":order_id=");
            conversation.messages.add(message(null, AGENT, aboutOrder ? "Hi! How can we help you with this order?" : "Hi! How can we help you?"));
        }
        return Json.obj("status", "success", "conversationId", conversation.id, "channel", "chat/" + conversation.id);
    }

    /** Stores the user's message, adds the agent's reply to it, and answers the stored message. */
    synchronized Object sendMessage(Request request) {
        Map<?, ?> body = request.json();
        Conversation conversation = conversations.get(string(body, "conversationId"));
        if (conversation == null) throw new Request.BadRequest("unknown conversation");
        String text = string(body, "text");
        Object clientId = body.get("clientId");
        boolean image = "image".equals(string(body, "messageType"));
        Upload upload = image ? uploads.get(text) : null;
        if (image && (upload == null || upload.path == null)) throw new Request.BadRequest("no uploaded file " + text);
        Map<String, Object> sent = message(clientId == null ? null : ((Number) clientId).intValue(), "user", image ? null : text);
        if (image) {
            sent.put("messageType", "image");
            sent.put("mediaPath", upload.path);
        }
        conversation.messages.add(sent);
        conversation.messages.add(message(null, AGENT, image ? "We got your picture" : "We got your message: \"" + text + "\""));
        Map<String, Object> answer = new LinkedHashMap<>(sent);
        answer.put("status", "success");
        return answer;
    }

    /** The conversation's messages, oldest first. */
    synchronized Object getMessages(Request request) {
        Conversation conversation = conversations.get(request.param("conversationId"));
        if (conversation == null) throw new Request.BadRequest("unknown conversation");
        return Json.obj("messages", new ArrayList<>(conversation.messages), "hasMore", false);
    }

    /** Starts the upload of the body's file; only a picture that is not empty is taken. */
    synchronized Object initiateUpload(Request request) {
        Map<?, ?> body = request.json();
        String mimeType = string(body, "mimeType");
        if (mimeType == null || !mimeType.startsWith("image/")) throw new Request.BadRequest("Only pictures can be sent in the chat");
        Object size = body.get("size");
        if (!(size instanceof Number) || ((Number) size).longValue() <= 0) throw new Request.BadRequest("The picture is empty");
        String uploadId = "upload-" + nextUploadId++;
        uploads.put(uploadId, new Upload(string(body, "fileName")));
        return Json.obj("uploadId", uploadId);
    }

    /** Where to PUT the body's part of a started upload, on this server. */
    synchronized Object uploadPart(Request request) {
        Map<?, ?> body = request.json();
        String uploadId = string(body, "uploadId");
        openUpload(uploadId);
        Object part = body.get("partNumber");
        if (!(part instanceof Number)) throw new Request.BadRequest("partNumber is required");
        return Json.obj("url", "http://" + request.headers.get("host") + "/user/media/part?uploadId=" + uploadId
            + "&partNumber=" + ((Number) part).intValue());
    }

    /** Stores one part's bytes; its eTag is the hash of the bytes. */
    synchronized Object putPart(Request request) {
        Upload upload = openUpload(request.param("uploadId"));
        Integer part = request.intParam("partNumber");
        if (part == null || part != upload.eTags.size() + 1) throw new Request.BadRequest("parts go in order, from 1");
        String eTag = "etag-" + Integer.toHexString(request.body.hashCode());
        upload.eTags.add(eTag);
        upload.bytes.writeBytes(request.bytes);
        return Json.obj("eTag", eTag);
    }

    /** Finishes an upload whose eTags are those of its stored parts; answers the stored file's path, served from then on. */
    synchronized Object completeUpload(Request request) {
        Map<?, ?> body = request.json();
        String uploadId = string(body, "uploadId");
        Upload upload = openUpload(uploadId);
        if (upload.eTags.isEmpty() || !upload.eTags.equals(body.get("eTags"))) throw new Request.BadRequest("eTags do not match the parts");
        upload.path = "media/" + uploadId + "/" + upload.fileName;
        uploads.put(upload.path, upload);
        byte[] file = upload.bytes.toByteArray();
        server.route(upload.path, served -> file);
        return Json.obj("url", upload.path);
    }

    /** The URL of an image message's file on this server, and the conversation's channel. */
    synchronized Object getMediaUrl(Request request) {
        Conversation conversation = conversations.get(request.param("conversationID"));
        if (conversation == null) throw new Request.BadRequest("unknown conversation");
        String internalId = request.param("internalMessageID");
        for (Map<String, Object> message : conversation.messages) {
            if (internalId != null && internalId.equals(message.get("internalMessageId")) && message.get("mediaPath") != null) {
                return Json.obj("url", "http://" + request.headers.get("host") + "/" + message.get("mediaPath"),
                    "session", "chat/" + conversation.id);
            }
        }
        throw new Request.BadRequest("no image message " + internalId);
    }

    private Upload openUpload(String uploadId) {
        Upload upload = uploadId == null ? null : uploads.get(uploadId);
        if (upload == null || upload.path != null) throw new Request.BadRequest("no open upload " + uploadId);
        return upload;
    }

    /** The broker to listen on for the latest callback conversation (or the user's updates). */
    synchronized Object pubSubConfig(Request request) {
        String topic = lastCallback == null ? "chat/user-1" : "chat/" + lastCallback.id;
        return Json.obj("host", "127.0.0.1", "port", 1883, "username", "user-1", "password", "chat-token-" + SDK_VERSION,
            "topic", topic);
    }

    /** Opens (or finds) the callback conversation of the body's payloadToken and asks for a call. */
    synchronized Object callbackSession(Request request) {
        Map<?, ?> body = request.json();
        Conversation conversation = conversation(string(body, "payloadToken"));
        if (conversation.callbackStatus == null || "closed".equals(conversation.callbackStatus)) {
            conversation.callbackStatus = "requested";
            conversation.callbackAttempts = 1;
        }
        lastCallback = conversation;
        return callback(conversation, "We will call you back shortly");
    }

    /** Closes the latest callback request. */
    synchronized Object closeCallback(Request request) {
        if (lastCallback == null) throw new Request.BadRequest("no callback requested");
        lastCallback.callbackStatus = "closed";
        return callback(lastCallback, "Your callback request is cancelled");
    }

    /** Asks again for a call on the latest callback request; a closed one cannot be asked again. */
    synchronized Object callAgain(Request request) {
        if (lastCallback == null || "closed".equals(lastCallback.callbackStatus)) {
            throw new Request.BadRequest("no open callback request");
        }
        lastCallback.callbackAttempts++;
        lastCallback.callbackStatus = "requested";
        return callback(lastCallback, "We will call you again (attempt " + lastCallback.callbackAttempts + ")");
    }

    private static Object callback(Conversation conversation, String message) {
        Map<String, Object> response = Json.obj("status", "success", "message", message, "conversationId", conversation.id,
            "callbackStatus", conversation.callbackStatus);
        if ("requested".equals(conversation.callbackStatus)) {
            // An open request can be cancelled from the screen's footer, after a confirmation.
            response.put("footerButton", Json.obj("button", Json.obj("text", "Cancel callback"),
                "button_action", Json.obj("type", "cancel_callback")));
            response.put("cancelAlert", Json.obj("title", Json.obj("text", "Cancel your callback request?"),
                "positive_action", Json.obj("text", "Yes, cancel"), "neutral_action", Json.obj("text", "No")));
        }
        return response;
    }

    private Conversation conversation(String payloadToken) {
        if (payloadToken == null || payloadToken.isEmpty()) throw new Request.BadRequest("payloadToken is required");
        return conversations.computeIfAbsent("conv-" + Integer.toHexString(payloadToken.hashCode()), Conversation::new);
    }

    private Map<String, Object> message(Integer clientId, String sender, String text) {
        return Json.obj("internalMessageId", "msg-" + nextMessageId++, "clientId", clientId, "sender", sender,
            "text", text, "timestamp", 1700000000L + nextMessageId);
    }

    private static String string(Map<?, ?> body, String key) {
        Object value = body.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
