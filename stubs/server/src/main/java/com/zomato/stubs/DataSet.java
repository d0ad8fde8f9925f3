/*
 * Stand-in for the app's server (stubs/): the small data set the stub server answers from.
 * Three cities, each with a few places (subzones) and the services (home tabs) it has.
 */
package com.zomato.stubs;

import java.util.List;

public final class DataSet {

    private DataSet() {
    }

    /**
     * A served city: the home tabs it has, in order (ids of the app's tab types: "home" is
     * delivery, "dineout" dining, "gold" the Gold
     * members' dining, "events_v2" live events, "order_history" the user's past orders), and
     * the app languages offered there.
     */
    public static final class City {
        public final int id;
        public final String name;
        public final String countryName;
        public final List<String> tabIds;
        public final List<String> languages;

        City(int id, String name, String countryName, List<String> tabIds, List<String> languages) {
            this.id = id;
            this.name = name;
            this.countryName = countryName;
            this.tabIds = tabIds;
            this.languages = languages;
        }
    }

    /** A place (subzone) of a city, with its coordinates. */
    public static final class Place {
        public final int id;
        public final String name;
        public final String locality;
        public final double latitude;
        public final double longitude;
        public final int cityId;

        Place(int id, String name, String locality, double latitude, double longitude, int cityId) {
            this.id = id;
            this.name = name;
            this.locality = locality;
            this.latitude = latitude;
            this.longitude = longitude;
            this.cityId = cityId;
        }
    }

    public static final int COUNTRY_ID = 1;

    /** How far from its nearest place a point is still served. */
    public static final double SERVED_RADIUS_KM = 30.0;

    public static final List<City> CITIES = List.of(
        new City(1, "Delhi NCR", "India", List.of("home", "dineout", "events_v2", "order_history", "profile"), List.of("en", "hi")),
        new City(3, "Mumbai", "India", List.of("home", "dineout", "gold", "events_v2", "order_history", "profile"), List.of("en", "hi", "mr")),
        new City(4, "Bengaluru", "India", List.of("home", "dineout", "order_history", "profile"), List.of("en", "kn")));

    public static final List<Place> PLACES = List.of(
        new Place(101, "Connaught Place", "New Delhi", 28.6315, 77.2167, 1),
        new Place(102, "Hauz Khas", "South Delhi", 28.5494, 77.2001, 1),
        new Place(103, "DLF Cyber City", "Gurgaon", 28.4950, 77.0895, 1),
        new Place(301, "Bandra West", "Western Suburbs", 19.0596, 72.8295, 3),
        new Place(302, "Lower Parel", "South Mumbai", 18.9980, 72.8300, 3),
        new Place(401, "Indiranagar", "East Bengaluru", 12.9784, 77.6408, 4),
        new Place(402, "Koramangala", "South Bengaluru", 12.9352, 77.6245, 4));

    /** The contacts the user has saved to order for: id, name, phone. */
    public static final List<String[]> SAVED_CONTACTS = List.of(
        new String[] {"contact_1", "Ravi Kumar", "9810012345"},
        new String[] {"contact_2", "Meera Iyer", "9920054321"});

    public static City city(int id) {
        for (City city : CITIES) {
            if (city.id == id) return city;
        }
        return null;
    }

    /** Great-circle distance in kilometres. */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The place nearest to the point, or null when none is within SERVED_RADIUS_KM. */
    public static Place nearestServedPlace(double lat, double lon) {
        Place best = null;
        double bestKm = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double km = distanceKm(lat, lon, place.latitude, place.longitude);
            if (km < bestKm) {
                best = place;
                bestKm = km;
            }
        }
        return bestKm <= SERVED_RADIUS_KM ? best : null;
    }
}
