/*
 * Stand-in for the app's server (stubs/): what the app's short links (https://zoma.to/...) stand
 * for. /h/<tab> opens home on a tab the data set's cities have, /lang the language page, /p/<id>
 * writing a review of restaurant <id> (which needs the user's photos), /a/<hash> the address shared
 * under that hash; any other link is unknown.
 */
package com.zomato.stubs;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

public final class ShortlinkEndpoints {

    private ShortlinkEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("v2/shortlink/resolve", ShortlinkEndpoints::resolve);
    }

    static Object resolve(Request request) {
        String url = request.param("url");
        if (url == null) throw new Request.BadRequest("url is required");
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new Request.BadRequest("url is not a link: " + url);
        }
        if (!"zoma.to".equalsIgnoreCase(uri.getHost())) throw new Request.BadRequest("not a short link: " + url);
        String[] parts = uri.getPath() == null ? new String[0] : uri.getPath().replaceAll("^/+|/+$", "").split("/");
        if (parts.length == 2 && parts[0].equals("h") && isServedTab(parts[1])) {
            return found("zomato://home?tab=" + parts[1], null);
        }
        if (parts.length == 1 && parts[0].equals("lang")) {
            return found("zomato://change_language", null);
        }
        if (parts.length == 2 && parts[0].equals("p") && parts[1].matches("\\d+")) {
            return found("zomato://write_review?res_id=" + parts[1], "storage");
        }
        if (parts.length == 2 && parts[0].equals("a") && LocationEndpoints.isShared(parts[1])) {
            return found("zomato://shared_address?hash=" + parts[1], null);
        }
        return Json.obj("status", "failed", "message", "This link is not valid anymore");
    }

    private static boolean isServedTab(String tabId) {
        for (DataSet.City city : DataSet.CITIES) {
            if (city.tabIds.contains(tabId)) return true;
        }
        return false;
    }

    private static Map<String, Object> found(String deeplink, String permission) {
        Map<String, Object> answer = Json.obj("status", "success", "deeplink", deeplink);
        if (permission != null) answer.put("permission", permission);
        return answer;
    }
}
