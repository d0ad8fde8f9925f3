/*
 * Stand-in for the app's server (stubs/): the home screen's tabs for the user's city, from DataSet.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HomeEndpoints {

    private HomeEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("v2/tabbed/home", HomeEndpoints::home);
        server.route("lastviewedrestaurants.json", HomeEndpoints::lastViewedRestaurants);
        server.route("v2/user/profile", HomeEndpoints::userProfile);
        server.route("v2/user/side_menu", HomeEndpoints::sideMenu);
        server.route("v2/user/cover_photos", HomeEndpoints::coverPhotos);
        server.route("v2/user/cover_photo", HomeEndpoints::setCoverPhoto);
        server.route("v2/search/config", HomeEndpoints::searchConfig);
        server.route("v2/user/suggested_foodies", HomeEndpoints::suggestedFoodies);
    }

    /** The restaurants a signed-in user has opened, newest first: id and name. */
    static final List<Map<String, Object>> LAST_VIEWED = List.of(
        Json.obj("id", 18_400_001, "name", "Spice Route"),
        Json.obj("id", 18_400_002, "name", "The Noodle Bar"),
        Json.obj("id", 18_400_003, "name", "Green Bowl"));

    /**
     * Signed-in users of the stub (the users of LoginEndpoints.USERS): id, name, photo, phone, how
     * many follow them and how many they follow, cover photo.
     */
    static final List<Map<String, Object>> USERS = List.of(
        Json.obj("id", 101, "name", "Asha Rao", "thumb_image", "https://example.com/u/101.jpg", "phone", "+919800000101",
            "followers_count", 42, "following_count", 17, "cover_image", "https://example.com/u/101-cover.jpg"),
        Json.obj("id", 102, "name", "Vikram Shah", "thumb_image", "https://example.com/u/102.jpg", "phone", "+919800000102",
            "followers_count", 1, "following_count", 3, "cover_image", "https://example.com/u/102-cover.jpg"));

    /** The stock cover photos a user may pick: id, url. */
    static final List<Map<String, Object>> COVER_PHOTOS = List.of(
        Json.obj("id", "c1", "url", "https://example.com/covers/c1.jpg"),
        Json.obj("id", "c2", "url", "https://example.com/covers/c2.jpg"),
        Json.obj("id", "c3", "url", "https://example.com/covers/c3.jpg"));

    /** The cover photo each user set (user id to url), kept for the JVM. */
    static final Map<Integer, String> COVERS = new ConcurrentHashMap<>();

    private static Map<String, Object> user(Integer userId) {
        for (Map<String, Object> user : USERS) {
            if (!userId.equals(user.get("id"))) continue;
            Map<String, Object> copy = new LinkedHashMap<>(user);
            copy.put("cover_image", COVERS.getOrDefault(userId, (String) user.get("cover_image")));
            return copy;
        }
        return null;
    }

    /** GET user_id: the stock cover photos, the one that is the user's cover "set"; "failed" for a guest or an unknown id. */
    static Object coverPhotos(Request request) {
        Integer userId = request.intParam("user_id");
        if (userId == null) throw new Request.BadRequest("user_id is required");
        Map<String, Object> user = user(userId);
        if (user == null) return Json.obj("status", "failed", "message", "No such user");
        List<Object> photos = new ArrayList<>();
        for (Map<String, Object> photo : COVER_PHOTOS) {
            photos.add(Json.obj("id", photo.get("id"), "url", photo.get("url"), "set", photo.get("url").equals(user.get("cover_image"))));
        }
        return Json.obj("status", "success", "photos", photos);
    }

    /** POST user_id, photo_id: makes the stock photo the user's cover; "failed" for an unknown user or photo. */
    static Object setCoverPhoto(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("setting a cover is a POST");
        Integer userId = request.intParam("user_id");
        if (userId == null) throw new Request.BadRequest("user_id is required");
        for (Map<String, Object> photo : COVER_PHOTOS) {
            if (user(userId) != null && photo.get("id").equals(request.param("photo_id"))) {
                COVERS.put(userId, (String) photo.get("url"));
                return Json.obj("status", "success");
            }
        }
        return Json.obj("status", "failed", "message", "No such cover photo");
    }

    /**
     * GET user_id: the profile of a known user, with the subzones they are an expert of
     * (ReviewsEndpoints.EXPERTS, each with the hash that names its stories), or of a suggested
     * foodie (id, name); a guest or an unknown id has none ("failed").
     */
    static Object userProfile(Request request) {
        Integer userId = request.intParam("user_id");
        if (userId == null) throw new Request.BadRequest("user_id is required");
        Map<String, Object> user = user(userId);
        if (user != null) {
            List<Object> expertise = new ArrayList<>();
            for (ReviewsEndpoints.Expert expert : ReviewsEndpoints.EXPERTS) {
                if (expert.userId != userId) continue;
                Map<String, Object> subzone = expert.subzoneJson();
                subzone.put("unique_hash", ReviewsEndpoints.expertiseHash(expert.userId, expert.subzoneId));
                expertise.add(subzone);
            }
            user.put("expertise", expertise);
            return Json.obj("status", "success", "user", user);
        }
        for (Map<String, Object> foodie : FOODIES) {
            if (!userId.equals(foodie.get("id"))) continue;
            return Json.obj("status", "success", "user", Json.obj("id", userId, "name", foodie.get("name")));
        }
        return Json.obj("status", "failed", "message", "No such user");
    }

    /**
     * GET user_id: the side menu (drawer) of a known user: a header with the user's name and phone,
     * and the side bar's items, each opening its page by a link: the first the user's bookmarks
     * (counting them), the second the app's language; a guest or an unknown id is refused (400).
     */
    static Object sideMenu(Request request) {
        Integer userId = request.intParam("user_id");
        if (userId == null) throw new Request.BadRequest("user_id is required");
        for (Map<String, Object> user : USERS) {
            if (!userId.equals(user.get("id"))) continue;
            int bookmarks = BookmarksEndpoints.BOOKMARKS.getOrDefault(userId, List.of()).size();
            return Json.obj(
                "header_data", Json.obj("title", text((String) user.get("name")), "subtitle", text((String) user.get("phone"))),
                "side_bar_data", Json.obj("items", List.of(
                    Json.obj("title", text("Bookmarks (" + bookmarks + ")"), "click_action", deeplink("zomato://bookmarks")),
                    Json.obj("title", text("Language"), "click_action", deeplink("zomato://change_language")))));
        }
        throw new Request.BadRequest("No such user");
    }

    /** A click action that opens [url] through the app's link router. */
    private static Map<String, Object> deeplink(String url) {
        return Json.obj("type", "deeplink", "data", Json.obj("url", url));
    }

    /** Foodies of the stub who write about a city: city id, id, name, counts. */
    static final List<Map<String, Object>> FOODIES = List.of(
        Json.obj("city_id", 1, "id", 11, "name", "Neha Kapoor", "reviews_count", 120, "followers_count", 3400, "blogs_count", 4),
        Json.obj("city_id", 1, "id", 12, "name", "Arjun Singh", "reviews_count", 1, "followers_count", 1, "blogs_count", 0),
        Json.obj("city_id", 3, "id", 13, "name", "Priya Nair", "reviews_count", 56, "followers_count", 890, "blogs_count", 2));

    /** GET city_id: the foodies of a served city to follow (none yet followed); "failed" elsewhere. */
    static Object suggestedFoodies(Request request) {
        Integer cityId = request.intParam("city_id");
        if (cityId == null) throw new Request.BadRequest("city_id is required");
        if (DataSet.city(cityId) == null) return Json.obj("status", "failed", "message", "We are not available in this city yet");
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> foodie : FOODIES) {
            if (!cityId.equals(foodie.get("city_id"))) continue;
            users.add(Json.obj("id", foodie.get("id"), "name", foodie.get("name"), "followed_by_browser", false,
                "reviews_count", foodie.get("reviews_count"), "followers_count", foodie.get("followers_count"),
                "blogs_count", foodie.get("blogs_count")));
        }
        return Json.obj("status", "success", "users", users);
    }

    /** GET city_id: the search bar's placeholder in a served city, which names the city; "failed" elsewhere. */
    static Object searchConfig(Request request) {
        Integer cityId = request.intParam("city_id");
        DataSet.City city = cityId == null ? null : DataSet.city(cityId);
        if (city == null) return Json.obj("status", "failed", "message", "We are not available in this city yet");
        return Json.obj("status", "success",
            "config", Json.obj("placeholder", "Search for restaurants in " + city.name));
    }

    /** GET user_id: a guest (user_id 0) has viewed nothing, a signed-in user the LAST_VIEWED list. */
    static Object lastViewedRestaurants(Request request) {
        Integer userId = request.intParam("user_id");
        if (userId == null) throw new Request.BadRequest("user_id is required");
        List<Object> restaurants = new ArrayList<>();
        if (userId > 0) {
            for (Map<String, Object> restaurant : LAST_VIEWED) restaurants.add(Json.obj("restaurant", restaurant));
        }
        return Json.obj("status", "success", "restaurants", restaurants);
    }

    /**
     * The tabs of the city given by city_id, or of the city served at lat, lon, or of the city or
     * place (subzone) given by entity_id and entity_type. The selected tab is
     * tab_id when the city has it, otherwise the city's first tab. The header above the tabs names
     * the city.
     */
    static Object home(Request request) {
        Integer cityId = request.intParam("city_id");
        DataSet.City city;
        Integer entityId = request.intParam("entity_id");
        if (cityId != null) {
            city = DataSet.city(cityId);
        } else if (entityId != null) {
            String type = request.param("entity_type");
            city = "city".equals(type) ? DataSet.city(entityId) : null;
            for (DataSet.Place place : DataSet.PLACES) {
                if ("subzone".equals(type) && place.id == entityId) city = DataSet.city(place.cityId);
            }
        } else {
            Double lat = request.doubleParam("lat");
            Double lon = request.doubleParam("lon");
            if (lat == null || lon == null) throw new Request.BadRequest("city_id, lat and lon, or entity_id are required");
            DataSet.Place place = DataSet.nearestServedPlace(lat, lon);
            if (place == null) {
                // The set-location screen the app shows instead of the tabs: why, and where the app is live.
                List<String> names = new ArrayList<>();
                for (DataSet.City served : DataSet.CITIES) names.add(served.name);
                String message = "We are not available at this location yet";
                return Json.obj("status", "failed", "message", message, "title", message,
                    "subtitle", "Set a location in " + String.join(", ", names));
            }
            city = DataSet.city(place.cityId);
        }
        if (city == null) {
            return Json.obj("status", "failed", "message", "We are not available in this city yet");
        }
        String tabId = request.param("tab_id");
        String selected = tabId != null && city.tabIds.contains(tabId) ? tabId : city.tabIds.get(0);
        List<Object> tabs = new ArrayList<>();
        for (String id : city.tabIds) tabs.add(tab(id));
        return Json.obj(
            "status", "success",
            "city_id", city.id,
            "city_name", city.name,
            "selected_tab_id", selected,
            "show_lang_options", city.languages.size() > 1,
            "languages", city.languages,
            "search_snippet_header", Json.obj("location_header", Json.obj("title", text(city.name))),
            "tabs", tabs);
    }

    static Map<String, Object> tab(String id) {
        switch (id) {
            case "home":
                return tab(id, "delivery", "Delivery", subtab("order", "Delivery"), subtab("takeaway", "Takeaway"));
            case "dineout":
                return tab(id, "dining", "Dining", subtab("dineout", "Dining Out"), subtab("nightlife", "Nightlife"));
            case "gold":
                return tab(id, "gold", "Gold", withParams(subtab("gold", "Gold"), "page_type=gold"),
                    withParams(subtab("gold_dineout", "Gold dining"), "page_type=gold_dineout"));
            case "events_v2":
                // The events page posts its search_post_body_params to the events search (SearchEndpoints.events).
                Map<String, Object> events = new LinkedHashMap<>(subtab("events_v2", "Events"));
                events.put("search_post_body_params", "{\"page_type\":\"events_v2\"}");
                return withTooltip(tab(id, "live", "Live", events), "Live events near you");
            case "order_history":
                return tab(id, "order_history", "Orders", subtab("order_history", "Past orders"));
            case "profile":
                return tab(id, "profile", "Profile", subtab("profile", "Profile"),
                    withApi(subtab("side_menu", "Menu"), "v2/user/side_menu"));
            default:
                throw new IllegalArgumentException("no tab " + id);
        }
    }

    /** A tab: its id (the app's tab type), track id, title and sub tabs (pages). */
    private static Map<String, Object> tab(String id, String trackId, String title, Object... subtabs) {
        return Json.obj("id", id, "track_id", trackId, "title", text(title), "subtabs", List.of(subtabs));
    }

    /** [tab] with a tooltip pointing at it, told apart by the tab's id. */
    private static Map<String, Object> withTooltip(Map<String, Object> tab, String title) {
        Map<String, Object> withTooltip = new LinkedHashMap<>(tab);
        withTooltip.put("tooltip", Json.obj("identifier", tab.get("id"),
            "data", Json.obj("type", "tooltip_type_2", "data", Json.obj("title", text(title)))));
        return withTooltip;
    }

    /** A sub tab: the page type the app builds its page from, its title and its track id. */
    private static Map<String, Object> subtab(String pageType, String title) {
        return Json.obj("page_type", pageType, "title", text(title), "extra_data", Json.obj("track_id", pageType));
    }

    /** [subtab] whose page loads from [url] (its api_data). */
    private static Map<String, Object> withApi(Map<String, Object> subtab, String url) {
        Map<String, Object> page = new LinkedHashMap<>(subtab);
        page.put("api_data", Json.obj("url", url));
        return page;
    }

    /** [subtab] whose page loads its list with [params] (its sub_tab_params). */
    private static Map<String, Object> withParams(Map<String, Object> subtab, String params) {
        Map<String, Object> page = new LinkedHashMap<>(subtab);
        page.put("sub_tab_params", params);
        return page;
    }

    private static Map<String, Object> text(String text) {
        return Json.obj("text", text);
    }
}
