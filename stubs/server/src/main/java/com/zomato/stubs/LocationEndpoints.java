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
        server.route("v2/location/current", LocationEndpoints::current);
        server.route("v2/location/search", LocationEndpoints::search);
    }

    /** The served place nearest to lat, lon; "failed" when the point is outside every city. */
    static Object current(Request request) {
        Double lat = request.doubleParam("lat");
        Double lon = request.doubleParam("lon");
        if (lat == null || lon == null) throw new Request.BadRequest("lat and lon are required");
        DataSet.Place place = DataSet.nearestServedPlace(lat, lon);
        if (place == null) {
            return Json.obj("status", "failed", "message", "We are not available at this location yet");
        }
        return Json.obj("status", "success", "location", location(place),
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
                "o2_serviceable", city.tabIds.contains("delivery")),
            "country", Json.obj("id", DataSet.COUNTRY_ID, "name", city.countryName));
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
