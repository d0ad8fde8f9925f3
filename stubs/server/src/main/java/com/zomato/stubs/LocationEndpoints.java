/*
 * Stand-in for the app's server (stubs/): location endpoints. Answers are ZomatoLocation-shaped
 * objects (city_id, entity_*, place, city, country) computed from DataSet.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocationEndpoints {

    private LocationEndpoints() {
    }

    public static void register(StubServer server) {
        LocationEndpoints endpoints = new LocationEndpoints();
        server.route("v2/location/current", endpoints::current);
        server.route("v2/location/search", LocationEndpoints::search);
        server.route("v2/user_address/saved_locations", endpoints::savedLocations);
        server.route("v2/user_address/user_locations", endpoints::userLocations);
        server.route("v2/user_address/form", request -> form());
        server.route("v2/user_address/add", endpoints::add);
        server.route("v2/user_address/predicted", endpoints::predicted);
        server.route("v2/user_address/shared", request -> shared(request));
        server.route("v2/user_address/shared/save", endpoints::saveShared);
    }

    /** Addresses saved on this server since it started, oldest first. */
    private final List<Map<String, Object>> addresses = new ArrayList<>();

    /** An address's saved form fields (identifier to value), by address id. */
    private final Map<Integer, Map<String, String>> addressFields = new java.util.HashMap<>();

    /** The shared addresses the server knows, by hash: a place and the name it was shared under. */
    static final Map<String, Object[]> SHARED = Map.of(
        "h-office", new Object[] {102, "Office"},
        "h-home", new Object[] {401, "Home"});

    /** The user's saved addresses as locations, newest first, each row's tap opening its delivery instructions. */
    synchronized Object savedLocations(Request request) {
        List<Object> locations = new ArrayList<>();
        for (int i = addresses.size() - 1; i >= 0; i--) {
            // A tap on the address book's row opens the address's delivery instructions.
            Map<String, Object> location = addressLocation(addresses.get(i));
            location.put("click_action_data", Json.obj("text", "Delivery instructions",
                "click_action", Json.obj("type", "delivery_instructions", "data", Json.obj("address_id", location.get("address_id")))));
            locations.add(location);
        }
        return Json.obj("status", "success", "locations", locations);
    }

    /** Saved addresses, then the served places; nearest first when lat, lon are given. */
    synchronized Object userLocations(Request request) {
        Double lat = request.doubleParam("lat");
        Double lon = request.doubleParam("lon");
        List<Map<String, Object>> saved = new ArrayList<>(addresses);
        List<DataSet.Place> places = new ArrayList<>(DataSet.PLACES);
        if (lat != null && lon != null) {
            saved.sort(Comparator.comparingDouble(a -> DataSet.distanceKm(lat, lon, (Double) a.get("latitude"), (Double) a.get("longitude"))));
            places.sort(Comparator.comparingDouble(p -> DataSet.distanceKm(lat, lon, p.latitude, p.longitude)));
        }
        List<Object> locations = new ArrayList<>();
        for (Map<String, Object> address : saved) locations.add(addressLocation(address));
        for (DataSet.Place place : places) locations.add(location(place));
        return Json.obj("status", "success", "locations", locations);
    }

    /** The fields of the address form. */
    static Object form() {
        return Json.obj("status", "success", "title", "Enter complete address",
            "fields", formFields(Map.of()),
            "button", Json.obj("text", "Save address"));
    }

    /**
     * Saves an address at lat, lon (the served place nearest to it); alias or tag names it, the
     * other parameters are its form fields.
     */
    synchronized Object add(Request request) {
        Double lat = request.doubleParam("lat");
        Double lon = request.doubleParam("lon");
        if (lat == null || lon == null) throw new Request.BadRequest("lat and lon are required");
        DataSet.Place place = DataSet.nearestServedPlace(lat, lon);
        if (place == null) {
            return Json.obj("status", "failed", "message", "We are not available at this location yet");
        }
        String alias = request.param("alias") != null ? request.param("alias") : request.param("tag");
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, String> e : request.params.entrySet()) {
            if (!List.of("lat", "lon", "alias", "tag", "source", "voice_note").contains(e.getKey()) && !e.getValue().isEmpty()) {
                fields.put(e.getKey(), e.getValue());
            }
        }
        Map<String, Object> address = saveAddress(place, lat, lon, alias == null ? "Other" : alias, fields);
        return Json.obj("status", "success", "message", "Address saved", "address", address,
            "location", addressLocation(address));
    }

    /** The saved address nearest to lat, lon within 200 m, with its location; none when there is none. */
    synchronized Object predicted(Request request) {
        Double lat = request.doubleParam("lat");
        Double lon = request.doubleParam("lon");
        if (lat == null || lon == null) throw new Request.BadRequest("lat and lon are required");
        Map<String, Object> best = null;
        double bestKm = 0.2;
        for (Map<String, Object> address : addresses) {
            double km = DataSet.distanceKm(lat, lon, (Double) address.get("latitude"), (Double) address.get("longitude"));
            if (km <= bestKm) {
                best = address;
                bestKm = km;
            }
        }
        if (best == null) return Json.obj("status", "success");
        return Json.obj("status", "success", "address", best, "predicted_location", addressLocation(best));
    }

    /** Whether an address is shared under the hash. */
    static boolean isShared(String hash) {
        return SHARED.containsKey(hash);
    }

    /** A shared address by its hash: header, location row, its fields to fill and the save button. */
    static Object shared(Request request) {
        String hash = request.param("hash");
        if (hash == null) throw new Request.BadRequest("hash is required");
        Object[] entry = SHARED.get(hash);
        if (entry == null) return Json.obj("status", "failed", "message", "This link has expired");
        DataSet.Place place = placeById((Integer) entry[0]);
        DataSet.City city = DataSet.city(place.cityId);
        return Json.obj("status", "success",
            "header", Json.obj("title", Json.obj("text", entry[1] + " address was shared with you")),
            "location_header", Json.obj(
                "title", Json.obj("text", place.name),
                "subtitle", Json.obj("text", place.locality + ", " + city.name)),
            "fields", formFields(Map.of("alias", (String) entry[1])),
            "button", Json.obj("text", "Save address"));
    }

    /** Saves a shared address for the user; fields is a JSON object of field identifier to value (empty ones skipped). */
    synchronized Object saveShared(Request request) {
        String hash = request.param("hash");
        if (hash == null) throw new Request.BadRequest("hash is required");
        Object[] entry = SHARED.get(hash);
        if (entry == null) return Json.obj("status", "failed", "message", "This link has expired");
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        String json = request.param("fields");
        if (json != null) {
            Object parsed = JsonReader.parse(json);
            if (!(parsed instanceof Map)) throw new Request.BadRequest("fields is not a JSON object");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) parsed).entrySet()) {
                if (e.getValue() != null && !String.valueOf(e.getValue()).isEmpty()) {
                    fields.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        DataSet.Place place = placeById((Integer) entry[0]);
        String alias = fields.containsKey("alias") ? fields.get("alias") : (String) entry[1];
        Map<String, Object> address = saveAddress(place, place.latitude, place.longitude, alias, fields);
        return Json.obj("status", "success", "message", "Address saved", "address", address);
    }

    private Map<String, Object> saveAddress(DataSet.Place place, double lat, double lon, String alias,
                                            Map<String, String> fields) {
        int id = 1000 + addresses.size() + 1;
        StringBuilder text = new StringBuilder();
        // The form's order (the app posts its fields in no set order): the flat, the landmark, then any other.
        List<String> keys = new ArrayList<>(List.of("house", "landmark"));
        for (String key : fields.keySet()) if (!keys.contains(key)) keys.add(key);
        for (String key : keys) {
            if (fields.containsKey(key) && !key.equals("alias") && !key.equals("address_id")) {
                text.append(fields.get(key)).append(", ");
            }
        }
        text.append(place.name).append(", ").append(DataSet.city(place.cityId).name);
        Map<String, Object> address = Json.obj("id", id, "alias", alias, "address_text", text.toString(),
            "latitude", lat, "longitude", lon, "place_id", place.id);
        addresses.add(address);
        addressFields.put(id, fields);
        return address;
    }

    /** A saved address as a location: its place, titled with its alias, at the saved position. */
    private static Map<String, Object> addressLocation(Map<String, Object> address) {
        Map<String, Object> location = location(placeById((Integer) address.get("place_id")));
        location.put("address_id", address.get("id"));
        location.put("location_type", "address");
        location.put("entity_title", address.get("alias"));
        location.put("entity_subtitle", address.get("address_text"));
        location.put("entity_latitude", address.get("latitude"));
        location.put("entity_longitude", address.get("longitude"));
        return location;
    }

    private static List<Object> formFields(Map<String, String> values) {
        List<Object> fields = new ArrayList<>();
        String[][] form = {
            {"house", "House / Flat / Floor No.", "Enter your house / flat / floor no."},
            {"landmark", "Nearby landmark (optional)", null},
            {"alias", "Save address as", null}};
        for (String[] field : form) {
            Map<String, Object> row = Json.obj("identifier", field[0], "text", values.getOrDefault(field[0], ""), "hint", field[1]);
            if (field[2] != null) row.put("error_message", field[2]);
            fields.add(row);
        }
        return fields;
    }

    private static DataSet.Place placeById(int id) {
        for (DataSet.Place place : DataSet.PLACES) {
            if (place.id == id) return place;
        }
        throw new IllegalStateException("no place " + id);
    }

    /**
     * The served place nearest to lat, lon, at that point; "failed" when the point is outside every city. With the
     * address_id of a saved address: that address's location.
     */
    synchronized Object current(Request request) {
        Double lat = request.doubleParam("lat");
        Double lon = request.doubleParam("lon");
        if (lat == null || lon == null) throw new Request.BadRequest("lat and lon are required");
        Integer addressId = request.intParam("address_id");
        for (Map<String, Object> address : addresses) {
            if (address.get("id").equals(addressId)) return Json.obj("status", "success", "location", addressLocation(address));
        }
        DataSet.Place place = DataSet.nearestServedPlace(lat, lon);
        if (place == null) {
            return Json.obj("status", "failed", "message", "We are not available at this location yet");
        }
        Map<String, Object> location = location(place);
        location.put("entity_latitude", lat);
        location.put("entity_longitude", lon);
        return Json.obj("status", "success", "location", location,
            "distance_km", round1(DataSet.distanceKm(lat, lon, place.latitude, place.longitude)));
    }

    /**
     * Places whose name, locality or city contains q (ignoring case); nearest first when lat, lon are
     * given, otherwise by name.
     */
    static Object search(Request request) {
        String q = request.param("q");
        Double lat = request.doubleParam("lat");
        Double lon = request.doubleParam("lon");
        String needle = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        List<DataSet.Place> found = new ArrayList<>();
        for (DataSet.Place place : DataSet.PLACES) {
            String hay = (place.name + " " + place.locality + " " + DataSet.city(place.cityId).name).toLowerCase(Locale.ROOT);
            if (hay.contains(needle)) found.add(place);
        }
        if (lat != null && lon != null) {
            found.sort(Comparator.comparingDouble(p -> DataSet.distanceKm(lat, lon, p.latitude, p.longitude)));
        } else {
            found.sort(Comparator.comparing(p -> p.name));
        }
        List<Object> locations = new ArrayList<>();
        for (DataSet.Place place : found) locations.add(location(place));
        return Json.obj("status", "success", "query", q == null ? "" : q, "locations", locations);
    }

    static Map<String, Object> location(DataSet.Place place) {
        DataSet.City city = DataSet.city(place.cityId);
        return Json.obj(
            "city_id", city.id,
            "city", Json.obj("id", city.id, "name", city.name),
            "entity_id", place.id,
            "entity_type", "subzone",
            "entity_name", place.name,
            "entity_title", place.name,
            "entity_subtitle", place.locality + ", " + city.name,
            "entity_latitude", place.latitude,
            "entity_longitude", place.longitude,
            "place", Json.obj("place_id", String.valueOf(place.id), "place_name", place.name, "place_type", "subzone",
                "o2_serviceable", city.tabIds.contains("home")),
            "country", Json.obj("id", DataSet.COUNTRY_ID, "name", city.countryName));
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
